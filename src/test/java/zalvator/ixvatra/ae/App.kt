package zalvator.ixvatra.ae

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import backend.State
import com.google.gson.Gson
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalvator.ixvatra.ae.model.login.UserDetailModel
import java.time.Duration

/** Test helpers that do what the app's own start and sign-in leave behind. */
object App {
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
        // FileProvider keeps the roots it read in a static cache for the whole JVM; each test's app has its own dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = build(launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return next(splash)
    }

    /** Waits for the activity to start another of the app's screens (not a system one, such as a permission request) and builds it. */
    fun next(activity: Activity, timeoutMs: Long = 10000): Activity {
        var started: Intent? = null
        Run.until(timeoutMs) { started = shadowOf(activity).nextStartedActivity; started?.component != null }
        return build(started!!)
    }

    fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
}
