/*
 * Runs a one-to-one chat screen on top of Firebase: it signs the user in anonymously and reads and
 * writes messages under "Chat/<uid>" in the Realtime Database. Text is written straight away.
 * Gallery images, camera photos and documents are first uploaded to Firebase Storage, and then
 * their download URL is written as the message body. Incoming entries are shown only when their
 * sender is the fixed bot name. They go into the static list that the RecyclerView adapter and
 * getAllImages share, and image entries are numbered through imageNo. Each attachment button
 * checks permissions first; when they are missing it asks for them, and onRequestPermissionsResult
 * clicks the same button again once they are granted.
 */
package zalvator.ixvatra.ae.activity.chating

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.adapters.ChatBotRVAdapter
import zalvator.ixvatra.ae.helper.ImageSaveToSdCard
import zalvator.ixvatra.ae.model.ImageMessagesModel
import zalvator.ixvatra.ae.model.MessagesDetailsModel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.filter.entity.ImageFile
import com.vincent.filepicker.filter.entity.NormalFile

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_chat_bot.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

@Suppress(
    "LABEL_NAME_CLASH", "CAST_NEVER_SUCCEEDS",
    "PLUGIN_WARNING", "NO_EXPLICIT_RETURN_TYPE_IN_API_MODE", "DEPRECATION",
    "UNCHECKED_CAST", "UNUSED_VARIABLE", "UNUSED_PARAMETER"
)

/**
 * The activity implements three callbacks: the Google API connection-failure listener shows a
 * toast, SetOnDataSave receives the path of a saved camera photo to upload, and SetChatImageAction
 * receives the images chosen in TabsDialog.
 */
