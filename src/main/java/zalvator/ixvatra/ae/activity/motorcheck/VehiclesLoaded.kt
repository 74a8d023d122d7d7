package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import io.paperdb.Paper

/**
 * Fills the vehicle spinner with the customer's vehicles after the "Select a Vehicle"
 * placeholder, plus a last entry for a new vehicle. A saved vehicle stores its id; the new vehicle
 * entry stores "" and opens the brand/model/year/VIN part of the form.
 */
class VehiclesLoaded(
    private val spinner: Spinner,
    private val activity: MotorcheckMakeAppointmentActivity,
    private val newVehicleDiv: LinearLayout
) : (ArrayList<DataClasses.Vehicles>?, String) -> Unit {

    override fun invoke(list: ArrayList<DataClasses.Vehicles>?, status: String) {
        val labels = arrayListOf("Select a Vehicle")
        val ids = arrayListOf("")
        if (status == "has_data" && list != null) {
            for (vehicle in list) {
                labels.add(vehicle.vehicleBrand + " " + vehicle.vehicleModel + " " + vehicle.vehicleYear)
                ids.add(vehicle.vehicleId)
            }
        }
        labels.add("Add a New Vehicle")
        spinner.adapter = ArrayAdapter(activity, R.layout.spinner_textview, labels)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == labels.size - 1) {
                    Paper.book().write(Constant.PAPER_TAG.SELECTED_VEHICLE_ID, "")
                    if (newVehicleDiv.visibility != View.VISIBLE) {
                        newVehicleDiv.visibility = View.VISIBLE
                        activity.addNewVehicle()
                    }
                } else if (position > 0) {
                    Paper.book().write(Constant.PAPER_TAG.SELECTED_VEHICLE_ID, ids[position])
                    newVehicleDiv.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
