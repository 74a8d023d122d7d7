package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner

import io.paperdb.Paper

/**
 * Callbacks of the appointment form's vehicle part.
 */
object Vehicle {

    /**
     * Fills the vehicle spinner with the customer's vehicles after the "Select a Vehicle"
     * placeholder, plus a last entry for a new vehicle. A saved vehicle stores its id; the new
     * vehicle entry stores "" and opens the brand/model/year/VIN part of the form.
     */
    fun vehicleListCallback(
        spinner: Spinner,
        activity: MakeAppointmentActivity,
        newVehicleDiv: LinearLayout
    ): (ArrayList<DataClasses.Vehicles>?, String) -> Unit = { list, status ->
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

    /**
     * Loads the models of the chosen brand into the model spinner.
     */
    fun brandSelectedListener(
        vehicleMakeId: ArrayList<String>,
        activity: MakeAppointmentActivity
    ): AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            activity.ApiClass.getVehicleModelApi(vehicleMakeId[position]) { models, status ->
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
}
