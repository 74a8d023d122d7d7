package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner

/**
 * Loads the models of the chosen brand into the model spinner.
 */
class BrandSelected(
    private val vehicleBrandIds: ArrayList<String>,
    private val activity: MotorcheckMakeAppointmentActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apiClass.getVehicleModelApi(vehicleBrandIds[position]) { models, status ->
            val names = ArrayList<String>()
            if (status == "has_data") {
                models!!.forEach { names.add(it.modelName) }
            }
            activity.findViewById<AppCompatSpinner>(R.id.selectVehicleModelSpinner)?.adapter =
                ArrayAdapter(activity, R.layout.spinner_textview, names)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
