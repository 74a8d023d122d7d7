/*
 * Robolectric tests of the splash screen's start-up. Each test resets the backend, builds
 * SplashActivity and advances the main looper by 2000 ms. It then checks the result against
 * backend State, the token Paper keeps under REQUEST_TOKEN, and the views or dialog shown. The
 * cases are a normal start that leads to onboarding, leaving before the delay,
 * requiredAndroidVersion set to 71, a changed password, and a disconnected network.
 */
package zalvator.ixvatra.ae

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.State
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import zalvator.ixvatra.ae.activity.SplashActivity
import zalvator.ixvatra.ae.activity.login.OnBoardingActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Runs before every test so that tokens and settings changed by one test do not reach the
        // next. The returned backend's settings are what the tests alter.
        backend = App.reset()
    }

    private fun splashAfterDelay(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves looper time forward by 2000 ms so the splash's delayed step runs. Its network
        // answer is then awaited through Run.until.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return splash
    }

    private fun errorText(splash: SplashActivity): TextView {
        val error = splash.findViewById<TextView>(R.id.error_tv)!!
        Run.until { error.visibility == View.VISIBLE }
        return error
    }

    @Test
    fun startStoresTokenAndOpensOnboarding() {
        val splash = splashAfterDelay()
        // Polls until an activity start is recorded and asserts inside also, so the target class
        // is checked as soon as it appears.
        Run.until { shadowOf(splash).nextStartedActivity?.also {
            assertEquals(OnBoardingActivity::class.java.name, it.component!!.className)
        } != null }
        val token = Paper.book().read<String>("REQUEST_TOKEN")
        assertTrue(State.requestTokens.containsKey(token))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingBeforeTheDelayAsksNothing() {
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // The wait is expected to time out: a token appearing within one second would mean the
        // destroyed splash still sent its request.
        assertThrows(AssertionError::class.java) { Run.until(1000) { State.requestTokens.isNotEmpty() } }
    }

    @Test
    fun newerRequiredVersionShowsUpdate() {
        backend.settings.requiredAndroidVersion = 71
        val splash = splashAfterDelay()
        assertEquals(splash.getString(R.string.version_error), errorText(splash).text.toString())
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.update_button)!!.visibility)
    }

    @Test
    fun refusedCredentialsShowServerError() {
        backend.settings.password = "another password"
        val splash = splashAfterDelay()
        assertEquals(splash.getString(R.string.server_error), errorText(splash).text.toString())
        // An empty string, not null, is expected after refused credentials. In the offline case
        // below nothing is written at all.
        assertEquals("", Paper.book().read<String>("REQUEST_TOKEN"))
    }

    @Test
    fun noNetworkShowsRetryDialog() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(splash.getString(R.string.please_check_your_network_connection), message)
        // 2500 ms is more than the delay used elsewhere, so the null read shows that no request
        // started while the network was down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(null, Paper.book().read<String>("REQUEST_TOKEN"))
    }
}
