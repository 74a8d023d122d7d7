/*
 * Screen that only inflates the add-vehicle layout when created; it holds its own API helper and a
 * Calendar set to the moment the activity object is built.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import android.os.Bundle
import java.util.Calendar

class MotorcheckAddVehicleActivity : BaseActivity() {
    val ApiClass = MotorcheckApiMethodClass()
    var cal: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)


    }
}
