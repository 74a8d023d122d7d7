/*
 * Runs the OTP screen of the UAE PASS login, where a six-digit code is entered by hand or filled
 * in from an SMS the SMS Retriever API delivers. onCreate builds the views, starts a one-minute
 * countdown, starts the retriever and builds the broadcast receiver, which onResume registers and
 * onPause unregisters. The verify button and an incoming SMS both go through performLogin, which
 * calls uaePassLinkUserData once the code matches the value stored under "OTP_TOKEN_UP". The
 * resend button calls uaePassSendOTP, which stores a fresh value there and restarts the countdown.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.model.uaepass.UAEPassSendOTPRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.poovam.pinedittextfield.SquarePinField

import io.paperdb.Paper

import retrofit2.Response

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class UAEPassOTPVerifyActivity : BaseActivity() {
    private var loginType: String? = null
    /**
     * Built anew by each startTimer call, so it always refers to the latest countdown; it is first
     * set when onCreate calls resetTimer.
     */
    lateinit var countdown_timer: CountDownTimer
    /**
     * Length of each countdown in milliseconds (60000 is one minute); resetTimer restarts from
     * this value.
     */
    var START_MILLI_SECONDS = 60000L
    private lateinit var smsReceiver: SMSReceiver
    private lateinit var intentFilter: IntentFilter
    var isRunning: Boolean = false
    /**
     * Remaining milliseconds from the last tick, read by updateTextUI to draw the timer text.
     */
    var time_in_milli_seconds = 0L

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uaepass_otp_verify)
        // Falls back to "SIGNIN" when nothing is stored under "LOGIN_TYPE".
        loginType = Paper.book().read<String>("LOGIN_TYPE", "SIGNIN")
        MarshmallowPermissionHelper.requestSmsPermission(
            null,
            this,
            101
        )
        // initViews runs first so the buttons have listeners before the countdown starts.
        // initBroadCast must set smsReceiver and intentFilter here, because onResume, which runs
        // after onCreate, registers them.
        initViews()
        resetTimer()
        initSmsListener()
        initBroadCast()
    }

    /**
     * The listener writes the received code into the pin field and then calls performLogin, the
     * same path as pressing verify.
     */
    private fun initBroadCast() {
        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SMSReceiver()
        // The filter's action string is the one the SMS Retriever broadcasts when it finds a
        // matching message.
        smsReceiver.setOTPListener(object : SMSReceiver.OTPReceiveListener {
            @SuppressLint("SetTextI18n")
            override fun onOTPReceived(otp: String) {
                Logger.showErrorLog(
                    "Message Received : $otp"
                )
                findViewById<SquarePinField>(R.id.otp_line_field)?.setText(otp)
                performLogin()
            }
        })
    }

    private fun initSmsListener() {
        // Retrieval only begins here; the message itself arrives later as the SMS_RETRIEVED
        // broadcast handled by smsReceiver.
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        // From API 33 (TIRAMISU) the overload with receiver flags is used, and the permission
        // argument only accepts broadcasts from senders holding that permission. Older versions
        // use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, RECEIVER_EXPORTED) // SmsRetriever.SEND_PERMISSION
        } else {
            registerReceiver(smsReceiver, intentFilter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver only gets broadcasts while the
        // screen is in the foreground.
        unregisterReceiver(smsReceiver)
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.verify_button).setOnClickListener {
            performLogin()
        }
        findViewById<AppCompatButton>(R.id.resend_button).setOnClickListener {
            uaePassSendOTP()
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun performLogin() {
        // Only a code of exactly six characters goes on to the comparison. Any other length shows
        // the same otp_not_match dialog as a mismatch.
        if ((findViewById<SquarePinField>(R.id.otp_line_field).text!!.length == 6)) {
            // The value is written by uaePassSendOTP on a "valid" response. Until then, the
            // default "" is read.
            val otpTocken: String = Paper.book().read("OTP_TOKEN_UP", "")
            if ((findViewById<SquarePinField>(R.id.otp_line_field).text.toString() == otpTocken)) {
                uaePassLinkUserData()
            } else {
                Dialogs.singleButtonDialog(
                    this, R.string.otp_not_match, R.string.ok,
                    R.drawable.alert_red, null
                )
            }
        } else {
            Dialogs.singleButtonDialog(
                this, R.string.otp_not_match, R.string.ok,
                R.drawable.alert_red, null
            )
        }
    }

    private fun uaePassSendOTP() {
        val hashParam = HashMap<String, Any>()
        // Every value is read from Paper storage and defaults to "" when missing; the same three
        // keys are sent by uaePassLinkUserData.
        hashParam["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        hashParam["sessionId"] = Paper.book().read("SESSION_ID", "")
        hashParam["userToken"] = Paper.book().read("USER_TOKEN", "")
        hashParam["deviceType"] = "Android"
        AuthRetroInstance.getApiService().uaePassSendOTP(hashParam)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    // The body's toString() is parsed again as UAEPassSendOTPRespModel. Only
                    // status and otp are read from it.
                    val responseData = Gson().fromJson(
                        response?.body().toString(),
                        UAEPassSendOTPRespModel::class.java
                    )
                    if ((responseData.status.equals("valid"))) {
                        // Replacing the stored value means performLogin compares against the
                        // newest code, and resetTimer hides resend again for another minute.
                        Paper.book().write("OTP_TOKEN_UP", responseData.otp)
                        resetTimer()

                        MotionToast.createToast(
                            this@UAEPassOTPVerifyActivity,
                            getString(R.string.success),
                            getString(R.string.login_success_otp_send),
                            MotionToastStyle.SUCCESS,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(
                                this@UAEPassOTPVerifyActivity,
                                R.font.neo_sans_pro_regular
                            )
                        )
                    } else {
                        // Both failure paths show their message on the mobile_number_et view.
                        createError(
                            findViewById(R.id.mobile_number_et),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById(R.id.mobile_number_et), error)
                }
            }, this@UAEPassOTPVerifyActivity))
    }

    private fun uaePassLinkUserData() {
        // Read without a default, and the !! below throws if no UUID has been stored.
        val uuid: String? = Paper.book().read("UAE_PASS_UUID")
        val hashParam = HashMap<String, Any>()
        hashParam["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        hashParam["sessionId"] = Paper.book().read("SESSION_ID", "")
        hashParam["userToken"] = Paper.book().read("USER_TOKEN", "")
        hashParam["uaePassUUID"] = uuid!!
        hashParam["dontLink"] = "0"
        // The code is taken from the pin field at call time, so it is the value performLogin has
        // just compared.
        hashParam["otp"] = findViewById<SquarePinField>(R.id.otp_line_field).text.toString()
        hashParam["deviceType"] = "Android"
        AuthRetroInstance.getApiService().uaePassLinkUserData(hashParam)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val responseData = Gson().fromJson(
                        response?.body().toString(),
                        UAEPassSendOTPRespModel::class.java
                    )
                    if ((responseData.status.equals("valid"))) {
                        val intent =
                            Intent(this@UAEPassOTPVerifyActivity, ContainerActivity::class.java)
                        // NEW_TASK with CLEAR_TASK empties the task, so Back from
                        // ContainerActivity does not return to this OTP screen.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        createError(
                            findViewById(R.id.mobile_number_et),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById(R.id.mobile_number_et), error)
                }
            }, this@UAEPassOTPVerifyActivity))
    }

    private fun pauseTimer() {
        findViewById<AppCompatButton>(R.id.resend_button).text = "Start"
        countdown_timer.cancel()
        isRunning = false
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.VISIBLE
    }

    private fun startTimer(millisInFuture: Long) {
        // Ticks once per second. onFinish hides the timer text and shows resend, so a new code can
        // be requested only after the countdown ends.
        countdown_timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                findViewById<AppCompatButton>(R.id.resend_button).visibility = View.VISIBLE
                findViewById<TextView>(R.id.timer).visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                time_in_milli_seconds = millisUntilFinished
                updateTextUI()
            }
        }
        countdown_timer.start()
        isRunning = true
        // Resend stays hidden while a countdown runs.
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.INVISIBLE
    }

    private fun resetTimer() {
        // The timer text is drawn at once from START_MILLI_SECONDS, so it shows "1:0" before the
        // first tick arrives.
        findViewById<TextView>(R.id.timer).visibility = View.VISIBLE
        time_in_milli_seconds = START_MILLI_SECONDS
        updateTextUI()
        findViewById<AppCompatButton>(R.id.resend_button).visibility = View.INVISIBLE
        time_in_milli_seconds = START_MILLI_SECONDS
        startTimer(time_in_milli_seconds)
    }

    fun updateTextUI() {
        // Whole minutes and leftover seconds of the remaining time. For example, 45000 ms gives 0
        // and 45, shown as "0:45".
        var minute = (time_in_milli_seconds / 1000) / 60
        var seconds = (time_in_milli_seconds / 1000) % 60
        findViewById<TextView>(R.id.timer).text = "$minute:$seconds"
    }

    /**
     * Returns the decimal digits with the least significant first. For example, 305 gives [5, 0,
     * 3], and 0 or any negative number gives an empty list because the loop never runs.
     */
    fun digits(num: Int): MutableList<Int> {
        val l: MutableList<Int> = ArrayList()
        var c = num
        while (c > 0) {
            l.add(c % 10)
            c /= 10
        }
        return l
    }

}
