/*
 * Builds the callback that fills the appointment form's service spinner when the services request
 * answers, and stores the id of the chosen service in Paper under SELECTED_SERVICE_ID.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import io.paperdb.Paper

object Service {

    /**
     * The activity serves as the adapter's context.
     */
    fun servicesCallback(
        spinner: Spinner,
        activity: MakeAppointmentActivity
    ): (ArrayList<DataClasses.Services>?, String) -> Unit = ServicesLoaded(spinner, activity)
}

/**
 * Fills the service spinner; the chosen service's id is stored for the submit. The AutoXpress and
 * the Motorcheck appointment forms both use it.
 */
class ServicesLoaded(
    private val spinner: Spinner,
    private val context: Context
) : (ArrayList<DataClasses.Services>?, String) -> Unit {

    override fun invoke(list: ArrayList<DataClasses.Services>?, status: String) {
        // Any other status, or a null list, leaves the spinner as it was, with its old adapter and
        // listener.
        if (status == "has_data" && list != null) {
            val labels = ArrayList<String>()
            for (service in list) {
                // Label positions match list positions, which the listener relies on; e.g. a
                // service named Wash priced 50 shows as "Wash (50)".
                labels.add(service.serviceName + " (" + service.servicePrice + ")")
            }
            spinner.adapter = ArrayAdapter(context, R.layout.spinner_textview, labels)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Spinners also report the item they select by themselves once the adapter is
                    // set, so the first service's id is stored even if the user never touches the
                    // spinner.
                    Paper.book().write(Constant.PAPER_TAG.SELECTED_SERVICE_ID, list[position].serviceId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }
}
