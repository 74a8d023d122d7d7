/*
 * Asks whether to link the account by hand after a UAE Pass login. Yes opens the mobile-number
 * screen. No sends a link request with dontLink set to "1" and opens the dashboard when the status
 * is "valid". The request reads the UAE Pass UUID, request token, session id and user token that
 * earlier screens stored in the Paper book.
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

import androidx.appcompat.widget.AppCompatEditText

import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_uaepass_manual_linking.*

import retrofit2.Response

class UAEPassManualLinkingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uaepass_manual_linking)
        initViews()
    }

    private fun initViews() {
        manual_linking_yes_button.setOnClickListener {
            // The context is set on AppUtilities first, and the redirect is called after it.
            AppUtilities.setContext(this)
            AppUtilities.redirectActivity(UAEPassMobileNumberActivity::class.java)
        }
        manual_linking_no_button.setOnClickListener {
            uaePassLinkUserData()
        }

    }

    private fun navigationToDashboard() {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun uaePassLinkUserData() {
        // Unlike the tokens below, this read has no default, so the cast throws if no UUID has
        // been stored.
        val uuid = Paper.book().read("UAE_PASS_UUID") as String
        val param = HashMap<String, Any>()
        param["apiToken"] =Paper.book().read("REQUEST_TOKEN", "")!!
        param["sessionId"] =Paper.book().read("SESSION_ID", "")!!
        param["userToken"] =Paper.book().read("USER_TOKEN", "")!!
        param["uaePassUUID"] =uuid
        // The "no" choice of this screen is sent as the string "1".
        param["dontLink"] ="1"
        param["deviceType"] ="Android"

        AuthRetroInstance.getApiService().uaePassLinkUserData(param).enqueue(RequestHandler(object: SetOnResponseListener{
            override fun <T> onSuccess(response: Response<T>?) {
                val resp = Gson().fromJson<UAEPassSendOTPRespModel>(response?.body().toString(), UAEPassSendOTPRespModel::class.java)
                // Any status other than the exact "valid" keeps the user on this screen with a
                // generic error.
                if(resp.status == "valid") {
                    navigationToDashboard()
                }
                else{
                    // The error is attached to the view with id mobile_number_et, looked up by id
                    // in this screen's layout.
                    createError(findViewById<AppCompatEditText>(R.id.mobile_number_et), getString(R.string.something_went_wrong))
                }
            }

            override fun onError(error: String) {
                createError(findViewById<AppCompatEditText>(R.id.mobile_number_et), error)
            }

        },this))

    }
}
