/*
 * Launch screen that, when the network is up, waits DELAY_TIME milliseconds, requests an auth
 * token and routes on the reply. The reply leads to an update prompt, to ContainerActivity when a
 * SESSION_ID is stored, or to onboarding otherwise. Without network, a retry dialog re-runs
 * startInitialization. onDestroy removes the pending request so it cannot fire after the activity
 * is gone.
 */
package zalvator.ixvatra.ae.activity

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.login.OnBoardingActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.OnConnectivityChange
import zalvator.ixvatra.ae.helper.ServiceManager
import zalvator.ixvatra.ae.model.login.RequestTokenRespModel
import zalvator.ixvatra.ae.retrofit.AuthApiServices
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.dynamicanimation.animation.SpringForce

import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_splash.*

import retrofit2.Response

class SplashActivity : AppCompatActivity(), OnConnectivityChange {
    /**
     * Handler and Runnable are kept as fields so onDestroy can remove the posted request; both
     * stay null when no network was found.
     */
    private var _handler: Handler? = null

    private var _runnable: Runnable? = null
    private var intentExtraString: String? = null
    /**
     * Connectivity changes are only logged and do not restart initialization.
     */
    override fun onConnectDisconnect(status: Boolean) {
        Logger.showErrorLog("***********$status************")
    }

    private val DELAY_TIME = 2000
    private var PROGRESS_STEP = 50
    lateinit var springForce: SpringForce

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This runs before the extra is read, which still works because intentExtraString is only
        // used in the delayed token callback.
        startInitialization()
        intentExtraString = intent.getStringExtra("notificationType")
    }

    override fun onDestroy() {
        _runnable?.let { _handler?.removeCallbacks(it) }
        super.onDestroy()
    }

    fun startInitialization() {
        // If no app can handle the market URI, resolveActivity returns null and the click does
        // nothing.
        update_button.setOnClickListener {
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zalvator.ixvatra.ae"))
            if (viewIntent.resolveActivity(packageManager) != null) {
                startActivity(viewIntent)
            }
        }
        if (ServiceManager(this@SplashActivity).isNetworkAvailable) {
            _handler = Handler()
            _runnable = Runnable { requestToken() }
            if (_handler != null) _handler!!.postDelayed(_runnable!!, DELAY_TIME.toLong())
        } else {
            // Retry rechecks the network and either posts the request or shows this dialog again.
            Dialogs.singleButtonDialog(this@SplashActivity, R.string.please_check_your_network_connection, R.string.retry, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                override fun onOkClick() {
                    startInitialization()
                }
            })
        }
    }

    private fun requestToken() {
        val param = HashMap<String, String>()
        param["apiKey"] = AuthApiServices.API_KEY
        param["username"] = AuthApiServices.USERNAME
        param["password"] = AuthApiServices.PASSWORD
        param["deviceType"] = "Android"

        AuthRetroInstance.getApiService().requestToken(param).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val gson = Gson()

                // The body is turned into a string and parsed again, so its toString must give
                // JSON matching RequestTokenRespModel.
                val tokenResponse: RequestTokenRespModel = gson.fromJson(response?.body().toString(), RequestTokenRespModel::class.java)

                // The token is written before the status check, so it is stored even when the
                // status is not valid.
                Paper.book().write("REQUEST_TOKEN", (tokenResponse as RequestTokenRespModel).token)
                // Only the exact status "valid" goes on; any other status shows the server error
                // and leaves the user here.
                if((tokenResponse as RequestTokenRespModel).status=="valid"){
                    // Server requires a newer app version than this build
                    if(70 < (tokenResponse as RequestTokenRespModel).versions.android.toInt()){
                        // For example, "71" reaches this branch and keeps the activity open with
                        // the update button, while "70" goes on to routing; toInt throws if the
                        // value is not a whole number.
                        error_tv.visibility = View.VISIBLE
                        update_button.visibility = View.VISIBLE
                        error_tv.text = getString(R.string.version_error)
                    }else {
                        // Both branches finish this activity, so back does not return to the
                        // splash.
                        if (Paper.book().contains("SESSION_ID")) {
                            AppUtilities.setContext(this@SplashActivity)
                            startActivity(Intent(this@SplashActivity, ContainerActivity::class.java).putExtra("notificationType", intentExtraString))
                            this@SplashActivity.finish()
                        } else {
                            AppUtilities.setContext(this@SplashActivity)
                            AppUtilities.redirectActivity(OnBoardingActivity::class.java)
                            this@SplashActivity.finish()
                        }
                    }
                }else{
                    error_tv.visibility = View.VISIBLE
                    error_tv.text = getString(R.string.server_error)
                }
            }

            // Request failures show the same server error text, with no automatic retry.
            override fun onError(error: String?) {
                error_tv.visibility = View.VISIBLE
                error_tv.text = getString(R.string.server_error)


            }
        },this@SplashActivity,false))
    }
}
