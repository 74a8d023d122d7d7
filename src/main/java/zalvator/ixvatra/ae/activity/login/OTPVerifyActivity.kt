/*
 * Runs a screen where the user enters a six-digit code. The code is checked against OTP_TOKEN,
 * which is held in Paper storage and rewritten by a successful resend. On create it reads the
 * login type, asks for SMS permission, wires the buttons, starts a 60-second countdown and starts
 * the SMS Retriever, so a received code can fill the pin field on its own. For SIGNIN a match
 * calls the verify endpoint, stores the user token and model, signs in to Firebase anonymously and
 * opens ContainerActivity. Any other login type goes to SignupActivity instead.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.model.login.CheckUserDetailRespModel
import zalvator.ixvatra.ae.model.login.SendOTPRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.poovam.pinedittextfield.SquarePinField

import io.paperdb.Paper

import retrofit2.Response

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class OTPVerifyActivity : BaseActivity() {

    private var loginType: String? = null
    private var intentFilter: IntentFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_otp)
        // Defaults to "SIGNIN" when no value is stored, so a missing key takes the server-verify
        // path.
        loginType = Paper.book().read("LOGIN_TYPE", "SIGNIN")
        MarshmallowPermissionHelper.requestSmsPermission(null, this, 101)
        initViews()
        // Starts the countdown at once, so the resend button stays hidden until the first 60
        // seconds run out.
        resetTimer()
        initSmsListener()
        initBroadCast()
    }

    private fun initBroadCast() {
        intentFilter = IntentFilter()
        intentFilter!!.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The listener puts the received code into the field and then calls performLogin, so an
        // auto-read code goes through the same length and match checks as a tap on verify.
        smsReceiver = SMSReceiver().also {
            it.setOTPListener(object : SMSReceiver.OTPReceiveListener {
                override fun onOTPReceived(otp: String) {
                    Logger.showErrorLog("Message Received")
                    findViewById<SquarePinField>(R.id.otp_line_field)?.setText(otp)
                    performLogin()
                }
            })
        }
    }

    /**
     * Assigned only in initBroadCast, which onCreate runs before the first onResume; using it
     * earlier would throw.
     */
    private lateinit var smsReceiver: SMSReceiver
    private fun initSmsListener() {
        // Once started, a matching SMS comes back as an SMS_RETRIEVED broadcast, which smsReceiver
        // catches while it is registered.
        val mClient = SmsRetriever.getClient(this)
        mClient.startSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        // From API 33, runtime receivers must state whether they are exported. The permission
        // argument lets only senders holding that permission deliver the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // TIRAMISU is 33
            registerReceiver(
                smsReceiver,
                intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", // SmsRetriever.SEND_PERMISSION
                null,
                Context.RECEIVER_EXPORTED
            )
        } else registerReceiver(smsReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two calls must stay matched.
        unregisterReceiver(smsReceiver)
    }


    private fun initViews() {
        findViewById<AppCompatButton>(R.id.verify_button).setOnClickListener {
            performLogin()
        }
        findViewById<AppCompatButton>(R.id.resend_button).setOnClickListener {
            sendOTP()
        }
    }

    /**
     * Checks that the entry is exactly six characters, then that it equals the stored OTP_TOKEN,
     * and shows the same mismatch dialog when either check fails. For example, "12345" fails the
     * length check, and "123456" against a stored "123457" fails the match.
     */
    private fun performLogin() {
        if (findViewById<SquarePinField>(R.id.otp_line_field).text!!.length == 6) {
            // The comparison is made against the locally stored code, not against the server;
            // sendOTP overwrites this value.
            val otp = Paper.book().read("OTP_TOKEN", "")
            if (findViewById<SquarePinField>(R.id.otp_line_field).text.toString() == otp) {
                if (loginType == "SIGNIN") {
                    val otpToken = Paper.book().read("OTP_TOKEN", "")
                    val sessionId = Paper.book().read("SESSION_ID", "")
                    verifyUserAcct()

                } else {
                    AppUtilities.setContext(this)
                    AppUtilities.redirectActivity(SignupActivity::class.java)
                }
            } else {
                Dialogs.singleButtonDialog(this, R.string.otp_not_match,
                    R.string.ok, R.drawable.alert_red, null)
            }
        } else {
            Dialogs.singleButtonDialog(this, R.string.otp_not_match,
                R.string.ok, R.drawable.alert_red, null)
        }
    }

    /**
     * Builds the request from the stored REQUEST_TOKEN and SESSION_ID plus the typed code; any key
     * that was never written is sent as an empty string.
     */
    private fun verifyUserAcct() {
        val body: MutableMap<String, Any?> = HashMap()
        body["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        body["sessionId"] = Paper.book().read("SESSION_ID", "")
        body["otp"] = findViewById<SquarePinField>(R.id.otp_line_field).text.toString()
        body["deviceType"] = "Android"

        AuthRetroInstance.getApiService().verifyUserAcct(body).enqueue(
            RequestHandler<Any>(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                // The body's toString() output is parsed by Gson into the response model.
                val res = Gson().fromJson(response?.body().toString(), CheckUserDetailRespModel::class.java)
                // Only the status "valid" moves on to Firebase sign-in; any other status shows the
                // generic error snackbar.
                if (res.status == "valid") {
                    // data is force-unwrapped, so a "valid" reply without data throws here.
                    Paper.book().write("USER_TOKEN", res.data!!.userToken)
                    Paper.book().write("USER_MODEL", res.data)

                    createAccountInFirebase()
                } else {
                    createError(
                        findViewById(R.id.otp_line_field), getString(R.string.something_went_wrong)
                    )
                }
            }

            override fun onError(error: String) {
                createError(findViewById(R.id.otp_line_field), error)
            }

        }, this))
    }

    private fun createAccountInFirebase() {
        // The completion listener is tied to this activity, so the callback runs against this
        // screen.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                val uid = firebaseUser!!.uid
                Paper.book().write("FirebaseId", uid)
                val intent = Intent(this, ContainerActivity::class.java)
                // Clearing the task makes ContainerActivity the new root, so back navigation does
                // not return to the login screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                // On failure the user sees both a toast and a snackbar, and stays on this screen.
                MotionToast.createToast(this@OTPVerifyActivity, getString(R.string.error),
                    getString(R.string.something_went_wrong), MotionToastStyle.ERROR,
                    MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(this@OTPVerifyActivity, R.font.neo_sans_pro_regular))
                Snackbar.make(
                    findViewById(R.id.otp_line_field), getString(R.string.something_went_wrong),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Asks the server for a fresh code for the stored mobile number. On a "valid" reply it saves
     * the code and restarts the countdown.
     */
    private fun sendOTP() {
        val body : MutableMap<String, Any?> = HashMap()
        body["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        body["sessionId"] = Paper.book().read("SESSION_ID", "")
        body["mobile"] = Paper.book().read("USER_MOBILE_NUMBER", "")
        body["deviceType"] = "Android"

        AuthRetroInstance.getApiService().sendOTP(body)
            .enqueue(RequestHandler<Any>(object: SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val model = Gson().fromJson(response?.body().toString(), SendOTPRespModel::class.java)
                    if (model.status == "valid") {
                        // Replacing OTP_TOKEN makes later performLogin calls compare against the
                        // newest code only.
                        Paper.book().write("OTP_TOKEN", model.otp)
                        resetTimer()
                        MotionToast.createToast(this@OTPVerifyActivity, getString(R.string.success),
                            getString(R.string.login_success_otp_send),
                            MotionToastStyle.SUCCESS,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(this@OTPVerifyActivity, R.font.neo_sans_pro_regular))
                    } else {
                        createError(
                            findViewById(R.id.otp_line_field), getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById(R.id.otp_line_field), error)
                }
            }, this))
    }

    /**
     * Assigned in startTimer; it is not initialised until resetTimer has run from onCreate.
     */
    lateinit var countdown_timer: CountDownTimer
    var time_in_milli_seconds: Long = 0
    /**
     * 60000 ms is the 60-second countdown used by every reset.
     */
    var START_MILLI_SECONDS : Long = 60000
    var isRunning = false


    private fun pauseTimer() {
        // Set the Button Text as Start
        findViewById<AppCompatButton>(R.id.resend_button).text = "Start"
        // Stop Tticks of the CountDownTimer
        countdown_timer.cancel()
        // Change the boolean variable as false
        isRunning = false
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.VISIBLE
    }

    /**
     * Ticks every 1000 ms. Each tick stores the remaining milliseconds and redraws the label, and
     * onFinish shows the resend button and hides the timer text.
     */
    private fun startTimer(millisInFuture: Long) {
        countdown_timer = object : CountDownTimer(millisInFuture, 1000) {
            // 1000ms = 1s
            override fun onFinish() {
                findViewById<AppCompatButton>(R.id.resend_button).visibility = View.VISIBLE
                findViewById<TextView>(R.id.timer).visibility = View.GONE
            }

            override fun onTick(p0: Long) {
                time_in_milli_seconds = p0
                updateTextUI()
            }
        }.start()
        isRunning = true
        // The resend button stays INVISIBLE, not GONE, so the layout keeps its space while
        // counting down.
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.INVISIBLE
    }

    private fun resetTimer() {
        // Makes the timer text visible again, since onFinish sets it to GONE at the end of the
        // previous countdown.
        findViewById<TextView>(R.id.timer).visibility = View.VISIBLE
        // Set the Timer to 60 seconds by Default
        time_in_milli_seconds = START_MILLI_SECONDS
        // Draws the full 60 seconds at once, so the label is correct before the first tick arrives
        // about a second later.
        updateTextUI()
        // Hide the resend button while counting down
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.INVISIBLE
        time_in_milli_seconds = START_MILLI_SECONDS
        startTimer(time_in_milli_seconds)
    }

    public fun updateTextUI() {
        // Uses integer division on whole seconds. 59000 ms gives 0 and 59, shown as "0:59"; 65000
        // ms gives "1:5", because seconds are not zero-padded; and the start value 60000 shows
        // "1:0".
        val minute = (time_in_milli_seconds / 1000) / 60
        val second = (time_in_milli_seconds / 1000) % 60
        findViewById<TextView>(R.id.timer).text = ("$minute:$second")
    }

    fun digits(n: Int): List<Int?> {
        var n = n
        val arr = ArrayList<Int?>()
        while (n > 0) {
            arr.add(n % 10)
            n /= 10
        }
        return arr
    }
}
