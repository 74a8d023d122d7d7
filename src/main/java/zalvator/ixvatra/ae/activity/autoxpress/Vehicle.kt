/*
 * Builds the listeners of the appointment form's vehicle part. The vehicle list callback fills a
 * spinner with a placeholder, the customer's vehicles and a final new-vehicle entry, storing the
 * chosen id in Paper under SELECTED_VEHICLE_ID and showing or hiding the new-vehicle part.
 * Choosing a brand asks the form's backend for that brand's models, and the answer refills the
 * model spinner.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.app.Activity
import android.content.Context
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
     * The new-vehicle entry calls back into the activity's addNewVehicle.
     */
    fun vehicleListCallback(
        spinner: Spinner,
        activity: MakeAppointmentActivity,
        newVehicleDiv: LinearLayout
    ): (ArrayList<DataClasses.Vehicles>?, String) -> Unit = VehicleListLoaded(spinner, activity, newVehicleDiv) { activity.addNewVehicle() }

    /**
     * Model requests go through the activity's ApiClass; vehicleMakeId must match the brand
     * spinner's entries by position.
     */
    fun brandSelectedListener(
        vehicleMakeId: ArrayList<String>,
        activity: MakeAppointmentActivity
    ): AdapterView.OnItemSelectedListener = VehicleBrandSelected(vehicleMakeId, activity) { brandId, completion ->
        activity.ApiClass.getVehicleModelApi(brandId, completion)
    }
}

/**
 * Fills the vehicle spinner with the customer's vehicles after the "Select a Vehicle"
 * placeholder, plus a last entry for a new vehicle. A saved vehicle stores its id; the new
 * vehicle entry stores "" and opens the brand/model/year/VIN part of the form ([addNewVehicle]).
 * The AutoXpress and the Motorcheck appointment forms both use it.
 */
open class VehicleListLoaded(
    private val spinner: Spinner,
    private val context: Context,
    private val newVehicleDiv: LinearLayout,
    private val addNewVehicle: () -> Unit
) : (ArrayList<DataClasses.Vehicles>?, String) -> Unit {

    override fun invoke(list: ArrayList<DataClasses.Vehicles>?, status: String) {
        // labels and ids grow in step, so a spinner position maps to the id at the same index,
        // with position 0 as the placeholder.
        val labels = arrayListOf("Select a Vehicle")
        val ids = arrayListOf("")
        // On any other status the spinner shows only the placeholder and the new-vehicle entry.
        if (status == "has_data" && list != null) {
            for (vehicle in list) {
                labels.add(vehicle.vehicleBrand + " " + vehicle.vehicleModel + " " + vehicle.vehicleYear)
                ids.add(vehicle.vehicleId)
            }
        }
        // The new-vehicle entry has no id in ids and is found by being last: with two vehicles,
        // labels holds four entries and position 3 is the new-vehicle entry.
        labels.add("Add a New Vehicle")
        spinner.adapter = ArrayAdapter(context, R.layout.spinner_textview, labels)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions: 0 is the placeholder, 1 to size-2 are saved vehicles, size-1 is the
                // new vehicle.
                if (position == labels.size - 1) {
                    Paper.book().write(Constant.PAPER_TAG.SELECTED_VEHICLE_ID, "")
                    // addNewVehicle runs only when the part opens, so choosing the entry again
                    // while it is visible does not run it twice.
                    if (newVehicleDiv.visibility != View.VISIBLE) {
                        newVehicleDiv.visibility = View.VISIBLE
                        addNewVehicle()
                    }
                } else if (position > 0) {
                    Paper.book().write(Constant.PAPER_TAG.SELECTED_VEHICLE_ID, ids[position])
                    // Choosing a saved vehicle hides the new-vehicle part again.
                    newVehicleDiv.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}

/**
 * Loads the models of the chosen brand ([loadModels] asks the form's backend) into the model
 * spinner. The AutoXpress and the Motorcheck appointment forms both use it.
 */
open class VehicleBrandSelected(
    private val vehicleBrandIds: ArrayList<String>,
    private val activity: Activity,
    private val loadModels: (String, (ArrayList<DataClasses.VehicleModel>?, String) -> Unit) -> Unit
) : AdapterView.OnItemSelectedListener {

    /**
     * vehicleBrandIds must match the brand spinner's entries by position.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        loadModels(vehicleBrandIds[position]) { models, status ->
            val names = ArrayList<String>()
            // Any other status leaves names empty, which clears the model spinner.
            if (status == "has_data") {
                models!!.forEach { names.add(it.modelName) }
            }
            // The spinner is looked up on each answer; if the activity has no such view, the
            // models are dropped.
            activity.findViewById<AppCompatSpinner>(R.id.selectVehicleModelSpinner)?.adapter =
                ArrayAdapter(activity, R.layout.spinner_textview, names)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
