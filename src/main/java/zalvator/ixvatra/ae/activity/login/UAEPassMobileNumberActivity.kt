/*
 * Collects a nine-digit mobile number and asks the auth backend to send a one-time code through
 * the UAE Pass send-OTP call. onCreate starts the SMS Retriever, reads the stored login type and
 * wires the buttons. A valid number is written to Paper first, and the send-OTP request then reads
 * it back from there. On a "valid" reply the returned otp is stored and the OTP verify screen
 * opens. All state passes between screens and requests through Paper keys.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.model.uaepass.UAEPassSendOTPRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_uaepass_mobile_number.*

import retrofit2.Response

class UAEPassMobileNumberActivity : BaseActivity() {
    private var loginType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uaepass_mobile_number)
        // Started before any input, so the SMS Retriever is already listening for a matching
        // message (for up to five minutes) when the code arrives.
        startSMSListener()
        // Falls back to "SIGNIN" when no login type has been stored yet.
        loginType = Paper.book().read("LOGIN_TYPE", "SIGNIN")
        initViews()
    }

    private fun initViews() {

        back_button.setOnClickListener {
            onBackPressed()
        }
        confirm_button.setOnClickListener {
            if (validateField()) {
                // Joins the picker's dial code and the typed digits with no separator, e.g. "971"
                // and "501234567" become "971501234567". uaePassSendOTP reads this key, so it must
                // be written before the call.
                Paper.book().write("USER_MOBILE_NUMBER_UP", getOtp_countryCodePicker.getSelectedCountryCode() + mobile_number_et.text)
                uaePassSendOTP()
            }
        }

        register_now_tv.setOnClickListener {
            AppUtilities.setContext(this)
            // Overwrites the stored login type before redirecting, so later reads of LOGIN_TYPE
            // see a sign-up.
            Paper.book().write("LOGIN_TYPE", "SIGNUP")
            AppUtilities.redirectActivity(OTPActivity::class.java)
        }
    }

    /**
     * The checks run in order and only the first failure sets an error. "0501234567" fails on
     * length before the leading-zero rule is reached. "050123456" fails the zero rule, and
     * "501234567" passes.
     */
    private fun validateField(): Boolean {
        if (mobile_number_et.getText().toString().length == 0) {
            mobile_number_et.error = getString(R.string.sign_in_error_mobile_1)
        } else if (mobile_number_et.getText().toString().length != 9) {
            mobile_number_et.error = getString(R.string.sign_in_error_mobile_3)
        } else if (mobile_number_et.getText().toString().startsWith("0")) {
            mobile_number_et.error = getString(R.string.sign_in_error_mobile_2)
        } else return true
        return false
    }

    private fun uaePassSendOTP() {
        // Each session value defaults to an empty string when missing, so the request is still
        // sent with blank fields.
        val userMap = HashMap<String, Any>()
        userMap["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        userMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        userMap["userToken"] = Paper.book().read("USER_TOKEN", "")
        userMap["mobile"] = Paper.book().read("USER_MOBILE_NUMBER_UP", "")
        userMap["deviceType"] = "Android"
        AuthRetroInstance.getApiService().uaePassSendOTP(userMap)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val loginModel =
                        Gson().fromJson(response?.body().toString(), UAEPassSendOTPRespModel::class.java)
                    if (loginModel.status == "valid") {
                        // Saves the returned otp under OTP_TOKEN_UP before leaving for the verify
                        // screen.
                        Paper.book().write("OTP_TOKEN_UP", loginModel.otp)
                        AppUtilities.setContext(this@UAEPassMobileNumberActivity)
                        AppUtilities.redirectActivity(UAEPassOTPVerifyActivity::class.java)
                    } else {
                        createError(mobile_number_et, getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(error: String) {
                    // Server and transport errors both appear on the number field.
                    createError(mobile_number_et, error)
                }
            }, this))
    }

    private fun startSMSListener() {
        val mClient: SmsRetrieverClient = SmsRetriever.getClient(this) //this keyword is used for activity
        val mTask: Task<Void> = mClient.startSmsRetriever()
        // The success listener is empty, so only a failure to start is surfaced, as a long "Error"
        // toast.
        mTask.addOnSuccessListener(OnSuccessListener<Void?> {
        })
        mTask.addOnFailureListener(OnFailureListener {
            Toast.makeText(
                this,
                "Error",
                Toast.LENGTH_LONG
            ).show()
        })
    }

    private fun uaePassLinkUserData() {
        // Throws if no UAE_PASS_UUID has been stored, because the null read cannot be cast to
        // String.
        val uuid = Paper.book().read("UAE_PASS_UUID") as String
        val userMap = HashMap<String, Any>()
        userMap["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        userMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        userMap["userToken"] = Paper.book().read("USER_TOKEN", "")
        userMap["uaePassUUID"] = uuid
        userMap["dontLink"] = "0"
        userMap["deviceType"] = "Android"
        AuthRetroInstance.getApiService().uaePassLinkUserData(userMap)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val loginModel =
                        Gson().fromJson(response?.body().toString(), UAEPassSendOTPRespModel::class.java)
                    // Reuses the send-OTP response model and checks only its status field.
                    if (loginModel.status == "valid") {
                        navigationToDashboard()
                    } else {
                        createError(mobile_number_et, getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(error: String) {
                    createError(mobile_number_et, error)
                }
            }, this))
    }

    private fun navigationToDashboard() {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
