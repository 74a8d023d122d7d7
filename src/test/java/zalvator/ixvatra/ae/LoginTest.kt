/*
 * Walks the login flows under Robolectric, starting from onboarding: sign in and sign up with a
 * mobile number and OTP, UAE PASS with or without account linking, and log out from the drawer.
 * Accounts and sessions are arranged and checked through `backend.State`. What the app keeps is
 * read back from Paper keys such as `SESSION_ID`, `OTP_TOKEN`, `LOGIN_TYPE`, `USER_TOKEN` and
 * `USER_MODEL`. `App.next` follows a click to the screen it started. An earlier screen, such as
 * the login options, is reused after later screens to start a second sign-in.
 */
package zalvator.ixvatra.ae

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.State
import com.google.android.material.navigation.NavigationView
import com.hbb20.CountryCodePicker
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.activity.login.LoginOptionActivity
import zalvator.ixvatra.ae.activity.login.OTPActivity
import zalvator.ixvatra.ae.activity.login.OTPVerifyActivity
import zalvator.ixvatra.ae.activity.login.OnBoardingActivity
import zalvator.ixvatra.ae.activity.login.SignupActivity
import zalvator.ixvatra.ae.activity.login.UAEPassManualLinkingActivity
import zalvator.ixvatra.ae.activity.login.UAEPassMobileNumberActivity
import zalvator.ixvatra.ae.activity.login.UAEPassOTPVerifyActivity
import zalvator.ixvatra.ae.model.login.UserDetailModel
import java.time.Duration

