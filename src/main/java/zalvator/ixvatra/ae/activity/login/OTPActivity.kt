/*
 * Collects a mobile number and starts phone sign-in or sign-up, or a sign-up through
 * UAEPassController, then moves on to the next screen. The mode comes from the stored LOGIN_TYPE.
 * onCreate reads it once into loginType, and both the send button and the network callbacks check
 * it. Phone requests chain through login, checkMobileExists and registerNewUser, and their results
 * are saved in Paper before OTPVerifyActivity opens. The UAEPassController path fetches a profile
 * and sends it to the server with uaePassCheckUserData, then stores the returned user and session,
 * signs in to Firebase anonymously and opens ContainerActivity as a fresh task.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.model.login.LoginRespModel
import zalvator.ixvatra.ae.model.login.MobileExistRespModel
import zalvator.ixvatra.ae.model.login.RegisterNewRespModel
import zalvator.ixvatra.ae.model.uaepass.UAEPassRequestModels
import zalvator.ixvatra.ae.model.uaepass.UaePassCheckUserDataRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import ae.belvatro.libraryuaepass.UAEPassAccessTokenCallback
import ae.belvatro.libraryuaepass.UAEPassController
import ae.belvatro.libraryuaepass.UAEPassProfileCallback
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.hbb20.CountryCodePicker

import io.paperdb.Paper

import retrofit2.Response

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class OTPActivity : BaseActivity() {
    /**
     * The mode is read from storage in onCreate and defaults to SIGNIN when nothing is stored. It
     * is not re-read when callbacks write LOGIN_TYPE, so it keeps the mode the screen opened with
     * for the whole request chain.
     */
    private var loginType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_otp)
        // Starts SmsRetriever so an incoming verification SMS can be captured while the user moves
        // on to the verify step. A failure only shows a toast, and the screen works as before.
        startSMSListener()
        loginType = Paper.book().read("LOGIN_TYPE", "SIGNIN")
        // Only the exact value SIGNUP changes the layout: the UAEPassController row appears and
        // the button and title switch to the sign-up text. Any other stored value keeps the
        // sign-in layout.
        if (loginType.equals("SIGNUP")){
            findViewById<LinearLayout>(R.id.sign_up_uaepass_ll).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.send_button).setText(R.string.sign_up)
            findViewById<AppCompatTextView>(R.id.title_tv).setText(R.string.sign_up)
        }
        initViews()
    }

    private fun initViews() {
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
        findViewById<AppCompatButton>(R.id.send_button).setOnClickListener {
            if (validateField()){
                // Stores the full number as the country code followed by the nine typed digits, so
                // 971 and 501234567 give 971501234567. It is written before any request runs, so
                // the stored value is set even if the request later fails.
                Paper.book().write("USER_MOBILE_NUMBER", findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_et).text)
                // Sign-up first checks whether the number already exists, while sign-in tries
                // login directly. Each path can fall through to the other request when the server
                // does not answer valid.
                if (loginType.equals("SIGNUP"))
                    checkMobileExists()
                else login()
            }
        }
        // This button goes straight to the profile request. It does not call uaePassLogin, so no
        // separate access-token step runs first.
        findViewById<AppCompatImageView>(R.id.sign_up_uaepass_button).setOnClickListener {
            uaePassProfile()
        }
    }

    /**
     * The checks run in order and stop at the first failure, which sets a single error on the
     * field: empty, then a length other than nine, then a leading zero. So 0501234567 fails on
     * length because it has ten characters, while 050123456 fails on the leading zero.
     */
    private fun validateField(): Boolean {
        var canProceed = true
        if (findViewById<AppCompatEditText>(R.id.mobile_number_et).text.toString().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.mobile_number_et).error = getString(R.string.sign_in_error_mobile_1)
            canProceed = false
        } else if (findViewById<AppCompatEditText>(R.id.mobile_number_et).text.toString().length != 9){
            findViewById<AppCompatEditText>(R.id.mobile_number_et).error = getString(R.string.sign_in_error_mobile_3)
            canProceed = false
        } else if (findViewById<AppCompatEditText>(R.id.mobile_number_et).text.toString().startsWith("0")) {
            findViewById<AppCompatEditText>(R.id.mobile_number_et).error = getString(R.string.sign_in_error_mobile_2)
            canProceed = false
        }
        return canProceed
    }

    /**
     * Requests an OTP for the entered number. The body has the same keys as checkMobileExists and
     * registerNewUser, and apiToken and fcmToken fall back to empty strings when nothing is
     * stored.
     */
    private fun login(){
        val jsonObject = HashMap<String, Any>()
        jsonObject["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        jsonObject["mobile"] = findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_et).text
        jsonObject["fcmToken"] = Paper.book().read("fcm_token", "")
        jsonObject["deviceType"] = "Android"
        AuthRetroInstance.getApiService().login(jsonObject).enqueue(
                RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        // The body is turned into text with toString, and that text is parsed by
                        // Gson into LoginRespModel.
                        val loginRespModel = Gson().fromJson(
                                response?.body().toString(), LoginRespModel::class.java
                        )
                        // When the status is valid, the OTP token and session id are saved and
                        // LOGIN_TYPE is set to SIGNIN before OTPVerifyActivity opens. Otherwise
                        // sign-up shows a generic error, while sign-in falls back to
                        // checkMobileExists, which can register the number instead.
                        if (loginRespModel.status.equals("valid")) {
                            Paper.book().write("LOGIN_TYPE", "SIGNIN")
                            Paper.book().write("OTP_TOKEN", loginRespModel.otp)
                            Paper.book().write("SESSION_ID", loginRespModel.sessionId)
                            AppUtilities.setContext(this@OTPActivity)
                            AppUtilities.redirectActivity(OTPVerifyActivity::class.java)
                        } else if (loginType.equals("SIGNUP")) createError(
                                findViewById(R.id.mobile_number_et),
                                getString(R.string.something_went_wrong)
                        ) else checkMobileExists()

                    }

                    override fun onError(error: String) {
                        createError(
                            findViewById(R.id.mobile_number_et),
                            error
                        )
                    }
                }, this))
    }

    /**
     * valid leads to registerNewUser, and invalid leads back to login only in sign-up mode. login
     * falls back here only in sign-in mode, and this method calls login only in sign-up mode. So
     * the two methods can call each other at most once per tap.
     */
    private fun checkMobileExists(){
        val jsonObject = HashMap<String, Any>()
        jsonObject["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        jsonObject["mobile"] = findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_et).text
        jsonObject["fcmToken"] = Paper.book().read("fcm_token", "")
        jsonObject["deviceType"] = "Android"
        AuthRetroInstance.getApiService().checkMobileExists(jsonObject).enqueue(
                RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val existRespModel = Gson().fromJson(
                                response?.body().toString(), MobileExistRespModel::class.java
                        )
                        if (existRespModel.status.equals("valid")) {
                            registerNewUser()
                        } else if (existRespModel.status.equals("invalid")) {
                            if (loginType.equals("SIGNUP")) login()
                            else createError(
                                    findViewById(R.id.mobile_number_et),
                                    getString(R.string.something_went_wrong)
                            )
                        } else  createError(
                                findViewById(R.id.mobile_number_et),
                                getString(R.string.something_went_wrong)
                        )

                    }

                    override fun onError(error: String) {
                        createError(
                            findViewById(R.id.mobile_number_et),
                            error
                        )
                    }
                }, this))
    }
    /**
     * Registers the number and, on valid, saves the OTP token and sets LOGIN_TYPE to SIGNUP before
     * opening OTPVerifyActivity. Unlike login, it stores no session id here.
     */
    private fun registerNewUser(){
        val jsonObject = HashMap<String, Any>()
        jsonObject["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        jsonObject["mobile"] = findViewById<CountryCodePicker>(R.id.getOtp_countryCodePicker).selectedCountryCode + findViewById<AppCompatEditText>(R.id.mobile_number_et).text
        jsonObject["fcmToken"] = Paper.book().read("fcm_token", "")
        jsonObject["deviceType"] = "Android"
        AuthRetroInstance.getApiService().registerNewUser(jsonObject).enqueue(
                RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val registerNewRespModel = Gson().fromJson(
                                response?.body().toString(), RegisterNewRespModel::class.java
                        )
                        if (registerNewRespModel.status.equals("valid")) {
                            Paper.book().write("OTP_TOKEN", registerNewRespModel.otp)
                            Paper.book().write("LOGIN_TYPE", "SIGNUP")
                            AppUtilities.setContext(this@OTPActivity)
                            AppUtilities.redirectActivity(OTPVerifyActivity::class.java)
                        } else  createError(
                                findViewById(R.id.mobile_number_et),
                                getString(R.string.something_went_wrong)
                        )

                    }

                    override fun onError(error: String) {
                        createError(
                            findViewById(R.id.mobile_number_et),
                            error
                        )
                    }
                }, this))
    }
    private fun startSMSListener() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        }
        task.addOnFailureListener { Toast.makeText(this, "Error", Toast.LENGTH_LONG).show() }
    }

    /**
     * Requests an access token using the ixvatra_app_signup string. On success it goes on to
     * uaePassProfile. The error text it receives is never shown, only a fixed toast message.
     */
    private fun uaePassLogin(){
        val accessTokenRequest = UAEPassRequestModels.getAuthenticationRequestModel(this,"ixvatra_app_signup")
        UAEPassController.getAccessToken(this, accessTokenRequest,
                object : UAEPassAccessTokenCallback {
                    override fun getToken(accessToken: String?, state: String, error: String?) {
                        if (error != null) {
                            Toast.makeText(
                                    this@OTPActivity,
                                    "Error while getting access token",
                                    Toast.LENGTH_SHORT
                            )
                                    .show()
                        } else {
                            Toast.makeText(
                                    this@OTPActivity,
                                    "Access Token Received",
                                    Toast.LENGTH_SHORT
                            )
                                    .show()
                            uaePassProfile()
                        }
                    }
                }
        )
    }
    private fun uaePassProfile() {
        // Passes the same ixvatra_app_signup string that handleIntent compares against a URI
        // scheme. That is why an intent with that scheme, arriving in onNewIntent, is handed back
        // to UAEPassController.resume.
        val profileRequestModel = UAEPassRequestModels.getProfileRequestModel(this,"ixvatra_app_signup")
        UAEPassController.getUserProfile(this, profileRequestModel,
                object : UAEPassProfileCallback {
                    override fun getProfile(
                            profileModel: ProfileModel?,
                            state: String,
                            error: String?
                    ) {
                        // The four listed codes show the cancelled dialog, and a null error means
                        // success. Any other error string matches no branch, so nothing is shown
                        // and no request follows.
                        when (error) {
                            "login_required", "access_denied", "cancelledOnApp", "invalid_request" -> {
                                Dialogs.singleButtonDialogIUAEPASS(
                                        this@OTPActivity,
                                        R.string.uaepass_cancelled_on_app,
                                        R.string.ok,
                                        null
                                )
                            }
                            null -> {
                                // The whole profile is serialized to JSON for the server. The uuid
                                // is stored separately only when the model is non-null, but the
                                // check request is sent in either case.
                                val profileData = Gson().toJson(profileModel)
                                if (profileModel != null) {
                                    Paper.book().write("UAE_PASS_UUID",profileModel.uuid)
                                }
                                uaePassCheckUserData(profileData)
                            }
                        }
                    }
                })
    }

    private fun clearData() {
        // Removes all WebView cookies, and the flush writes that removal to storage at once
        // instead of waiting.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Intents delivered to the running instance go to handleIntent. onCreate never inspects the
     * intent that launched it, so only this path resumes UAEPassController.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            val uri: Uri = intent.data!!
            // Only URIs whose scheme equals ixvatra_app_signup, the string given to the request
            // models, are passed to UAEPassController.resume as the full data string. Any other
            // intent is ignored.
            if ("ixvatra_app_signup" == uri.scheme) {
                UAEPassController.resume(intent.dataString)
            }
        }
    }

    /**
     * Sends the profile JSON as userData. On valid, the user token, the whole data model and the
     * session id are stored before the Firebase step. Errors are shown on base_view rather than on
     * the mobile field, because this path never uses the typed number.
     */
    private fun uaePassCheckUserData(uaePassProfileData: String){
        val jsonObject = HashMap<String, Any>()
        jsonObject["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        jsonObject["userData"] = uaePassProfileData
        jsonObject["fcmToken"] = Paper.book().read("fcm_token", "")
        jsonObject["deviceType"] = "Android"
        AuthRetroInstance.getApiService().uaePassCheckUserData(jsonObject).enqueue(
                RequestHandler(object : SetOnResponseListener {
                    override fun <T> onSuccess(response: Response<T>?) {
                        val loginUAEPassModel = Gson().fromJson(
                                response?.body().toString(), UaePassCheckUserDataRespModel::class.java
                        )
                        if (loginUAEPassModel.status.equals("valid")) {
                            Paper.book().write("USER_TOKEN", loginUAEPassModel.data!!.userToken)
                            Paper.book().write("USER_MODEL", loginUAEPassModel.data)
                            Paper.book().write("SESSION_ID", loginUAEPassModel.sessionId)
                            createAccountInFirebase()
                        } else createError(
                                findViewById(R.id.base_view),
                                getString(R.string.something_went_wrong)
                        )


                    }

                    override fun onError(error: String) {
                        createError(
                                findViewById(R.id.base_view),
                                error
                        )
                    }
                }, this))
    }

    private fun createAccountInFirebase() {
        // Anonymous Firebase sign-in runs only after the server has accepted the user. Its uid is
        // stored as FirebaseId before the next screen starts.
        FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        //store the Firebase user id
                        val user = FirebaseAuth.getInstance().currentUser
                        val firebaseId = user!!.uid
                        Paper.book().write("FirebaseId", firebaseId)
                        val forgetPasswordIntent = Intent(this, ContainerActivity::class.java)
                        // Using NEW_TASK with CLEAR_TASK removes this screen and the earlier ones
                        // from the back stack, so Back from ContainerActivity does not return to
                        // the login flow.
                        forgetPasswordIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(forgetPasswordIntent)
                    } else {
                        // On failure, a MotionToast and a Snackbar on base_view show the same
                        // message. The user stays on this screen, and nothing stored by
                        // uaePassCheckUserData is removed.
                        MotionToast.createToast(
                                this,
                                getString(R.string.error),
                                getString(R.string.something_went_wrong),
                                MotionToastStyle.ERROR,
                                MotionToast.GRAVITY_BOTTOM,
                                MotionToast.LONG_DURATION,
                                ResourcesCompat.getFont(this, R.font.neo_sans_pro_regular)
                        )
                        Snackbar.make(
                                findViewById<View>(R.id.base_view) as ConstraintLayout,
                                getString(R.string.something_went_wrong),
                                Snackbar.LENGTH_LONG
                        )
                                .show()
                    }
                }
    }
}
