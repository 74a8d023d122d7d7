/*
 * Exercises the signed-in container screen: dashboard tiles and drawer, language switching, the
 * about text, push-notification taps, the history and notification lists, the review and feedback
 * sheets, and back handling. State is seeded through the backend objects (State, Container,
 * Accidents) and Paper before a screen is built, and tests then check both the UI and what the
 * backend recorded. Screens are followed from one to the next with the App helpers, while timed
 * work on the main looper is released with settle or waited on with Run.until. setUp signs a user
 * in before every test, so each one starts with a stored session.
 */
package zalvator.ixvatra.ae

import ae.ixvatra.rafidofficerapp.fcm.MyFirebaseMessagingService
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Accidents
import backend.Backend
import backend.Container
import backend.State
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.AboutActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.activity.LanguageActivity
import zalvator.ixvatra.ae.activity.SplashActivity
import zalvator.ixvatra.ae.activity.accident.AccidentEServiceActivity
import zalvator.ixvatra.ae.activity.accident.report.AccidentInfoActivity
import zalvator.ixvatra.ae.activity.accident.unknown.UnknownAccidentInfoActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressHomeActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoXpressMobileHomeActivity
import zalvator.ixvatra.ae.activity.chating.ChatBotActivity
import zalvator.ixvatra.ae.activity.login.LoginOptionActivity
import zalvator.ixvatra.ae.activity.motorcheck.MotorCheckHomeActivity
import zalvator.ixvatra.ae.activity.motorcheck.export.MCExportListActivity
import zalvator.ixvatra.ae.activity.report.CheckReportActivity
import zalvator.ixvatra.ae.activity.rsa.RSAActiveListActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.fragments.DashboardFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    /**
     * The signed-in user; its id, mobile and token are what backend records are matched against.
     */
    private lateinit var user: State.User

    @Before
    fun setUp() {
        user = App.signedIn()
    }

    /** Lets the main looper run its timed work (layout frames, posted calls) for a moment. */
    private fun settle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The tag is the dashboard string read from the given container's resources, so it follows
     * that container's locale.
     */
    private fun dashboard(container: Activity): DashboardFragment =
        (container as ContainerActivity).supportFragmentManager
            .findFragmentByTag(container.getString(R.string.dashboard)) as DashboardFragment

    private fun tiles(container: Activity): RecyclerView = container.findViewById(R.id.dashboard_recycler_view)

    /** Clicks the dashboard tile at the position, as a tap on it does. */
    private fun clickTile(container: Activity, position: Int) {
        val list = tiles(container)
        // Scrolling first and settling lets the row be laid out, otherwise
        // findViewHolderForAdapterPosition returns null for off-screen positions.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The second settle lets the click's posted work run before started() reads the next
        // intent.
        settle()
    }

    /**
     * nextStartedActivity takes one intent off the queue, so each call checks the next screen
     * started; the !! fails when nothing was started.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    private fun latestDialog(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Failing here means the latest dialog was already dismissed, so button presses would act
        // on a closed dialog.
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun dialogMessage(): String = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun press(button: Int) {
        latestDialog().getButton(button).performClick()
        settle()
    }

    private fun openedOn(type: String): ContainerActivity {
        // Carries notificationType the way a push tap does, so the container opens on that type's
        // fragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("notificationType", type)
        return App.build(intent) as ContainerActivity
    }

    /**
     * Reads only the children that are laid out, in screen order, which is enough for the short
     * lists these tests build.
     */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun storedSessionOpensDashboardWhoseTilesAndDrawerOpenTheirScreens() {
        val container = App.start()
        assertTrue(container is ContainerActivity)
        assertEquals("Sara Ali", container.findViewById<TextView>(R.id.name_tv).text.toString())

        // Position 0 is null because that tile starts no screen: it swaps the list to the three
        // accident options, checked after the loop.
        val main = listOf(null, RSAActiveListActivity::class.java, AutoXpressHomeActivity::class.java,
            AutoXpressMobileHomeActivity::class.java, MotorCheckHomeActivity::class.java, MCExportListActivity::class.java,
            AccidentVehicleListActivity::class.java, CheckReportActivity::class.java, ChatBotActivity::class.java)
        assertEquals(main.size, tiles(container).adapter!!.itemCount)
        for (position in 1 until main.size) {
            clickTile(container, position)
            assertEquals(main[position]!!.name, started(container).component!!.className)
        }
        // After this tap the same list holds the three accident options, and positions 0 to 2 now
        // start the accident screens.
        clickTile(container, 0)
        val accident = listOf(AccidentInfoActivity::class.java, UnknownAccidentInfoActivity::class.java,
            AccidentEServiceActivity::class.java)
        assertEquals(accident.size, tiles(container).adapter!!.itemCount)
        for (position in accident.indices) {
            clickTile(container, position)
            assertEquals(accident[position].name, started(container).component!!.className)
        }
        container.findViewById<View>(R.id.autoxpress_iv).performClick()
        assertEquals(AutoXpressHomeActivity::class.java.name, started(container).component!!.className)

        val menu = container.findViewById<NavigationView>(R.id.container_navigationView).menu
        val drawer = listOf(R.id.nav_AboutUs to AboutActivity::class.java, R.id.nav_Addvehicle to AccidentVehicleListActivity::class.java,
            R.id.nav_CheckReport to CheckReportActivity::class.java, R.id.nav_Language to LanguageActivity::class.java)
        for ((item, screen) in drawer) {
            menu.performIdentifierAction(item, 0)
            settle()
            val intent = started(container)
            assertEquals(screen.name, intent.component!!.className)
            // The same vehicle list screen is reached from the drawer with type "no".
            if (item == R.id.nav_Addvehicle) assertEquals("no", intent.getStringExtra("type"))
        }
    }

    @Test
    fun languageChoiceRestartsTheContainerInThatLocale() {
        var container = App.start()
        // Each round opens the language screen from the drawer, taps one language and expects the
        // container to start again in that locale with the roadside-assistance tile label in that
        // language.
        for ((button, language, rsa) in listOf(Triple(R.id.language_btnArabic, "ar", "المساعدة على الطريق"),
                Triple(R.id.language_btnUrdu, "ur", "سڑک کنارے مدد"), Triple(R.id.language_btnEnglish, "en", "Roadside assistance"))) {
            container.findViewById<NavigationView>(R.id.container_navigationView).menu.performIdentifierAction(R.id.nav_Language, 0)
            settle()
            val languages = App.next(container)
            languages.findViewById<View>(button).performClick()
            // The language screen finishes, and the screen it starts is the new container, taken
            // with App.next.
            assertTrue(languages.isFinishing)
            container = App.next(languages)
            settle()
            assertEquals(language, container.resources.configuration.locales[0].language)
            assertTrue(dashboard(container).isVisible)
            assertTrue(Run.texts(tiles(container)).contains(rsa))
            // Arabic and Urdu must lay out right to left, English left to right.
            assertEquals(if (language == "en") View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL, container.window.decorView.layoutDirection)
            // The languageClicked flag is expected to be cleared once the restarted container has
            // shown.
            assertFalse(Paper.book().read("languageClicked", true))
            if (language == "ur") {
                container.findViewById<NavigationView>(R.id.container_navigationView).menu.performIdentifierAction(R.id.nav_Addvehicle, 0)
                settle()
                // A screen opened from the container must also be right to left, not only the
                // container itself.
                assertEquals(View.LAYOUT_DIRECTION_RTL, App.next(container).window.decorView.layoutDirection)
            }
        }
    }

    @Test
    fun aboutShowsMissionAndVisionFromTheBackend() {
        val container = App.start()
        container.findViewById<NavigationView>(R.id.container_navigationView).menu.performIdentifierAction(R.id.nav_AboutUs, 0)
        val about = App.next(container)
        val text = about.findViewById<TextView>(R.id.aboutUs_tv)
        // The about text arrives from the backend asynchronously, so the mission is waited on;
        // vision and header are then expected in the same text.
        Run.until { text.text.contains(Container.about["mission"]!!) }
        assertTrue(text.text.contains(Container.about["vision"]!!))
        assertTrue(text.text.contains(Container.about["aboutus_header"]!!))
    }

    private fun push(service: MyFirebaseMessagingService, type: String): Intent {
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notificationType", type)
            .addData("title", "Report update").addData("body", "Your report was approved").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service is expected to post under this fixed id, with the title in EXTRA_TEXT and
        // the body in EXTRA_BIG_TEXT.
        val notification = shadowOf(manager).getNotification(28987654)!!
        assertEquals("Report update", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Your report was approved", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // The intent saved in the notification's PendingIntent is what a tap would start.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun pushNotificationTapOpensTheScreenOfItsType() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Each type must open the container on the fragment tagged with its string: approval on
        // history, notification on notifications, accident on nearby accidents.
        for ((type, tag) in listOf("approval" to R.string.history, "notification" to R.string.notification,
                "accident" to R.string.nearby_accidents)) {
            val tap = push(service, type)
            assertEquals(ContainerActivity::class.java.name, tap.component!!.className)
            val container = App.build(tap) as ContainerActivity
            settle()
            assertTrue(container.supportFragmentManager.findFragmentByTag(container.getString(tag))!!.isAdded)
        }
        // with the app not in front the tap goes through the splash
        val activities = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // An empty process list makes the app look not in front, and the tap intent is then
        // expected to target the splash.
        shadowOf(activities).setProcesses(emptyList())
        val tap = push(service, "notification")
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // Drains every start queued by earlier steps, so App.next(splash) returns what the splash
        // itself starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }
        val splash = App.build(tap)
        // The splash forwards only after a delay, released here by advancing the looper two
        // seconds.
        settle(2000)
        val container = App.next(splash) as ContainerActivity
        settle()
        assertTrue(container.supportFragmentManager.findFragmentByTag(container.getString(R.string.notification))!!.isAdded)
    }

    /** Submits an unknown-party accident report for the user, as the accident screens send it; returns its number. */
    private fun submitReport(reporter: State.User, address: String): String {
        val apiToken = "test-request-token"
        // Registering the token with Long.MAX_VALUE as its expiry keeps it valid for the whole
        // test.
        State.requestTokens[apiToken] = Long.MAX_VALUE
        val session = State.newSession(reporter.mobile, reporter)
        val vehicle = """[{"plateNumber":"12345","licenseNumber":"1001001","mobileNumber":"${reporter.mobile}"}]"""
        // A multipart form as the accident screens send it: tokens and session, the vehicle list
        // as JSON, the accident details including the address history shows, and one image part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("apiToken", apiToken).addFormDataPart("sessionId", session.id)
            .addFormDataPart("userToken", reporter.userToken).addFormDataPart("jsonFile", vehicle)
            .addFormDataPart("otherInfo", """{"accidentType":"2","invlovedVehicle":"1","address":"$address"}""")
            .addFormDataPart("images[]", "front_side-ixvatra-1.jpg", RequestBody.create(MediaType.parse("image/jpeg"), ByteArray(8)))
            .build()
        val request = Request.Builder().url("http://localhost:${Backend.PORT}/api/saveAccidentDetails").post(body).build()
        val reply = OkHttpClient().newCall(request).execute().body()!!.string()
        // The backend's reply carries the new report's number under accidentNo.
        return JSONObject(reply).getString("accidentNo")
    }

    @Test
    fun historyListsOnlyTheUsersOwnReports() {
        val paid = submitReport(user, "Al Wahda Street")
        // Only the first report is paid, so only its row offers a download.
        Accidents.markPaid(paid)
        val waiting = submitReport(user, "King Faisal Street")
        // A report by another user, which must not appear in this user's history.
        submitReport(State.addUser("971509999999", "Omar", "Saleh", "o@example.com"), "Other Street")
        val container = openedOn("approval")
        val list = container.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
        // Exactly two rows, in submission order; the other user's report would make a third.
        Run.until { settle(50); list.childCount == 2 }
        assertEquals(listOf(paid, waiting), rowTexts(list, R.id.history_tvAccidentNo))
        assertEquals(listOf("Al Wahda Street", "King Faisal Street"), rowTexts(list, R.id.history_tvAddress))
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.history_tvDownload).visibility)
        list.getChildAt(0).findViewById<View>(R.id.history_tvDownload).performClick()
        // Tapping download on the paid row opens that report's PDF by its number.
        assertEquals("http://localhost:18089/report/$paid.pdf", started(container).dataString)
    }

    @Test
    fun emptyHistoryShowsNoResultAndReturnsToTheDashboard() {
        val container = openedOn("approval")
        Run.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // With no reports the history shows the no_result dialog instead of a list.
        assertEquals(container.getString(R.string.no_result), dialogMessage())
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(dashboard(container).isVisible)
        // Confirming the dialog removes the history fragment and shows the dashboard again.
        assertEquals(null, container.supportFragmentManager.findFragmentByTag(container.getString(R.string.history)))
    }

    private fun swipe(list: RecyclerView, position: Int) {
        val row = list.getChildAt(position)
        // The gesture runs along the row's vertical centre, so it lands on that row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10f, y, 0))
        // The pointer moves from x=10 to 40% and then 80% of the row's width, for a 1000 px row
        // 10, 410 and 810, a rightward swipe over 30 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 10f + row.width * 0.4f, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 10f + row.width * 0.8f, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 30, MotionEvent.ACTION_UP, 10f + row.width * 0.8f, y, 0))
        // One second lets the swipe animation finish and the confirmation dialog appear.
        settle(1000)
    }

    @Test
    fun swipeAndConfirmRemovesTheNotificationOnTheBackend() {
        // Added first, so it is the older one and is listed second, under the newer message.
        val older = Container.addNotification(user, "Your report ACC-1001 was approved", "approval")
        Container.addNotification(user, "A tow truck is on its way", "recovery")
        val container = openedOn("notification")
        val list = container.findViewById<RecyclerView>(R.id.historyFragment_recyclerView)
        Run.until { settle(50); list.childCount == 2 }
        assertEquals(listOf("A tow truck is on its way", "Your report ACC-1001 was approved"), rowTexts(list, R.id.rowNotification_tvMsg))

        swipe(list, 1)
        assertEquals(container.getString(R.string.confirm), dialogMessage())
        // Cancelling must leave both notifications on the backend.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(2, Container.notificationsOf(user).size)

        swipe(list, 1)
        press(AlertDialog.BUTTON_POSITIVE)
        Run.until { Container.notificationsOf(user).size == 1 }
        // The removed entry is identified by the token addNotification returned, so it must be the
        // swiped, older one.
        assertFalse(Container.notificationsOf(user).any { it["notificationToken"] == older })
        Run.until { settle(50); list.childCount == 1 }
        assertEquals(listOf("A tow truck is on its way"), rowTexts(list, R.id.rowNotification_tvMsg))
    }

    @Test
    fun ratingDialogAfterAFinishedReportSubmitsAReview() {
        App.start()
        // isShowReview set before the container opens makes it show the Review dialog after a
        // delay, released by settle(1500).
        Paper.book().write("isShowReview", true)
        val screen = App.open(Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java))
        settle(1500)
        assertTrue((screen.get() as ContainerActivity).supportFragmentManager.findFragmentByTag("Review") != null)
        // the screen turns while the dialog is open: the dialog is made again
        screen.recreate()
        settle(1500)
        val container = screen.get() as ContainerActivity
        val rating = container.supportFragmentManager.findFragmentByTag("Review") as DialogFragment
        val view = rating.requireView()
        view.findViewById<RatingBar>(R.id.rate_easyToUSe).rating = 4f
        view.findViewById<RatingBar>(R.id.rate_performance).rating = 3f
        view.findViewById<RatingBar>(R.id.rate_presentation).rating = 5f
        view.findViewById<EditText>(R.id.rate_etReview_box).setText("Quick and clear")
        view.findViewById<View>(R.id.rate_submit).performClick()
        // Submitting first asks for confirmation; the review reaches the backend only after it is
        // confirmed.
        press(AlertDialog.BUTTON_POSITIVE)
        Run.until { Container.reviews.isNotEmpty() }
        val review = Container.reviews[0]
        assertEquals(listOf(4f, 3f, 5f), listOf(review.easeOfUse, review.performance, review.presentation))
        assertEquals("Quick and clear", review.text)
        assertEquals(user.id, review.userId)
        // The success dialog follows the backend reply, so it is waited on before its message is
        // read.
        Run.until { ShadowDialog.getLatestDialog()?.let { it is AlertDialog && it.isShowing } == true }
        assertEquals(container.getString(R.string.succesfullySubmitted), dialogMessage())
        press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(rating.isAdded)
        // Confirming the success dialog removes the rating dialog and clears isShowReview, so it
        // does not show again.
        assertFalse(Paper.book().read("isShowReview", true))
    }

    @Test
    fun pendingFeedbackOpensTheSheetAndSubmittingClearsIt() {
        // The three FEEDBACK keys make the dashboard open the feedback sheet; the stored service
        // and reference go into the sent record.
        Paper.book().write("FEEDBACK_PENDING", "1")
        Paper.book().write("FEEDBACK_SELECTED_SERVICE", "5")
        Paper.book().write("FEEDBACK_SELECTED_REFERENCE", "MC-1001")
        val container = App.start()
        settle()
        // The sheet is expected to be the dashboard's only child fragment.
        val sheet = dashboard(container).childFragmentManager.fragments.single() as DialogFragment
        val view = sheet.requireView()
        view.findViewById<View>(R.id.orange_ib).performClick()
        val options = view.findViewById<RecyclerView>(R.id.feedback_option_rv)
        // The options come in asynchronously, so the three rows are waited on before the second
        // one is tapped.
        Run.until { settle(50); options.childCount == 3 }
        options.getChildAt(1).performClick()
        view.findViewById<View>(R.id.feedback_second_next_button).performClick()
        // The mobile number is filled in from the signed-in user.
        assertEquals(user.mobile, view.findViewById<EditText>(R.id.feedback_mobile_number_et).text.toString())
        view.findViewById<EditText>(R.id.feedback_comments_et).setText("The inspection was on time")
        view.findViewById<View>(R.id.feedback_third_submit_button).performClick()
        Run.until { view.findViewById<View>(R.id.forth_ll).visibility == View.VISIBLE }
        val sent = Container.feedback.single()
        // The record is expected to carry "2" for both the orange choice and the second option,
        // then the stored service and reference and the user's id and mobile.
        assertEquals(listOf("2", "2", "5", "MC-1001", user.id, user.mobile, "The inspection was on time"),
            listOf(sent.experience, sent.appUsability, sent.serviceType, sent.referenceNo, sent.userId, sent.userMobile, sent.tellUsMore))
        // Submitting removes FEEDBACK_PENDING, so the sheet does not open on the next start.
        assertFalse(Paper.book().contains("FEEDBACK_PENDING"))
    }

    @Test
    fun backClosesAccidentOptionsThenAsksBeforeLeaving() {
        val container = App.start()
        clickTile(container, 0)
        // Tile 0 swaps the dashboard list to the accident options.
        assertTrue(dashboard(container).isAccOptionVisible())
        container.onBackPressed()
        // The first back only closes the options, restoring all 9 tiles, and shows no dialog.
        assertFalse(dashboard(container).isAccOptionVisible())
        assertEquals(9, tiles(container).adapter!!.itemCount)
        assertEquals(null, ShadowDialog.getLatestDialog())
        container.onBackPressed()
        // With the options closed, back asks before leaving; cancelling keeps the container open,
        // confirming finishes it.
        assertEquals(container.getString(R.string.are_you_sure_want_to_exit), dialogMessage())
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(container.isFinishing)
        container.onBackPressed()
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(container.isFinishing)
    }
}
