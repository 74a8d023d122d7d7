/*
 * Drives the chat screen end to end under Robolectric: each test signs in, opens the chat from the
 * dashboard tile and plays the support side by writing messages straight into the Realtime
 * Database under Chat/<uid>. Results are checked in two places: the database node, read back
 * through a one-shot listener, and the static ChatBotActivity.list that backs the messages
 * RecyclerView. Database callbacks and layout both run on the main looper, so checks wait through
 * waitFor, which advances the looper clock in small steps. setUp clears app state and the whole
 * database before each test, and tearDown destroys every chat controller collected along the way.
 */
package zalvator.ixvatra.ae

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import com.vincent.filepicker.filter.entity.NormalFile
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zalvator.ixvatra.ae.activity.chating.ChatBotActivity
import zalvator.ixvatra.ae.activity.chating.DisplayImageDialog
import zalvator.ixvatra.ae.activity.chating.PDFViewerActivity
import zalvator.ixvatra.ae.activity.chating.TabsDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The chat with support, on the Firebase stand-ins. Support's side is written by the test. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Every chat controller opened by openChat, kept so tearDown can take each through pause, stop
     * and destroy; a test that destroys one itself must remove it here first, as
     * reopenedChatShowsEachReplyOnce does, or it would be destroyed twice.
     */
    private val chats = ArrayList<ActivityController<ChatBotActivity>>()
    /**
     * A getter rather than a stored value, so every use asks FirebaseDatabase.getInstance() again
     * after setUp has run App.reset.
     */
    private val root get() = FirebaseDatabase.getInstance().reference

    @Before
    fun setUp() {
        App.reset()
        // Clearing the root removes every Chat node an earlier test left, so counts such as
        // node(...).size start from zero.
        root.setValue(null)
        // Camera and storage are granted up front so the picker and camera paths never stop at a
        // prompt; location is left out so the location test can see its request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        chats.forEach { it.pause().stop().destroy() }
    }

    /** Lets the main looper run, its clock moving on, until the condition holds. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Both clocks move: idleFor advances the main looper 20 ms a round so delayed posts come
        // due, while the sleep gives work on other threads real time to finish.
        while (!condition()) {
            // The timeout counts wall-clock time, so the default 10000 is about ten seconds of
            // real time whatever the looper clock reads.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * One fixed 500 ms advance of the looper, used where a test checks that something did not
     * happen and so has no condition to wait on.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The signed-in user's first screen after the app's start: the dashboard. */
    private fun dashboard(): Activity {
        App.signIn()
        return App.start()
    }

    /** The user taps the dashboard's chat tile. */
    private fun openChat(container: Activity = dashboard()): ChatBotActivity {
        @Suppress("UNCHECKED_CAST")
        val controller = App.tile(R.string.dashboard_chat, container) as ActivityController<ChatBotActivity>
        assertTrue(controller.get() is ChatBotActivity)
        chats.add(controller)
        // The chat stores the user's id under myCurrentID in Paper once it is ready;
        // openChatShowsSamplesAndSupportReplies compares that value with the Firebase uid.
        waitFor { Paper.book().read<String>("myCurrentID") != null }
        return controller.get()
    }

    /** The data under a path of the database, read as a listener would. */
    private fun node(path: String): Map<String, Map<String, Any?>> {
        var value: Any? = null
        val listener = object : ValueEventListener {
            // A missing node arrives as a null snapshot value and is turned into an empty map, so
            // waitFor stops and callers see size 0 instead of waiting out the timeout.
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value ?: emptyMap<String, Any>() }
            override fun onCancelled(error: DatabaseError) {}
        }
        root.child(path).addValueEventListener(listener)
        waitFor { value != null }
        // Removed right after the first value so later writes no longer change value; each child
        // is a push key mapped to one message's fields, hence the nested map type.
        root.child(path).removeEventListener(listener)
        @Suppress("UNCHECKED_CAST")
        return value as Map<String, Map<String, Any?>>
    }

    /** A message from support, written under the user's node as the support side does. */
    private fun supportSends(uid: String, type: String, body: String) {
        // root.push() is used only to get a fresh unique child name; updateChildren then writes
        // one message map under Chat/<uid> without touching messages already there.
        root.updateChildren(mapOf("Chat/$uid/${root.push().key}" to
            mapOf("sender" to "Ixvatra", "messageType" to type, "messageBody" to body)))
    }

    /** The bubble of the list's last message, laid out. */
    private fun lastBubble(chat: ChatBotActivity): View {
        val rv = chat.findViewById<RecyclerView>(R.id.messagesRV)
        var bubble: View? = null
        waitFor {
            // The last position is re-read from ChatBotActivity.list each round, so it follows
            // messages that arrive while waiting; the holder stays null until that row is laid
            // out, which is why it is polled.
            bubble = rv.findViewHolderForAdapterPosition(ChatBotActivity.list.size - 1)?.itemView
            bubble != null
        }
        return bubble!!
    }

    private fun imageFile(name: String, color: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // An 8x8 bitmap filled with one colour and written as PNG gives each test image distinct
        // bytes that the storage checks compare against.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Fails with a null error if nobody is signed in; tests call it only after openChat, which
     * signs in through dashboard().
     */
    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    @Test
    fun openChatShowsSamplesAndSupportReplies() {
        val chat = openChat()
        assertEquals(uid(), Paper.book().read<String>("myCurrentID"))
        val shown = Run.texts(chat.findViewById<View>(R.id.messagesRV))
        // These lines are shown before anything is written to the database; the starting list
        // holds three items, which later tests count from (4 after one message, 3 after a failed
        // send).
        assertTrue(shown.contains("Good what about you Good what about you Good what about you"))
        assertTrue(shown.contains("Good what about you Good what about you Good thank you very much"))

        // A message for another uid is written before the user's own reply, so by the time that
        // reply shows the foreign one has had its chance to arrive; only Chat/<own uid> may reach
        // the list.
        root.updateChildren(mapOf("Chat/another-user/${root.push().key}" to
            mapOf("sender" to "Ixvatra", "messageType" to "text", "messageBody" to "Not for this user")))
        supportSends(uid(), "text", "How can we help you?")
        waitFor { Run.texts(lastBubble(chat)).contains("How can we help you?") }
        assertFalse(ChatBotActivity.list.any { it.msgInfo == "Not for this user" })
    }

    @Test
    fun reopenedChatShowsEachReplyOnce() {
        val container = dashboard()
        val first = openChat(container)
        // The first chat is backed out of and destroyed before the second opens; a listener left
        // attached, or stale items in the static list, would show the reply twice or push the size
        // past 3 samples plus 1 reply.
        first.onBackPressed()
        assertTrue(first.isFinishing)
        chats.removeAt(0).pause().stop().destroy()
        val chat = openChat(container)
        supportSends(uid(), "text", "Welcome back")
        settle()
        assertEquals(1, ChatBotActivity.list.count { it.msgInfo == "Welcome back" })
        assertEquals(4, ChatBotActivity.list.size)
        assertTrue(chat.findViewById<RecyclerView>(R.id.messagesRV).adapter!!.itemCount == 4)
    }

    @Test
    fun sendTextWritesItUnderTheUserAndSkipsEmptyText() {
        val chat = openChat()
        val input = chat.findViewById<AppCompatEditText>(R.id.etMessage)
        // Spaces at both ends: the stored messageBody is expected trimmed, and the sender is the
        // user's uid rather than the "Ixvatra" name support writes.
        input.setText("  My car broke down  ")
        chat.findViewById<View>(R.id.sendBtn).performClick()
        waitFor { input.text.toString() == "" }
        val sent = node("Chat/${uid()}").values.single()
        assertEquals(mapOf("sender" to uid(), "messageType" to "text", "messageBody" to "My car broke down"), sent)
        assertTrue(Run.texts(lastBubble(chat)).contains("My car broke down"))

        // Whitespace only trims to nothing, so no second child appears under the user and the list
        // stays at the three samples plus the one sent text.
        input.setText("   ")
        chat.findViewById<View>(R.id.sendBtn).performClick()
        settle()
        assertEquals(1, node("Chat/${uid()}").size)
        assertEquals(4, ChatBotActivity.list.size)
    }

    @Test
    fun galleryImagesAreStoredSentAndOpenFullScreen() {
        val chat = openChat()
        chat.findViewById<View>(R.id.addBtn).performClick()
        // The gallery, camera, document and location buttons sit in upper_section, which addBtn
        // reveals; gallery is tapped only once it is visible.
        waitFor { chat.findViewById<View>(R.id.upper_section).visibility == View.VISIBLE }
        chat.findViewById<View>(R.id.galleryBtn).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ImagePickActivity::class.java.name, pick.intent.component!!.className)
        val red = imageFile("red.png", 0xFFFF0000.toInt())
        val blue = imageFile("blue.png", 0xFF0000FF.toInt())
        // The picked files come back under the "ResultPickImage" extra, red before blue; that
        // order is what the list later shows.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("ResultPickImage", arrayListOf(ImageFile(red.path), ImageFile(blue.path))))

        waitFor { chat.supportFragmentManager.findFragmentByTag("TabsDialog")?.view != null }
        // the screen turns while the preview is open: the chat is made again, and so is the preview
        chats.last().recreate()
        val turned = chats.last().get()
        waitFor { turned.supportFragmentManager.findFragmentByTag("TabsDialog")?.view != null }
        val preview = turned.supportFragmentManager.findFragmentByTag("TabsDialog") as TabsDialog
        // One tab per picked image, so two picks give two tabs.
        assertEquals(2, preview.customTabLayout!!.tabCount)
        preview.requireView().findViewById<View>(R.id.tabsLayout_imvSend).performClick()
        waitFor { node("Chat/${uid()}").size == 2 }
        // Sorting by body makes the order independent of push-key order; the files behind each
        // body are then compared by bytes, so the stored copies must match the picked images
        // exactly.
        val sent = node("Chat/${uid()}").values.sortedBy { it["messageBody"] as String }
        sent.forEach { assertEquals(uid(), it["sender"]); assertEquals("image", it["messageType"]) }
        val stored = sent.map { File(Uri.parse(it["messageBody"] as String).path!!).readBytes().toList() }
        assertEquals(setOf(red.readBytes().toList(), blue.readBytes().toList()), stored.toSet())
        waitFor { ChatBotActivity.list.count { it.theType == "image" } == 2 }
        val shownPaths = ChatBotActivity.list.filter { it.senderType == "Me" && it.theType == "image" }.map { it.msgInfo }
        // The list, unlike the database, shows the original picked paths in pick order.
        assertEquals(listOf(red.path, blue.path), shownPaths)

        // The last bubble is the blue image; the viewer is expected to hold both images and open
        // on index 1, the tapped one.
        lastBubble(turned).findViewById<ImageView>(R.id.message_body).performClick()
        waitFor { turned.supportFragmentManager.findFragmentByTag("ImagesPickerDialog")?.view != null }
        val viewer = turned.supportFragmentManager.findFragmentByTag("ImagesPickerDialog") as DisplayImageDialog
        val pager = viewer.requireView().findViewById<ViewPager>(R.id.displayViewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // and turns again while the viewer is open: the viewer and its pages are made again
        chats.last().recreate()
        val again = chats.last().get()
        waitFor { again.supportFragmentManager.findFragmentByTag("ImagesPickerDialog")?.view != null }
    }

    @Test
    fun cameraPhotoIsStoredAndSent() {
        val chat = openChat()
        // An app that answers ACTION_IMAGE_CAPTURE is added first, so the camera intent has
        // somewhere to go.
        App.addCamera()
        chat.findViewById<View>(R.id.cameraBtn).performClick()
        val capture = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = imageFile("photo.png", 0xFF00FF00.toInt())
        // the camera app writes the photo where the FileProvider uri ("external" = external storage) points
        File(Environment.getExternalStorageDirectory(), output.path!!.removePrefix("/external/")).writeBytes(photo.readBytes())
        // the camera app turns the screen, so the chat is made again before the photo comes back
        chats.last().recreate()
        // The result reaches the recreated activity with null data, so the chat must find the
        // photo from the output location it kept across recreation, not from the intent.
        shadowOf(chats.last().get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null)

        waitFor { node("Chat/${uid()}").size == 1 }
        val sent = node("Chat/${uid()}").values.single()
        assertEquals("image", sent["messageType"])
        // A non-empty stored file shows the photo's bytes, not just an empty placeholder, were
        // copied.
        assertTrue(File(Uri.parse(sent["messageBody"] as String).path!!).length() > 0)
        waitFor { ChatBotActivity.list.last().theType == "image" }
        assertTrue(File(ChatBotActivity.list.last().msgInfo).exists())
    }

    @Test
    fun pickedPdfIsStoredAndSent() {
        val chat = openChat()
        chat.findViewById<View>(R.id.documentsBtn).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(NormalFilePickActivity::class.java.name, pick.intent.component!!.className)
        // Just a PDF header line and end marker, enough for the file to read as a PDF; it comes
        // back under the "ResultPickFILE" extra.
        val pdf = File(chat.cacheDir, "claim.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("ResultPickFILE", arrayListOf(NormalFile(pdf.path))))

        waitFor { node("Chat/${uid()}").size == 1 }
        val sent = node("Chat/${uid()}").values.single()
        assertEquals("pdf", sent["messageType"])
        // The stored copy must hold the same text as the picked file, while the list entry keeps
        // the picked path.
        assertEquals(pdf.readText(), File(Uri.parse(sent["messageBody"] as String).path!!).readText())
        waitFor { ChatBotActivity.list.last().theType == "pdf" }
        assertEquals(pdf.path, ChatBotActivity.list.last().msgInfo)
    }

    @Test
    fun locationTapSendsTheDeviceFixOnceAllowed() {
        val chat = openChat()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.2048; longitude = 55.2708; time = System.currentTimeMillis() }
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // GPS is enabled and a fix simulated before the tap, so the location is already known when
        // permission is granted.
        locations.simulateLocation(fix)
        chat.findViewById<View>(R.id.locationBtn).performClick()
        val asked = shadowOf(chat).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0])

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // IntArray(2) holds two zeros, which is PERMISSION_GRANTED for two entries; the tap itself
        // only asks, and sending happens from this callback.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2))
        waitFor { node("Chat/${uid()}").size == 1 }
        val sent = node("Chat/${uid()}").values.single()
        assertEquals("location", sent["messageType"])
        // The message body is a map URL whose center parameter carries the fix as
        // latitude,longitude.
        assertEquals("25.2048,55.2708", Uri.parse(sent["messageBody"] as String).getQueryParameter("center"))
        waitFor { ChatBotActivity.list.last().theType == "location" }
        assertEquals(sent["messageBody"], ChatBotActivity.list.last().msgInfo)
    }

    @Test
    fun imageFromSupportIsListed() {
        val chat = openChat()
        supportSends(uid(), "image", Uri.fromFile(imageFile("support.png", 0xFFFFFF00.toInt())).toString())
        waitFor { ChatBotActivity.list.last().theType == "image" }
        assertEquals("Ixvatra", ChatBotActivity.list.last().senderType)
        // The list points at a local file that exists, so a support image is saved to storage
        // before it is shown.
        assertTrue(File(ChatBotActivity.list.last().msgInfo).exists())

        // Storage that can't be written: the image is still listed, from its URL.
        val photos = File(Environment.getExternalStorageDirectory(), "Ixvatra/Customer/Chat_Photos")
        // Replacing the Chat_Photos directory with a plain file of the same name means the image
        // cannot be saved there, and the list is expected to keep the URL itself.
        photos.deleteRecursively()
        photos.createNewFile()
        val url = Uri.fromFile(imageFile("support2.png", 0xFF00FFFF.toInt())).toString()
        supportSends(uid(), "image", url)
        waitFor { ChatBotActivity.list.last().msgInfo == url }
    }

    @Test
    fun failedUploadShowsFailureAndSendsNothing() {
        val chat = openChat()
        // The file was never created, so reading it for upload fails.
        chat.onImageChatSend(arrayListOf(ImageFile(File(chat.cacheDir, "gone.png").path)))
        // The toast text is matched exactly, trailing space included; nothing is written and the
        // list stays at its three starting items.
        waitFor { ShadowToast.getTextOfLatestToast() == "Failed " }
        assertEquals(0, node("Chat/${uid()}").size)
        assertEquals(3, ChatBotActivity.list.size)
    }

    @Test
    fun pdfFromSupportOpensInTheViewer() {
        val chat = openChat()
        val pdf = File(chat.filesDir, "invoice.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        // The body is a local file path; tapping the bubble is expected to start the viewer with
        // that path as a File extra and type "pdf".
        supportSends(uid(), "pdf", pdf.path)
        waitFor { ChatBotActivity.list.last().theType == "pdf" }
        lastBubble(chat).findViewById<ImageView>(R.id.message_body).performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(PDFViewerActivity::class.java.name, open.component!!.className)
        assertEquals("pdf", open.getStringExtra("type"))
        assertEquals(pdf, open.getSerializableExtra("file"))
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, open).setup().get()
        // For type "pdf" the viewer shows the PDF view and hides the office viewer.
        assertEquals(View.VISIBLE, viewer.findViewById<PDFView>(R.id.pdfViewer).visibility)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.officeViewer).visibility)
    }

    @Test
    fun locationFromSupportNavigatesToItsCoordinates() {
        val chat = openChat()
        supportSends(uid(), "location", "https://maps.googleapis.com/maps/api/staticmap?center=25.2048,55.2708" +
            "&zoom=17&size=600x600&markers=color:red%7C25.2048,55.2708&key=KEY")
        // Three starting items plus this one message; waiting on the size rather than the type
        // makes sure the location row is the last.
        waitFor { ChatBotActivity.list.size == 4 }
        lastBubble(chat).findViewById<ImageView>(R.id.message_body).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        // The start can be posted after the button click, so it is polled rather than read once;
        // the navigation uri must carry the same coordinates as the map's center parameter.
        waitFor { started = shadowOf(chat).nextStartedActivity; started != null }
        val navigate = started!!
        assertEquals(Intent.ACTION_VIEW, navigate.action)
        assertEquals(Uri.parse("google.navigation:q=25.2048,55.2708"), navigate.data)
        assertEquals("com.google.android.apps.maps", navigate.`package`)
    }
}
