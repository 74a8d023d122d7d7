package zalvator.ixvatra.ae

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.State
import backend.Vehicles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.model.login.UserDetailModel
import java.time.Duration

/** Test helpers that do what the app's own start and sign-in leave behind. */
object App {
    /** Each test's start: the backend with its state cleared, no stored keys, no file paths of an earlier test's app. */
    fun reset(): Backend {
        val backend = Backend.start()
        Paper.book().destroy()
        // FileProvider keeps the roots it read in a static cache for the whole JVM; each test's app has its own dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Material's SnackbarManager is one for the whole JVM: an earlier test's snackbar left as its current one would make this test's first snackbar wait, held only weakly
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        return backend
    }

    /** reset(), then a signed-in user (with [car], the insured Sharjah car saved to the account). */
    fun signedIn(car: Boolean = false): State.User {
        reset()
        val user = signIn()
        if (car) Vehicles.addSaved(user, Vehicles.SHARJAH_PRIVATE_WHITE, Vehicles.INSURED_PLATE_NO)
        return user
    }

    /** A signed-in user as the sign-in screens leave one: the backend's account and session, and the stored keys. */
    fun signIn(mobile: String = "971501234567", firstName: String = "Sara", lastName: String = "Ali"): State.User {
        val user = State.addUser(mobile, firstName, lastName, "sara@example.com")
        val session = State.newSession(mobile, user)
        Paper.book().write("LOGIN_TYPE", "SIGNIN")
        Paper.book().write("SESSION_ID", session.id)
        Paper.book().write("USER_TOKEN", user.userToken)
        Paper.book().write("USER_MOBILE_NUMBER", mobile)
        Paper.book().write("USER_MODEL", Gson().fromJson(Gson().toJson(user.toJson()), UserDetailModel::class.java))
        return user
    }

    /** Starts the app from the manifest's launcher, as the host does, and returns the screen the splash opens. */
    fun start(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // the host makes the manifest's providers before the app runs (Picasso's hands Picasso its context)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)!!.close() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = build(launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return next(splash)
    }

    /** Taps the dashboard tile showing [title] (scrolling to each tile in turn) and opens the screen it starts. */
    fun tile(title: Int, container: Activity = start()): ActivityController<out Activity> {
        val tiles = container.findViewById<RecyclerView>(R.id.dashboard_recycler_view)
        Run.until { tiles.adapter != null }
        val text = container.getString(title)
        val position = (0 until tiles.adapter!!.itemCount).first {
            tiles.scrollToPosition(it)
            Run.until { tiles.findViewHolderForAdapterPosition(it) != null }
            Run.texts(tiles.findViewHolderForAdapterPosition(it)!!.itemView).contains(text)
        }
        tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return following(container)
    }

    /** Waits for the activity to start another of the app's screens (not a system one, such as a permission request) and builds it. */
    fun next(activity: Activity, timeoutMs: Long = 10000): Activity = following(activity, timeoutMs).get()

    /** As next(), keeping the new screen's controller for its lifecycle. */
    fun following(activity: Activity, timeoutMs: Long = 10000): ActivityController<out Activity> {
        var started: Intent? = null
        Run.until(timeoutMs) { started = shadowOf(activity).nextStartedActivity; started?.component != null }
        return open(started!!)
    }

    fun build(intent: Intent): Activity = open(intent).get()

    fun open(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    /**
     * Opens the sheet that [opener] shows and recreates the screen from its saved state, as the system
     * does on a rotation: the rebuilt sheet closes, and the new screen is returned.
     */
    fun recreatedWithSheet(screen: ActivityController<out Activity>, opener: Int): AppCompatActivity {
        screen.get().findViewById<View>(opener).performClick()
        Run.until { (screen.get() as AppCompatActivity).supportFragmentManager.fragments.any { it is BottomSheetDialogFragment } }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get() as AppCompatActivity
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
        return activity
    }

    /** The device's camera app, answering the capture intent. */
    fun addCamera() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        packages.addActivityIfNotPresent(camera)
        packages.addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** A booking's end: feedback is left pending for the service and reference, and the popup's close ends the screen. */
    fun closeBooking(screen: Activity, service: String, reference: String) {
        assertEquals("1", Paper.book().read<String>("FEEDBACK_PENDING"))
        assertEquals(service, Paper.book().read<String>("FEEDBACK_SELECTED_SERVICE"))
        assertEquals(reference, Paper.book().read<String>("FEEDBACK_SELECTED_REFERENCE"))
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(screen.isFinishing)
    }
}

/** Stands in for the platform geocoder, which has no backend here: answers what the running test sets in [answer]. */
@Implements(Geocoder::class)
class Geocoding {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        answer(latitude, longitude).take(maxResults)

    companion object {
        var answer: (Double, Double) -> List<Address> = { _, _ -> emptyList() }

        @JvmStatic
        @Implementation
        fun isPresent(): Boolean = true

        /** An address with one line. */
        fun address(line: String, latitude: Double = 0.0, longitude: Double = 0.0, country: String? = null): Address =
            Address(java.util.Locale.US).apply {
                setAddressLine(0, line); this.latitude = latitude; this.longitude = longitude; countryCode = country
            }
    }
}
