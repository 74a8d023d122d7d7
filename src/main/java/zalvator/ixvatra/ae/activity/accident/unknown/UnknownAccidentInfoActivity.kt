/*
 * Shows the information screen for an accident involving an unknown vehicle. Accepting first
 * deletes the four stored unknown-vehicle keys, so the next flow starts empty, and then opens
 * AccidentUnknownActivity. Back simply closes this screen.
 */
package zalvator.ixvatra.ae.activity.accident.unknown

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import io.paperdb.Paper

class UnknownAccidentInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_unknown_info)
        initViews()
    }

    private fun initViews() {
        val acceptButton: AppCompatButton = findViewById(R.id.accept_button)
        acceptButton.setOnClickListener { view: View? ->
            Paper.book().delete("SELECTED_ACC_UNKNOWN_VEHICLE")
            Paper.book().delete("SELECTED_UNKNOWN_VEHICLE_IMAGES")
            Paper.book().delete("SELECTED_UNKNOWN_LOCATION")
            Paper.book().delete("SELECTED_UNKNOWN_LOCATION_TEXT")
            // AppUtilities needs its context set before redirectActivity is called. This screen is
            // not finished here, so Back from the next screen returns to it.
            AppUtilities.setContext(this)
            AppUtilities.redirectActivity(AccidentUnknownActivity::class.java)
        }
        val backButton: ImageButton = findViewById(R.id.back_button)
        backButton.setOnClickListener { view: View? ->
            onBackPressed()
        }
    }
}
