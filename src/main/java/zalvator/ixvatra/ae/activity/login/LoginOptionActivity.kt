/*
 * Offers sign-in and sign-up by OTP and sign-in through UAE PASS. The OTP buttons store LOGIN_TYPE
 * in Paper and open OTPActivity. The UAE PASS button asks the library for the user's profile,
 * stores its uuid, serializes the profile with Gson and posts it to the backend along with the
 * stored request and FCM tokens. A "valid" reply stores the user token, model and session id, then
 * an anonymous Firebase sign-in stores FirebaseId and routes to the linking screen or the
 * dashboard. onNewIntent hands "ixvatra_app" redirects back to the library so a pending UAE PASS
 * request can resume.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.model.uaepass.UAEPassRequestModels
import zalvator.ixvatra.ae.model.uaepass.UaePassCheckUserDataRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback
import ae.belvatro.libraryuaepass.UAEPassAccessTokenCallback
import ae.belvatro.libraryuaepass.UAEPassController
import ae.belvatro.libraryuaepass.UAEPassProfileCallback
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import io.paperdb.Paper
import retrofit2.Response
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class LoginOptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_option)
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.sign_in_button).setOnClickListener {
            // The context is set on AppUtilities just before each redirectActivity call, here and
            // in navigationToLinkingScreen.
            AppUtilities.setContext(this@LoginOptionActivity)
            // The sign-in and sign-up buttons differ only in the LOGIN_TYPE value written before
            // opening the same OTPActivity.
            Paper.book().write("LOGIN_TYPE", "SIGNIN")
            AppUtilities.redirectActivity(OTPActivity::class.java)
        }
        findViewById<AppCompatButton>(R.id.sign_up_button).setOnClickListener {
            AppUtilities.setContext(this@LoginOptionActivity)
            Paper.book().write("LOGIN_TYPE", "SIGNUP")
            AppUtilities.redirectActivity(OTPActivity::class.java)
        }
        findViewById<AppCompatImageView>(R.id.sign_in_uaepass_button).setOnClickListener {
            // UAE PASS sign-in starts at the profile request, whose result feeds
            // uaePassCheckUserData.
            uaePassProfile()
        }
        findViewById<AppCompatButton>(R.id.clear_uaepass_button).setOnClickListener {
            clearData()
        }

    }
    private fun getCode() {
        val uaePassAccessTokenRequestModel = UAEPassRequestModels.getAuthenticationRequestModel(this@LoginOptionActivity, "ixvatra_app")
        UAEPassController.getAccessCode(
            this@LoginOptionActivity,
            uaePassAccessTokenRequestModel,
            object : UAEPassAccessCodeCallback {
                override fun getAccessCode(code: String?, error: String?) {
                    if (error != null) {
                        Toast.makeText(this@LoginOptionActivity, "Error while getting access token", Toast.LENGTH_SHORT).show()
                        return
                    }

                    Toast.makeText(this@LoginOptionActivity, "Access Code Received", Toast.LENGTH_SHORT).show()

                }
            })
    }
    private fun uaePassLogin() {
        val uaePassAccessTokenRequestModel = UAEPassRequestModels.getAuthenticationRequestModel(this@LoginOptionActivity, "ixvatra_app")
        UAEPassController.getAccessToken(
            this@LoginOptionActivity,
            uaePassAccessTokenRequestModel,
            object : UAEPassAccessTokenCallback {
                override fun getToken(accessToken: String?, state: String, error: String?) {
                    if (error != null) {
                        Toast.makeText(this@LoginOptionActivity, "Error while getting access token", Toast.LENGTH_SHORT).show()
                        return
                    }

                    Toast.makeText(this@LoginOptionActivity, "Access Token Received", Toast.LENGTH_SHORT).show()

                    uaePassProfile()
                }
            })
    }

     private fun uaePassProfile() {
        // The request model uses the "ixvatra_app" scheme, the same one handleIntent matches on
        // incoming redirects.
        val model = UAEPassRequestModels.getProfileRequestModel(this@LoginOptionActivity, "ixvatra_app")
        UAEPassController.getUserProfile(this@LoginOptionActivity, model,
            object : UAEPassProfileCallback {
                override fun getProfile(profileModel: ProfileModel?, state: String, error: String?) {
                    if (error != null) {
                        // Only these errors show the cancelled dialog; any other error is ignored.
                        when (error) {
                            "login_required", "access_denied" -> {
                            }
                            "cancelledOnApp" -> {
                            }
                            "invalid_request" -> {
                            }
                            else -> return
                        }
                        // Every error that gets past the when shows the same cancelled-on-app
                        // message with a single OK button, whichever branch matched.
                        Dialogs.singleButtonDialogIUAEPASS(
                            this@LoginOptionActivity,
                            R.string.uaepass_cancelled_on_app, R.string.ok, null
                        )
                    } else {
                        val gson = Gson()
                        // The whole profile, serialized to JSON, is what the backend receives as
                        // userData; a null profile serializes to the JSON literal null.
                        val dataUaePass = gson.toJson(profileModel)

                        if (profileModel != null) {
                            // The uuid is stored only when a profile arrived, but the backend
                            // check below runs either way.
                            Paper.book().write("UAE_PASS_UUID", profileModel.uuid)
                        }

                        uaePassCheckUserData(dataUaePass)
                    }
                }
            })
    }



    private fun clearData(){
        // removeAllCookies runs asynchronously with an empty callback, and flush then writes the
        // cookie store's current state to persistent storage.
        CookieManager.getInstance().removeAllCookies { value -> }
        CookieManager.getInstance().flush()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
    /**
     * Intents without data are ignored, and data with any other scheme is dropped instead of being
     * resumed.
     */
    private fun handleIntent(intent: Intent?) {

        if (intent != null && intent.data != null) {
            // Only redirects using the "ixvatra_app" scheme, the same one passed when building the
            // UAE PASS requests, are handed back to the library.
            if ("ixvatra_app" == intent.data!!.scheme) {
                UAEPassController.resume(intent.dataString)
            }
        }
    }

    private fun uaePassCheckUserData(uaePassProfileData: String) {
        // Request body: the stored request token, the profile JSON, the stored FCM token and a
        // fixed device type.
        val map = HashMap<String, Any>()
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        map["userData"] = uaePassProfileData
        map["fcmToken"] = Paper.book().read("fcm_token", "")
        map["deviceType"] = "Android"
        val call = AuthRetroInstance.getApiService().uaePassCheckUserData(map)
        val handler: RequestHandler<UaePassCheckUserDataRespModel> =
            RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val gson = Gson()
                    val responseModel: UaePassCheckUserDataRespModel =
                        gson.fromJson(response?.body().toString(), UaePassCheckUserDataRespModel::class.java)
                    // Only status "valid" counts as success; any other status shows the generic
                    // error on base_view.
                    if (responseModel.status == "valid") {

                        Paper.book().write("USER_TOKEN", responseModel.data!!.userToken)
                        Paper.book().write("USER_MODEL", responseModel.data)

                        // Token, user model and session id are all written before the Firebase
                        // sign-in, so they stay stored even if that sign-in then fails.
                        Paper.book().write("SESSION_ID", responseModel.sessionId)

                        // The UUID and new-user flag from the backend reply, not from the UAE PASS
                        // profile, decide where navigation goes once Firebase sign-in completes.
                        createAccountInFirebase(responseModel.uaePassUUID, responseModel.isNewUser())
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String?) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }
            }, this)
        // enqueue runs the call asynchronously, and the handler passes the outcome to the listener
        // above.
        call.enqueue(handler)
    }


    private fun createAccountInFirebase(uaePassUUID: String, isNewUser: Int) {
        // Each UAE PASS login signs in to Firebase anonymously; the completion listener is bound
        // to this activity, so it is removed if the activity stops first.
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val firebaseUser = FirebaseAuth.getInstance().currentUser!!
                    val firebaseId = firebaseUser.uid

                    // FirebaseId holds the anonymous user's uid, and navigation happens only after
                    // it is stored.
                    Paper.book().write("FirebaseId", firebaseId)
                    navigationToScreenUAEPASS(uaePassUUID, isNewUser)
                } else {
                    // If sign in fails, display a message to the user.
                    MotionToast.createToast(this,
                        getString( R.string.error),
                        getString(R.string.something_went_wrong),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(this, R.font.neo_sans_pro_regular))

                    // A failed sign-in shows both a toast and a snackbar and leaves the user on
                    // this screen.
                    Snackbar.make(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.something_went_wrong),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
    }

    /**
     * Traced cases: isNewUser 1 goes to linking whatever the uuid; isNewUser 0 with "abc" goes to
     * the dashboard; isNewUser 0 with a null or empty uuid goes to linking. Only an existing user
     * with a uuid reaches the dashboard.
     */
    private fun navigationToScreenUAEPASS(uaePassUUID: String?, isNewUser: Int) {
        if (isNewUser == 1) {
            navigationToLinkingScreen()
        } else {
            if (uaePassUUID.isNullOrEmpty()) {
                navigationToLinkingScreen()
            } else {
                navigationToDashboard()
            }
        }
    }

    private fun navigationToLinkingScreen() {
        AppUtilities.setContext(this@LoginOptionActivity)
        AppUtilities.redirectActivity(UAEPassManualLinkingActivity::class.java)
    }
    private fun navigationToDashboard() {
        val activity = Intent(this, ContainerActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK clears this activity and the rest of the task, so
            // Back from the dashboard does not return to the login screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(activity)
    }
}