class ChatBotActivity : BaseActivity(), GoogleApiClient.OnConnectionFailedListener,
    ImageSaveToSdCard.SetOnDataSave, SetChatImageAction {
    /**
     * The request codes are split into two groups: activity-result codes (10, 20, 30, 40) and
     * permission codes (5, 15, 25, 35). Within each group the values differ, so onActivityResult
     * and onRequestPermissionsResult can tell which flow a result belongs to.
     */
    private val PLACE_PICKER_REQUEST_CODE = 40
    private val GALLERY_PERMISSION_REQUEST_CODE = 35
    private val PICK_FILE_REQUEST_CODE = 30
    private val DOCUMENT_PERMISSION_REQUEST_CODE = 25
    private val CAMERA_REQUEST_CODE = 20
    /**
     * This is set just before the camera is launched and read back in onActivityResult. It is
     * saved in onSaveInstanceState and restored in onCreate, so it survives the activity being
     * recreated while the camera app is in front.
     */
    private lateinit var actualImageFilePath: String
    /**
     * Holds the content or file URI handed to the camera as EXTRA_OUTPUT. Unlike
     * actualImageFilePath, it is kept only in memory.
     */
    private lateinit var imageUri: Uri
    private val CAMERA_PERMISSION_REQUEST_CODE = 15
    private val LOCATION_PERMISSION_REQUEST_CODE = 5
    private val PICK_IMAGE_REQUEST_CODE = 10
    /**
     * Created in onCreate over the shared list; every path that appends a message calls
     * notifyDataSetChanged on it.
     */
    lateinit var viewAdapter: RecyclerView.Adapter<*>
    /**
     * Keeps strong references to Picasso targets that are still pending; each target removes
     * itself when it loads or fails.
     */
    private val imageTargets = ArrayList<Target>()

    companion object {

        // A single list shared through the companion. It is handed to the adapter by reference,
        // appended to by the listener and the send paths, and read by getAllImages. onDestroy
        // replaces it with a new instance, so an adapter built earlier would keep pointing at the
        // old one.
        var list: ArrayList<MessagesDetailsModel> = arrayListOf()
        // The next index for an image entry. Image messages get 0, 1, 2 and so on in the order
        // they are appended, and every other type gets "-1". onDestroy resets it to 0.
        var imageNo = 0

        // Collects the image entries in list order as pairs of msgInfo and ifImage. For a list of
        // text, image, location, image it returns two items. Each image is numbered with imageNo
        // when it is added, so the k-th image appended (counting from 0) is also the k-th item
        // returned here.
        fun getAllImages(): ArrayList<ImageMessagesModel> {
            val arr = ArrayList<ImageMessagesModel>()
            arr.clear()


            for (i in 0 until list.size) {
                if (list[i].theType == "image") {

                    arr.add(ImageMessagesModel(
                        list[i].msgInfo,
                        list[i].ifImage
                    ))
                }
            }
            return arr
        }
    }

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var auth: FirebaseAuth
    lateinit var storage: FirebaseStorage
    lateinit var storageReference: StorageReference
    lateinit var firebaseDatabase: DatabaseReference
    lateinit var userMessageRef: DatabaseReference
    private lateinit var messagesListener: ChildEventListener
    /**
     * Set only once anonymous sign-in succeeds. The send and upload paths read the ID from the
     * Paper key "myCurrentID" instead, which Paper keeps on disk across launches.
     */
    lateinit var myCurrentUser: String
    private var stBuilder: StringBuilder? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var latlngFrom: String? = null
    private var LocationFrom: String? = null
    /**
     * The dialog showing the most recent gallery pick; it is replaced on each pick.
     */
    var dialog: TabsDialog? = null
        private set

    /**
     * The order inside this method matters. messagesListener is assigned further down, while the
     * sign-in callback that attaches it runs later on the main thread, after onCreate has
     * returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera file path saved by onSaveInstanceState, if there is one; on a fresh
        // start the field stays uninitialized.
        savedInstanceState?.getString("actualImageFilePath")?.let { actualImageFilePath = it }
        // "ar" stored under appLanguage switches the whole window to right-to-left; any other
        // value, or none (default "en"), gives left-to-right.
        if (Paper.book().read<String>("appLanguage", "en") == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // The synthetic view properties used below, such as etMessage, addBtn and messagesRV, need
        // this layout to be set before they are accessed.
        setContentView(R.layout.activity_chat_bot)
        title = ""
        setSupportActionBar(findViewById(R.id.myToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        storage = FirebaseStorage.getInstance()
        storageReference = storage.reference


        auth = FirebaseAuth.getInstance()
        // Sign-in is asynchronous. If it fails, no listener is attached and no incoming messages
        // appear, although sends can still run if an ID from a past run is stored.
        auth.signInAnonymously().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val user = auth!!.currentUser
                myCurrentUser = user!!.uid
                Paper.book().write("myCurrentID", myCurrentUser)
                // All messages of one user, in both directions, live under one node keyed by that
                // user's uid.
                userMessageRef = FirebaseDatabase.getInstance().reference.child("Chat").child(myCurrentUser)
                // Attaching the listener causes onChildAdded to fire once for every message
                // already stored, so the history is replayed into the list before any new messages
                // arrive.
                userMessageRef.addChildEventListener(messagesListener)

            }
        }
        firebaseDatabase = FirebaseDatabase.getInstance().reference
        // Tapping or focusing the text field closes the attachment panel, so the keyboard and the
        // panel are not shown together.
        etMessage.setOnClickListener {
            findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
        }
        etMessage.setOnFocusChangeListener { view, b ->
            if (view.hasFocus()) {
                findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
            }
        }
        // The keyboard is hidden first, and the panel is made visible 120 ms later.
        addBtn.setOnClickListener { view ->
            hideSoftKeyboard(view)
            // The delayed action is posted to a Handler on the main thread, so the view is updated
            // on the UI thread.
            Handler().postDelayed({
                upper_section.visibility = View.VISIBLE

            }, 120)
        }
        // On M and later, runtime permissions are checked. If any is missing, the request is
        // started and nothing else happens until onRequestPermissionsResult clicks this button
        // again. Below M permissions are granted at install, so the picker opens directly.
        galleryBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (setupMediaPermissions(GALLERY_PERMISSION_REQUEST_CODE)) {
                    val intent = Intent(this@ChatBotActivity, ImagePickActivity::class.java)
                    intent.putExtra("IsNeedCamera", false)
                    intent.putExtra("IsNeedImagePager", false)
                    intent.putExtra("IsTakenAutoSelected", false)
                    // The picker allows up to 10 images per pick; its result comes back under
                    // PICK_IMAGE_REQUEST_CODE.
                    intent.putExtra("MaxNumber", 10)

                    startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
                }
            } else {

                // This branch repeats the picker launch above for versions below M, without a
                // permission check.
                val intent = Intent(this@ChatBotActivity, ImagePickActivity::class.java)
                intent.putExtra("IsNeedCamera", false)
                intent.putExtra("IsNeedImagePager", false)
                intent.putExtra("IsTakenAutoSelected", false)
                intent.putExtra("MaxNumber", 10)

                startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
            }
        }
        // Follows the same permission-then-click-again pattern as the gallery button. Note that
        // the camera and storage permissions are required here too.
        documentsBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (setupMediaPermissions(DOCUMENT_PERMISSION_REQUEST_CODE)) {

                    val intent = Intent(this@ChatBotActivity, NormalFilePickActivity::class.java)
                    intent.putExtra(
                        "MaxNumber",
                        10
                    )
                    // Only these suffixes can be picked. onActivityResult turns each one into the
                    // message type by dropping a trailing "x", so "pptx" goes out as "ppt" and
                    // "pdf" stays "pdf".
                    intent.putExtra(
                        "Suffix", arrayOf(
                            "xlsx",
                            "xls",
                            "doc",
                            "docx",
                            "ppt",
                            "pptx",
                            "pdf"
                        )
                    )
                    startActivityForResult(
                        intent,
                        PICK_FILE_REQUEST_CODE
                    )
                }
            } else {
                // This branch repeats the document picker launch for versions below M, without a
                // permission check.
                val intent = Intent(this@ChatBotActivity, NormalFilePickActivity::class.java)
                intent.putExtra(
                    "MaxNumber",
                    10
                )
                intent.putExtra(
                    "Suffix", arrayOf(
                        "xlsx",
                        "xls",
                        "doc",
                        "docx",
                        "ppt",
                        "pptx",
                        "pdf"
                    )
                )
                startActivityForResult(
                    intent,
                    PICK_FILE_REQUEST_CODE
                )
            }
        }
        // The camera writes the full-size photo straight into a file this activity chooses, so the
        // photo is not returned as a thumbnail in the result Intent.
        cameraBtn.setOnClickListener {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (setupMediaPermissions(CAMERA_PERMISSION_REQUEST_CODE)) {

                    // The photo is saved under external storage in Ixvatra/Customer/Chat_Photos,
                    // with a name such as "ixvatra-Chat-<millis>.png". mkdirs is allowed to find the
                    // folder already there.
                    val path: String =
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "Ixvatra" + File.separator + "Customer" + File.separator + "Chat_Photos" + File.separator
                    // The millisecond timestamp makes the name differ from one capture to the
                    // next.
                    val name = "ixvatra" + "-Chat-" + System.currentTimeMillis() + ".png"

                    val file = File(path)
                    // mkdirs creates any missing parent folders and returns false if they already
                    // exist; the result is not needed here.
                    file.mkdirs()
                    val mImgFile =
                        File(file, name)
                    val intent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If no app can handle ACTION_IMAGE_CAPTURE, the click does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            imageUri = FileProvider.getUriForFile(
                                this@ChatBotActivity,
                                applicationContext.packageName.toString() + ".fileprovider", mImgFile
                            )
                            actualImageFilePath = mImgFile.absolutePath
                        } else {
                            imageUri =
                                Uri.fromFile(mImgFile)
                            actualImageFilePath = imageUri.path!!
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        startActivityForResult(intent, CAMERA_REQUEST_CODE)
                    }
                }
            } else {
                // This branch repeats the camera launch for versions below M, without a permission
                // check.
                val path: String =
                    Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "Ixvatra" + File.separator + "Customer" + File.separator + "Chat_Photos" + File.separator
                val name = "ixvatra" + "-Chat-" + System.currentTimeMillis() + ".png"

                val file = File(path)
                file.mkdirs()
                val mImgFile =
                    File(file, name)
                val intent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(packageManager) != null) {
                    // This version test can never pass inside the below-M branch, so Uri.fromFile
                    // is used here.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        imageUri = FileProvider.getUriForFile(
                            this@ChatBotActivity,
                            applicationContext.packageName.toString() + ".fileprovider", mImgFile
                        )
                        actualImageFilePath = mImgFile.absolutePath
                    } else {
                        imageUri =
                            Uri.fromFile(mImgFile)
                        actualImageFilePath = imageUri.path!!
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(intent, CAMERA_REQUEST_CODE)
                }
            }


        }
        // The current location goes as a static map whose center the receiving side reads.
        locationBtn.setOnClickListener {
            // When permissions are missing, setupLocationPermissions starts the request and
            // returns false. The button is then clicked again from onRequestPermissionsResult.
            if (setupLocationPermissions()) {
                // lastLocation gives the most recent cached fix and can be null, for example when
                // no fix has been taken yet. In that case nothing is sent.
                LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        // Latitude and longitude joined by a comma. For example, 25.3756 and
                        // 55.4566 give "25.3756,55.4566", which is used both as the map center and
                        // as the marker.
                        val center = location.latitude.toString() + "," + location.longitude
                        val map = "https://maps.googleapis.com/maps/api/staticmap?center=" + center + "&zoom=17&size=600x600&maptype=roadmap&markers=color:red%7Csize:big%7C" + center + "&key=YOUR_API_KEY"
                        // The map URL is sent as the body and is also kept as the displayed path,
                        // while latitude and longitude are stored as separate strings on the local
                        // entry.
                        sendMessage("location", map, map, location.latitude.toString(), location.longitude.toString())
                    }
                }
            }
        }
        // sample conversation shown when the chat opens
        list.add(
            MessagesDetailsModel(
                "Ixvatra",
                "Good what about you Good what about you Good what about you",
                currentDateTime(),
                "text",
                "-",
                "-",
                "-",
                "-1"
            )
        )
        // This sample entry is shown as the user's own, through the sender "Me".
        list.add(
            MessagesDetailsModel(
                "Me",
                "Good what about you Good what about you Good thank you very much",
                currentDateTime(),
                "text",
                "-",
                "-",
                "-",
                "-1"
            )
        )
        // For this sample location, latitude and longitude are passed separately, just as the
        // listener fills them from the URL's center.
        list.add(
            MessagesDetailsModel(
                "Ixvatra",
                "https://maps.googleapis.com/maps/api/staticmap?center=" + "25.3756" + ",\$" + "55.4566" + "&zoom=17&size=600x600&maptype=roadmap&markers=color:red%7Csize:big%7C" + "25.3756" + "," + "55.4566" + "&key=YOUR_API_KEY",
                currentDateTime(),
                "location",
                "25.3756",
                "55.4566",
                "-",
                "-1"
            )
        )


        // The adapter gets the same list instance the rest of the class appends to, so
        // notifyDataSetChanged is enough to show new entries.
        viewAdapter = ChatBotRVAdapter(this@ChatBotActivity, list)

        messagesRV.adapter = viewAdapter
        // With stackFromEnd, a short conversation sits at the bottom of the screen, next to the
        // input.
        viewManager = LinearLayoutManager(this@ChatBotActivity).apply {
            stackFromEnd = true
        }

        messagesRV.layoutManager = viewManager
        // Scrolls to the last index. With the three sample messages, this is position 2.
        messagesRV.smoothScrollToPosition(list.size - 1)
        // the jump-to-bottom button starts hidden
        if (myFAB.visibility == View.VISIBLE) {

            myFAB.hide()
        }
        // Scrolls to the newest message and hides the button again; a click while it is hidden
        // does nothing.
        myFAB.setOnClickListener { view ->
            if (myFAB.visibility == View.VISIBLE) {
                messagesRV.smoothScrollToPosition(list.size - 1)
                myFAB.hide()
            }

        }
        // hide the jump-to-bottom button when scrolling down, show it when scrolling up
        messagesRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // In a vertical list, dy is the vertical change. A positive value moves toward the
            // newest messages and a negative one toward older ones.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (myFAB.visibility == View.VISIBLE) {
                        myFAB.hide()
                    }
                } else if (dy < 0) {
                    if (myFAB.visibility != View.VISIBLE) {
                        myFAB.show()
                    }
                }
            }
        })
        // The listener is attached on "Chat/<uid>" once anonymous sign-in has finished.
        messagesListener = object : ChildEventListener {
            // Runs once for each stored child when the listener is attached, and again for each
            // child added later.
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {


                // Maps the snapshot onto ChatPost. If post is null, the nullable equals call below
                // returns false, so the entry is skipped.
                val post = snapshot.getValue(ChatPost::class.java)
                // Only messages whose sender is "Ixvatra" are shown here. Our own sends are stored
                // under our uid as the sender, so they are skipped. Those are added locally once
                // the write completes.
                if (post?.sender.equals("Ixvatra", ignoreCase = true)) {
                    val r = java.util.Random()


                    // Only the types text, image, location, pdf, doc, ppt and xls are handled. A
                    // message of any other type is ignored.
                    if (post?.messageType.equals("text", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "text",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        // notifyDataSetChanged rebinds the whole list. The scroll and the closing
                        // of the panel follow every incoming message.
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE


                    } else if (post?.messageType.equals("image", ignoreCase = true)) {
                        // Images are added only after Picasso has loaded the bitmap, which happens
                        // asynchronously. A text that arrives after an image can therefore appear
                        // above it, and imageNo follows the order in which loads finish.
                        val target = object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                imageTargets.remove(this)
                                try {
                                    val file =
                                        File(Environment.getExternalStorageDirectory().toString() + "/Ixvatra/Customer/Chat_Photos/")
                                    if (!file.exists())
                                        file.mkdirs()
                                    // The file name is the message key, so an image replayed from
                                    // history reuses the file saved the first time.
                                    val destination = File(file, snapshot.key + ".jpg")
                                    // When the file is new, the bitmap is written to destination
                                    // and also inserted into MediaStore. The path shown is read
                                    // back from the MediaStore row.
                                    val imagePath = if (destination.exists()) destination.absolutePath else try {
                                        val outStream = FileOutputStream(destination)
                                        // When bitmap is null, nothing is written to the stream. The
                                        // bitmap!! on the next line then throws, and the catch below
                                        // lists the image from its URL.
                                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outStream)

                                        // The bitmap is also inserted into MediaStore. On first save,
                                        // the path recorded in the list comes from that inserted row,
                                        // not from the destination file written just above. When
                                        // saving fails, the catch below lists the image from its URL.
                                        val tempUri = getImageUri(this@ChatBotActivity, bitmap!!)
                                        val savedPath = getRealPathFromURI(tempUri)
                                        outStream.flush()
                                        outStream.close()
                                        savedPath
                                    } catch (e: Exception) {
                                        post!!.messageBody
                                    }

                                    // This branch passes the current imageNo as the index and
                                    // increments it right after, which keeps the numbering in step
                                    // with getAllImages.
                                    list.add(
                                        MessagesDetailsModel(
                                            "Ixvatra",
                                            imagePath,
                                            currentDateTime(),
                                            "image",
                                            "-",
                                            "-",
                                            "-",
                                            ChatBotActivity.imageNo.toString()
                                        )
                                    )
                                    ChatBotActivity.imageNo = ChatBotActivity.imageNo + 1
                                    viewAdapter.notifyDataSetChanged()
                                    messagesRV.smoothScrollToPosition(list.size - 1)
                                    findViewById<LinearLayout>(R.id.upper_section).visibility =
                                        View.GONE

                                } catch (e: Exception) {
                                }

                            }

                            // When loading fails, the target is released and the message is not
                            // added to the list.
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                imageTargets.remove(this)
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        }
                        // Picasso holds Target only weakly, so the target is kept in imageTargets
                        // until loading ends.
                        imageTargets.add(target)
                        // The message body is taken to be the image URL.
                        Picasso.get().load(post!!.messageBody).into(target)


                    } else if (post?.messageType.equals("location", ignoreCase = true)) {
                        // The latitude and longitude come from the center query parameter of the
                        // map URL. For "center=25.3,55.4", substringBefore and substringAfter give
                        // "25.3" and "55.4". Without a center, both are "-". If the center has no
                        // comma, both calls return the whole value.
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "location",
                                Uri.parse(post.messageBody).getQueryParameter("center")?.substringBefore(",") ?: "-",
                                Uri.parse(post.messageBody).getQueryParameter("center")?.substringAfter(",") ?: "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE

                    } else if (post?.messageType.equals("pdf", ignoreCase = true)) {
                        // The document branches differ only in the type string. The body, which is
                        // the download URL, is stored as the displayed path.
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "pdf",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("doc", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "doc",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("ppt", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "ppt",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("xls", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "xls",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    }
                }
            }

            // Fires when an existing child's value changes. The changed message is appended as a
            // new entry, and the earlier one is not replaced.
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

                // The same mapping and sender filter as in onChildAdded.
                val post = snapshot.getValue(ChatPost::class.java)
                if (post?.sender.equals("Ixvatra", ignoreCase = true)) {
                    val r = java.util.Random()

                    if (post?.messageType.equals("text", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "text",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE


                    } else if (post?.messageType.equals("image", ignoreCase = true)) {

                        // This target mirrors the one in onChildAdded, except that it never reuses
                        // an existing file.
                        val target = object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                imageTargets.remove(this)
                                try {
                                    val file =
                                        File(Environment.getExternalStorageDirectory().toString() + "/Ixvatra/Customer/Chat_Photos/")
                                    if (!file.exists())
                                        file.mkdirs()
                                    // The file name is currentDateTime followed by "-", a random
                                    // number from 0 to 68 and a literal "1". For example, nextInt
                                    // returning 7 ends the name with "-71.jpg", and 0 ends it with
                                    // "-01.jpg".
                                    val destination = File(file, currentDateTime() + "-" + r.nextInt(69) + "1" + ".jpg")
                                    // When saving fails, the image is listed from its URL.
                                    val imagePath = try {
                                        // When bitmap is null, nothing is written, tempUri is null
                                        // and the !! below throws, so the catch falls back to the
                                        // URL.
                                        val outStream = FileOutputStream(destination)
                                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outStream)

                                        val tempUri = bitmap?.let { getImageUri(this@ChatBotActivity, it) }
                                        val savedPath = getRealPathFromURI(tempUri!!)

                                        outStream.flush()
                                        outStream.close()
                                        savedPath
                                    } catch (e: Exception) {
                                        post!!.messageBody
                                    }


                                    // As in onChildAdded, the index comes from imageNo, and
                                    // imageNo is incremented once the entry is appended.
                                    list.add(
                                        MessagesDetailsModel(
                                            "Ixvatra",
                                            imagePath,
                                            currentDateTime(),
                                            "image",
                                            "-",
                                            "-",
                                            "-",
                                            ChatBotActivity.imageNo.toString()
                                        )
                                    )
                                    ChatBotActivity.imageNo = ChatBotActivity.imageNo + 1
                                    viewAdapter.notifyDataSetChanged()
                                    messagesRV.smoothScrollToPosition(list.size - 1)
                                    findViewById<LinearLayout>(R.id.upper_section).visibility =
                                        View.GONE

                                } catch (e: Exception) {
                                }


                            }

                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                imageTargets.remove(this)
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        }
                        imageTargets.add(target)
                        Picasso.get().load(post!!.messageBody).into(target)


                    } else if (post?.messageType.equals("location", ignoreCase = true)) {
                        // The center query parameter is parsed the same way as in onChildAdded.
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "location",
                                Uri.parse(post.messageBody).getQueryParameter("center")?.substringBefore(",") ?: "-",
                                Uri.parse(post.messageBody).getQueryParameter("center")?.substringAfter(",") ?: "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE

                    } else if (post?.messageType.equals("pdf", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "pdf",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("doc", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "doc",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("ppt", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "ppt",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    } else if (post?.messageType.equals("xls", ignoreCase = true)) {
                        list.add(
                            MessagesDetailsModel(
                                "Ixvatra",
                                post!!.messageBody,
                                currentDateTime(),
                                "xls",
                                "-",
                                "-",
                                "-",
                                "-1"
                            )
                        )
                        viewAdapter.notifyDataSetChanged()
                        messagesRV.smoothScrollToPosition(list.size - 1)
                        findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
                    }
                }

            }

            // Removing a message in the database leaves its entry in the list.
            override fun onChildRemoved(snapshot: DataSnapshot) {
            }

            // A moved child does not reorder the list.
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {


            }

            // A cancelled listener is ignored, so incoming messages simply stop with no notice.
            override fun onCancelled(error: DatabaseError) {


            }
        }

        // Input that is blank or only whitespace is not sent, because the length is measured after
        // trim.
        sendBtn.setOnClickListener { view ->


            if (etMessage.text.toString().trim().length > 0) {

                // If no ID has ever been stored, the click returns without sending.
                val db = firebaseDatabase.child("Chat").child(Paper.book().read<String>("myCurrentID") ?: return@setOnClickListener)
                    .push()
                // push creates a new child key on the client, and the keys sort in creation order.
                // Only the key is used; nothing is written through db itself.
                val key = db.key
                val map = HashMap<String, Any?>()
                map["sender"] = Paper.book().read("myCurrentID","")
                map["messageType"] = "text"
                map["messageBody"] = etMessage.text.toString().trim()
                val updates = HashMap<String, Any?>()
                // A path such as "Chat/<id>/<key>" in updateChildren writes the map at that child
                // and leaves its siblings unchanged.
                updates["Chat" + "/" + Paper.book().read("myCurrentID", "") + "/" + key] = map

                // addOnCompleteListener runs once the write finishes, whether it succeeded or
                // failed.
                firebaseDatabase.updateChildren(updates).addOnCompleteListener {

                    // The text is read again at completion time, so the entry holds whatever the
                    // field contains when the write finishes.
                    list.add(
                        MessagesDetailsModel(
                            "Me",
                            etMessage.text.toString().trim(),
                            currentDateTime(),
                            "text",
                            "-",
                            "-",
                            "-",
                            "-1"
                        )
                    )
                    viewAdapter.notifyDataSetChanged()
                    messagesRV.smoothScrollToPosition(list.size - 1)
                    // The field is cleared only after the write completes.
                    etMessage.setText("")
                }


            }

        }


    }


    /**
     * The up arrow first closes an open attachment panel and only then leaves the screen.
     * Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (findViewById<LinearLayout>(R.id.upper_section).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
        } else {
            finish()
        }

        return true
    }

    /**
     * Back behaves like the up arrow. When the panel is closed, back falls through to the default
     * handling.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.upper_section).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * On each return to the screen, the list jumps to the newest message and the scroll button is
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        // The index is list.size - 1, so with three sample messages the target is position 2.
        findViewById<RecyclerView>(R.id.messagesRV).smoothScrollToPosition(list.size - 1)

        if (myFAB.visibility == View.VISIBLE) {
            myFAB.hide()
        }
        // Re-enables the location button every time the screen resumes.
        if (locationBtn != null) {
            locationBtn.isEnabled = true
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each branch clicks the button that raised its request code once permission is granted,
        // so the original action runs with permissions now in place.
        if (LOCATION_PERMISSION_REQUEST_CODE == requestCode) {
            // Only the first result is checked here. For location, both permissions are
            // requested, so the second is assumed to follow the first.
            if (permissions.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // callOnClick runs the click handler again, which checks permissions a second time
                // and now goes ahead.
                findViewById<LinearLayout>(R.id.locationBtn).callOnClick()
            } else {
                Toast.makeText(
                    this@ChatBotActivity,
                    "Permissions denied",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else if (CAMERA_PERMISSION_REQUEST_CODE == requestCode) {
            // Every requested permission must be granted. An empty result array, which can come
            // from an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                findViewById<LinearLayout>(R.id.cameraBtn).callOnClick()
            } else {
                Toast.makeText(
                    this@ChatBotActivity,
                    "Permissions denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (DOCUMENT_PERMISSION_REQUEST_CODE == requestCode) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                findViewById<LinearLayout>(R.id.documentsBtn).callOnClick()
            } else {
                Toast.makeText(
                    this@ChatBotActivity,
                    "Permissions denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (GALLERY_PERMISSION_REQUEST_CODE == requestCode) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                findViewById<LinearLayout>(R.id.galleryBtn).callOnClick()
            } else {
                Toast.makeText(
                    this@ChatBotActivity,
                    "Permissions denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Both fine and coarse location must be granted. If either is missing, the request starts and
     * false is returned; the caller must wait for onRequestPermissionsResult.
     */
    private fun setupLocationPermissions(): Boolean {
        val finePermission = PermissionChecker.checkSelfPermission(
            applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarsePermission = PermissionChecker.checkSelfPermission(
            applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val granted = PackageManager.PERMISSION_GRANTED

        // Returns false when either location permission is still missing.
        return if (finePermission != granted || coarsePermission != granted) {
            requestLocationPermissions()
            false
        } else {
            true

        }

    }

    /**
     * Both location permissions are requested together under LOCATION_PERMISSION_REQUEST_CODE.
     */
    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this@ChatBotActivity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }


    /**
     * Needs camera, read storage and write storage together, for each of the gallery, document and
     * camera buttons. The request code is passed through so that the result can click the right
     * button again.
     */
    private fun setupMediaPermissions(requestCode: Int): Boolean {
        val cameraPermission = PermissionChecker.checkSelfPermission(
            applicationContext,
            Manifest.permission.CAMERA
        )

        val readStoragePermission = PermissionChecker.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeStoragePermission = PermissionChecker.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If any one of the three permissions is missing, the method requests all three and
        // returns false.
        return if (cameraPermission != PackageManager.PERMISSION_GRANTED
            || readStoragePermission != PackageManager.PERMISSION_GRANTED
            || writeStoragePermission != PackageManager.PERMISSION_GRANTED
        ) {
            requestMediaPermissions(requestCode)
            false
        } else {
            true
        }
    }

    /**
     * The order in this array does not affect the result check, because every result must be
     * granted.
     */
    private fun requestMediaPermissions(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this@ChatBotActivity,
            arrayOf(

                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ),
            requestCode
        )

    }

    /**
     * Uploads the file to "<uid>/images/<random uuid>.jpg" in Storage (a document keeps its own
     * extension). It then records the download URL as a message of the type. The local newPath is
     * what the list displays. A null uri or an empty path does nothing.
     */
    private fun uploadImage(filePath: Uri?, newPath: String, type: String = "image") {

        // Nothing happens for a null URI or an empty display path.
        if (filePath != null && newPath != "") {


            // The Storage path begins with the stored ID. If no ID has been stored, the method
            // returns without uploading.
            val ref = storageReference.child(Paper.book().read<String>("myCurrentID") ?: return)
                .child("images/" + UUID.randomUUID() + "." + if (type == "image") "jpg" else File(newPath).extension)

            // putFile streams the local file to Storage asynchronously.
            val uploadTask = ref.putFile(filePath)


            // If the upload fails, its exception is rethrown, so the task chain fails and
            // downloadUrl is not requested. The complete listener below then sees the failure.
            uploadTask.continueWithTask { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        throw it
                    }
                }
                // Continue with the task to get the download URL
                ref.downloadUrl
            }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The message body is the remote download URL, while the local newPath is what
                    // this device shows.
                    sendMessage(type, task.result.toString(), newPath)
                } else {
                    // On failure, nothing is written to the database and no entry is added to the
                    // list.
                    Toast.makeText(
                        this@ChatBotActivity,
                        "Failed " + "",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
    }

    /**
     * Writes a message of the type with the body under "Chat/<uid>", then lists it as the user's
     * own with newPath shown (and lat, lng for a location).
     */
    private fun sendMessage(type: String, body: String, newPath: String, lat: String = "-", lng: String = "-") {
        // Uses the same stored-ID lookup as the send button. If no ID is stored, the method
        // returns without writing.
        val db = firebaseDatabase.child("Chat").child(Paper.book().read<String>("myCurrentID") ?: return)
            .push()
        // push only creates the key; the message itself is written through updateChildren.
        val key = db.key
        val map = HashMap<String, Any?>()
        map["sender"] = Paper.book().read("myCurrentID","")
        map["messageType"] = type
        map["messageBody"] = body
        val updates = HashMap<String, Any?>()
        // The full path "Chat/<id>/<key>" is passed to updateChildren, so only this one child is
        // written.
        updates["Chat/" + Paper.book().read("myCurrentID", "") + "/" + key] = map

        // The local entry is appended once the write completes, with the sender "Me". The database
        // entry carries the uid as its sender, which is why the listener skips it.
        firebaseDatabase.updateChildren(updates).addOnCompleteListener {

            list.add(
                MessagesDetailsModel(
                    "Me",
                    newPath,
                    currentDateTime(),
                    type,
                    lat,
                    lng,
                    "-",
                    if (type == "image") ChatBotActivity.imageNo.toString() else "-1"
                )
            )

            // Only images use up an index, so the numbering keeps matching the order in which
            // getAllImages returns images.
            if (type == "image") ChatBotActivity.imageNo = ChatBotActivity.imageNo + 1

            viewAdapter.notifyDataSetChanged()
            messagesRV.smoothScrollToPosition(list.size - 1)
            // Once the message is listed, the attachment panel is closed.
            findViewById<LinearLayout>(R.id.upper_section).visibility = View.GONE
        }
    }


    /**
     * Any Google API connection failure shows a generic error toast.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(
            this@ChatBotActivity,
            getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * A null view is ignored. Otherwise the keyboard belonging to that view's window is hidden.
     */
    private fun hideSoftKeyboard(view: View?) {
        if (view != null) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }


    /**
     * Called with the images confirmed in TabsDialog.
     */
    override fun onImageChatSend(imagePaths: ArrayList<ImageFile>) {
        // Starts the uploads 100 ms later, on the main thread.
        Handler().postDelayed({


            // The uploads run concurrently, so the list order follows the order in which they
            // finish, which may differ from the order the images were picked in.
            for (i in imagePaths.indices) {
                val uri = Uri.fromFile(File(imagePaths[i].path))
                try {
                    uploadImage(uri, imagePaths[i].path)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        }, 100)
    }


    /**
     * Called with the path of the saved camera photo. That file is uploaded as an image.
     */
    override fun onDataSave(path: String, bitmap: Bitmap) {


        val uri = Uri.fromFile(File(path))
        try {
            uploadImage(uri, path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Cancelled results and unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picked images are shown in TabsDialog first, whose send calls onImageChatSend; a camera
        // photo is saved by ImageSaveToSdCard, whose onDataSave uploads it.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST_CODE) {
            // A new dialog is made for each pick and keeps the picked ImageFile list.
            dialog = TabsDialog()
            dialog!!.imagePath = data!!.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
            dialog!!.show(supportFragmentManager, "TabsDialog")
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            // Uses the path chosen before the camera started, which was restored in onCreate if
            // the activity was recreated.
            ImageSaveToSdCard(this@ChatBotActivity, null, actualImageFilePath, this@ChatBotActivity).execute()
        } else if (resultCode == RESULT_OK && requestCode == PICK_FILE_REQUEST_CODE) {
            // Each picked document goes as the type its suffix names: docx, pptx and xlsx as "doc",
            // "ppt" and "xls".
            for (file in data!!.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")!!)
                // The extension is lowercased before the trailing "x" is dropped. For example,
                // "Report.PDF" gives "pdf" and "Sheet.XLSX" gives "xls".
                uploadImage(Uri.fromFile(File(file.path)), file.path, File(file.path).extension.lowercase().removeSuffix("x"))
        }
    }

    /**
     * Keeps the pending camera path across recreation. The isInitialized check skips the case
     * where no photo was ever started.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A lateinit field throws if read before it is set, which is why isInitialized is checked
        // first.
        if (::actualImageFilePath.isInitialized) outState.putString("actualImageFilePath", actualImageFilePath)
    }

    /**
     * Stops the auto-managed client and disconnects it when one is present and connected.
     */
    override fun onPause() {
        super.onPause()

        // Without a client, pausing does nothing.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                if (mGoogleApiClient != null) {
                    mGoogleApiClient!!.stopAutoManage(this)
                }
                if (mGoogleApiClient != null) {
                    mGoogleApiClient!!.disconnect()
                }
            }
        }
    }

    /**
     * Formats the current time as hours and minutes on a 24-hour clock, an AM/PM marker, the day,
     * the short month name and a two-digit year preceded by an apostrophe. The time is taken when
     * an entry is listed, not from the database, so replayed history shows the time it was loaded.
     */
    fun currentDateTime(): String {
        val calendar = Calendar.getInstance()
        // The locale follows appLanguage, so with "ar" the month name and AM/PM marker come from
        // the Arabic locale.
        val simpleDateFormat = SimpleDateFormat(
            "HH:mm aa" + ", dd MMM " + "''yy",
            Locale(Paper.book().read<String>("appLanguage", "en"))
        )
        return simpleDateFormat.format(calendar.time)
    }


    /**
     * Inserts the bitmap into the MediaStore images table under the title "Title" and returns the
     * URI of the new row.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage returns the new row's URI as a string. A failure here makes the parse or the
        // later query throw, which the callers' catch turns into the URL fallback.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    /**
     * Looks up the file path of a MediaStore row by reading its DATA column from the first result
     * row.
     */
    fun getRealPathFromURI(uri: Uri): String {
        val cursor = contentResolver.query(uri, null, null, null, null)
        // The cursor must contain a row. If it is null or empty, this line or the getString call
        // throws, and the caller's catch handles it.
        cursor!!.moveToFirst()
        // Only MediaStore image rows are expected to have the DATA column that is read here.
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.getString(idx)

    }

    /**
     * Detaches the listener and clears the shared state, so the next opening starts again from the
     * sample messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Frees Glide's in-memory image cache for the whole application.
        Glide.get(applicationContext).clearMemory()
        // userMessageRef is set only after sign-in succeeds, so this check skips removal when the
        // listener was never attached.
        if (::userMessageRef.isInitialized) userMessageRef.removeEventListener(messagesListener)
        // The list is emptied, and then a new instance is put in its place.
        list.clear()
        list = arrayListOf<MessagesDetailsModel>()
        // Image numbering restarts at 0 together with the new list.
        ChatBotActivity.imageNo = 0
    }


}
