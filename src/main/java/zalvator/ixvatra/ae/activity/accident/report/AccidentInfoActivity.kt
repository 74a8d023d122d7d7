/*
 * Accepting deletes six Paper keys, covering vehicle, vehicle details and vehicle photo for both
 * the faulty and the non-faulty side, so none of them is set when the flow moves on. It then hands
 * this activity to AppUtilities and redirects to AccidentFaultyConfirmActivity. The back button
 * goes through onBackPressed.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.AppUtilities

import android.os.Bundle
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton

import io.paperdb.Paper

class AccidentInfoActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_info)
        initViews()
    }

    private fun initViews() {

        findViewById<AppCompatButton>(
            R.id.accept_button)
            .setOnClickListener {
                Paper.book().delete("SELECTED_FAULTY_VEHICLE_DETAILS")
                Paper.book().delete("SELECTED_NON_FAULTY_VEHICLE_DETAILS")
                Paper.book().delete("SELECTED_FAULTY_VEHICLE_PHOTO")
                Paper.book().delete("SELECTED_NON_FAULTY_VEHICLE_PHOTO")
                Paper.book().delete("SELECTED_FAULTY_VEHICLE")
                Paper.book().delete("SELECTED_NON_FAULTY_VEHICLE")

                AppUtilities.setContext(this)
                AppUtilities.redirectActivity(AccidentFaultyConfirmActivity::class.java)
            }

        findViewById<ImageButton>(R.id.back_button)
            .setOnClickListener {
                onBackPressed()
            }
    }

}
