/*
 * Shows the accident e-service screen, where accept sends the user to OTPActivity through
 * AppUtilities and back uses the default back handling.
 */
package zalvator.ixvatra.ae.activity.accident

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.login.OTPActivity
import zalvator.ixvatra.ae.helper.AppUtilities

import android.os.Bundle

import kotlinx.android.synthetic.main.activity_accident_eservice.*

class AccidentEServiceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_eservice)
        initViews()
    }

    private fun initViews() {
        accept_button.setOnClickListener {
            // The context is set on every click just before the redirect, in the same order used
            // elsewhere in the app.
            AppUtilities.setContext(this)
            AppUtilities.redirectActivity(OTPActivity::class.java)
        }
        back_button.setOnClickListener {
            onBackPressed()
        }
    }
}
