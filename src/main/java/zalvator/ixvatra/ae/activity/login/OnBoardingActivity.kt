/*
 * Shows the first-run screen, whose get-started button opens LoginOptionActivity and closes this
 * screen.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.AppUtilities

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton

class OnBoardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.button_get_started).setOnClickListener {
            AppUtilities.setContext(this@OnBoardingActivity)
            AppUtilities.redirectActivity(LoginOptionActivity::class.java)
            // Finishing here keeps this screen out of the back stack, so Back from the login
            // options does not return to it.
            finish()
        }
    }
}