/** Sign in and sign up with mobile + OTP, UAE PASS with account linking, log out. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** The UAE PASS stand-in's test identity (assets/uaepass_test_identity.json). */
    private val uaePassUuid = "7f3c2a1e-5b4d-4c6e-9a8b-0d1e2f3a4b5c"

    /**
     * Runs before each test. The tests expect a fresh start: onboarding first, and only the
     * accounts they add themselves.
     */
    @Before
    fun setUp() {
        App.reset()
    }

    /** From the app's start through onboarding's "get started" to the login option screen. */
    private fun loginOptions(): LoginOptionActivity {
        // After the reset, the first screen must be onboarding, so the test can go through "get
        // started".
        val onboarding = App.start()
        assertTrue(onboarding is OnBoardingActivity)
        onboarding.findViewById<View>(R.id.button_get_started).performClick()
        return App.next(onboarding) as LoginOptionActivity
    }

    /**
     * Clicks the view with the id on the given screen.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /**
     * `setText` replaces the field's whole text.
     */
    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The mobile the number screens send: the picker's country code and the 9 digits typed. */
    private fun mobile(activity: Activity, digits: String) =
        activity.findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + digits

    /**
     * Reads the user saved under `USER_MODEL`; `!!` throws if none was saved.
     */
    private fun storedUser(): UserDetailModel = Paper.book().read<UserDetailModel>("USER_MODEL")!!

    /**
     * A UAE PASS cookie is set, then the clear button must remove every cookie, not only that one.
     */
    @Test
    fun onboardingOpensLoginOptionsWhereUaePassSessionIsCleared() {
        val options = loginOptions()
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://id.uaepass.ae", "session=abc")
        click(options, R.id.clear_uaepass_button)
        Run.until { !cookies.hasCookies() }
        assertNull(cookies.getCookie("https://id.uaepass.ae"))
    }

    @Test
    fun signInWithMobileAndOtp() {
        val options = loginOptions()
        click(options, R.id.sign_in_button)
        val otpScreen = App.next(options) as OTPActivity
        val mobile = mobile(otpScreen, "501234567")
        // Added after reading the picker, so the account's mobile matches exactly what the screen
        // sends.
        val user = State.addUser(mobile, "Sara", "Ali", "sara@example.com")

        // Eight digits must show `sign_in_error_mobile_3` on the field. No new dialog opens and no
        // session starts.
        type(otpScreen, R.id.mobile_number_et, "50123456")
        val shown = ShadowDialog.getLatestDialog()
        click(otpScreen, R.id.send_button)
        assertEquals(otpScreen.getString(R.string.sign_in_error_mobile_3),
            otpScreen.findViewById<EditText>(R.id.mobile_number_et).error.toString())
        assertSame(shown, ShadowDialog.getLatestDialog())
        assertTrue(State.sessions.isEmpty())

        type(otpScreen, R.id.mobile_number_et, "501234567")
        click(otpScreen, R.id.send_button)
        val verify = App.next(otpScreen) as OTPVerifyActivity
        // A valid number starts exactly one session, and its id is saved as `SESSION_ID`.
        val session = State.sessions.values.single()
        assertEquals(session.id, Paper.book().read<String>("SESSION_ID"))

        // A wrong code is picked to differ from the real one: "111111" if the OTP is "000000",
        // otherwise "000000".
        type(verify, R.id.otp_line_field, if (session.otp == "000000") "111111" else "000000")
        click(verify, R.id.verify_button)
        assertEquals(verify.getString(R.string.otp_not_match), Run.dialogMessage())
        // `generateSequence` drains the started-activity queue until it returns null. No intent
        // with a component means no new screen was opened, and the session stays without a user.
        assertTrue(generateSequence { shadowOf(verify).nextStartedActivity }.none { it.component != null })
        assertNull(session.user)

        val firstOtp = session.otp
        // Moves the main looper's clock 61 seconds ahead, after which the resend button must be
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, verify.findViewById<View>(R.id.resend_button).visibility)
        click(verify, R.id.resend_button)
        // Waits until the stored OTP changes. It must then equal the session's new OTP and differ
        // from the first one.
        Run.until { Paper.book().read<String>("OTP_TOKEN") != firstOtp }
        assertEquals(session.otp, Paper.book().read<String>("OTP_TOKEN"))
        assertNotEquals(firstOtp, session.otp)

        // The right OTP opens the container, attaches the user to the session, and saves the token
        // and the user model.
        type(verify, R.id.otp_line_field, session.otp)
        click(verify, R.id.verify_button)
        val container = App.next(verify)
        assertTrue(container is ContainerActivity)
        assertEquals(user, session.user)
        assertEquals(user.userToken, Paper.book().read<String>("USER_TOKEN"))
        assertEquals(mobile, storedUser().mobile)
    }

    @Test
    fun signUpWithMobile() {
        val options = loginOptions()
        click(options, R.id.sign_up_button)
        val otpScreen = App.next(options) as OTPActivity
        // In sign-up mode the OTP screen also shows the UAE PASS sign-up row.
        assertEquals(View.VISIBLE, otpScreen.findViewById<View>(R.id.sign_up_uaepass_ll).visibility)

        // A number that already has an account goes to sign in.
        State.addUser(mobile(otpScreen, "509999999"), "Omar", "Saleh", "omar@example.com")
        // An existing number goes to the verify screen with `LOGIN_TYPE` set to "SIGNIN", even
        // though the sign-up button was used.
        type(otpScreen, R.id.mobile_number_et, "509999999")
        click(otpScreen, R.id.send_button)
        assertEquals(OTPVerifyActivity::class.java.name, App.next(otpScreen).javaClass.name)
        assertEquals("SIGNIN", Paper.book().read<String>("LOGIN_TYPE"))

        // A new number gives "SIGNUP", and the OTP is taken from Paper's `OTP_TOKEN`.
        val mobile = mobile(otpScreen, "501112222")
        type(otpScreen, R.id.mobile_number_et, "501112222")
        click(otpScreen, R.id.send_button)
        val verify = App.next(otpScreen) as OTPVerifyActivity
        assertEquals("SIGNUP", Paper.book().read<String>("LOGIN_TYPE"))
        type(verify, R.id.otp_line_field, Paper.book().read<String>("OTP_TOKEN")!!)
        click(verify, R.id.verify_button)
        val signup = App.next(verify) as SignupActivity

        // With the first name left empty, sign-up is refused with a field error and no account is
        // created.
        type(signup, R.id.last_name_et, "Hassan")
        type(signup, R.id.email_name_et, "mona@example.com")
        click(signup, R.id.sign_up_button)
        assertEquals(signup.getString(R.string.sign_in_error_first_name),
            signup.findViewById<EditText>(R.id.first_name_et).error.toString())
        assertFalse(State.usersByMobile.containsKey(mobile))

        type(signup, R.id.first_name_et, "Mona")
        click(signup, R.id.sign_up_button)
        // With the first name filled in, the account is created. The session and the token both
        // lead to it, and the saved user model has the email.
        assertTrue(App.next(signup) is ContainerActivity)
        val user = State.usersByMobile[mobile]!!
        assertEquals("Mona", user.firstName)
        assertEquals(user, State.userBySession(Paper.book().read("SESSION_ID")))
        assertEquals(user.userToken, Paper.book().read<String>("USER_TOKEN"))
        assertEquals("mona@example.com", storedUser().email)
    }

    @Test
    fun uaePassNewProfileDeclinesLinkingThenSignsStraightIn() {
        val options = loginOptions()
        // The first UAE PASS sign-in creates an account bound to the identity's UUID and opens the
        // linking screen.
        click(options, R.id.sign_in_uaepass_button)
        val linking = App.next(options) as UAEPassManualLinkingActivity
        assertEquals(uaePassUuid, Paper.book().read<String>("UAE_PASS_UUID"))
        val account = State.userBySession(Paper.book().read("SESSION_ID"))!!
        assertEquals(uaePassUuid, account.uaePassUUID)

        // Declining the link opens the container and leaves `uaePassLinked` at 0.
        click(linking, R.id.manual_linking_no_button)
        assertTrue(App.next(linking) is ContainerActivity)
        assertEquals(0, account.uaePassLinked)

        // The profile is known now: the next UAE PASS sign-in opens the container directly.
        click(options, R.id.sign_in_uaepass_button)
        // The options screen is reused. A second UAE PASS sign-in opens the container directly,
        // with the same account.
        assertTrue(App.next(options) is ContainerActivity)
        assertEquals(account, State.userBySession(Paper.book().read("SESSION_ID")))
        assertEquals("Test", storedUser().firstName)
    }

    @Test
    fun uaePassNewProfileLinksRegisteredMobile() {
        val options = loginOptions()
        click(options, R.id.sign_in_uaepass_button)
        val linking = App.next(options)
        // Accepting the link leads to the mobile number screen.
        click(linking, R.id.manual_linking_yes_button)
        val numberScreen = App.next(linking) as UAEPassMobileNumberActivity
        // Created after the number screen opens, so the mobile uses its picker's country code.
        val registered = State.addUser(mobile(numberScreen, "507654321"), "Sara", "Ali", "sara@example.com")

        // A number with no account cannot be linked.
        type(numberScreen, R.id.mobile_number_et, "501010101")
        // For a number with no account, the progress dialog closes and no screen is started.
        click(numberScreen, R.id.confirm_button)
        val progress = ShadowDialog.getLatestDialog()
        Run.until { !progress.isShowing }
        assertTrue(generateSequence { shadowOf(numberScreen).nextStartedActivity }.none { it.component != null })

        type(numberScreen, R.id.mobile_number_et, "507654321")
        click(numberScreen, R.id.confirm_button)
        val verify = App.next(numberScreen) as UAEPassOTPVerifyActivity
        // The linking flow keeps its OTP under `OTP_TOKEN_UP`.
        type(verify, R.id.otp_line_field, Paper.book().read<String>("OTP_TOKEN_UP")!!)
        click(verify, R.id.verify_button)
        assertTrue(App.next(verify) is ContainerActivity)
        // The registered account takes the UAE PASS UUID, and `USER_TOKEN` leads to it.
        // `usersByMobile` still has only one entry.
        assertEquals(uaePassUuid, registered.uaePassUUID)
        assertEquals(registered, State.userByToken(Paper.book().read("USER_TOKEN")))
        assertEquals(1, State.usersByMobile.size)

        // Once linked, UAE PASS sign-in opens the container with the registered user's mobile.
        click(options, R.id.sign_in_uaepass_button)
        assertTrue(App.next(options) is ContainerActivity)
        assertEquals(registered.mobile, storedUser().mobile)
    }

    @Test
    fun uaePassSignUpFromSignUpScreen() {
        val options = loginOptions()
        click(options, R.id.sign_up_button)
        val otpScreen = App.next(options) as OTPActivity
        // UAE PASS sign-up from the OTP screen goes straight to the container. The account's
        // mobile and the saved last name come from the identity.
        click(otpScreen, R.id.sign_up_uaepass_button)
        assertTrue(App.next(otpScreen) is ContainerActivity)
        val account = State.userByToken(Paper.book().read("USER_TOKEN"))!!
        assertEquals(uaePassUuid, account.uaePassUUID)
        assertEquals("971500000001", account.mobile)
        assertEquals("Identity", storedUser().lastName)
    }

    @Test
    fun logoutFromDrawerReturnsToLoginOptions() {
        // `App.signIn` before `App.start` makes the container the first screen.
        App.signIn()
        val container = App.start()
        assertTrue(container is ContainerActivity)
        // Logging out through the drawer menu opens the login options, finishes the container, and
        // removes the token, the session id and the user model from Paper.
        container.findViewById<NavigationView>(R.id.container_navigationView).menu
            .performIdentifierAction(R.id.nav_logout, 0)
        assertTrue(App.next(container) is LoginOptionActivity)
        assertTrue(container.isFinishing)
        for (key in listOf("USER_TOKEN", "SESSION_ID", "USER_MODEL")) assertFalse(Paper.book().contains(key))
    }
}
