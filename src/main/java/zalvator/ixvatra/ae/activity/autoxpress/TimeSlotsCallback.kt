/*
 * Fills the time-slot spinner of MakeAppointmentActivity from a fetched slot list, acting only
 * when the status is "has_data"; any other status leaves the views untouched. Labels and values
 * are built as parallel lists, index-aligned from the placeholder at position 0 onward. Both lists
 * go to TimeSlotSelectedListener, so a chosen spinner position maps back to its appointment time.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.DataClasses

import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class TimeSlotsCallback(private val activity: MakeAppointmentActivity) :
    Lambda<Unit>(2),
    Function2<ArrayList<DataClasses.TimeSlots>?, String, Unit> {
    override fun invoke(list: ArrayList<DataClasses.TimeSlots>?, responseStatusTimeSlot: String) {
        // First entry of both lists is the "nothing selected" placeholder
        val labelsList = ArrayList<String>()
        labelsList.add("Select a time slot")
        val valuesList = ArrayList<String>()
        valuesList.add("")
        when (responseStatusTimeSlot) {
            "has_data" -> {
                activity.findViewById<RelativeLayout>(R.id.relativeLayoutTimeSlot)?.visibility =
                    View.GONE
                // With status "has_data" the list must be non-null, or the !! throws.
                for (i in list!!.indices) {
                    valuesList.add(list[i].appointmentTime)
                    // For example, label "09:00" with slotLeft 3 shows as "09:00 (3 slots left)".
                    val item = list[i].label + " (" + list[i].slotLeft + " slots left)"
                    labelsList.add(item)
                }
                if (activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot) != null) {
                    val adapter =
                        ArrayAdapter(activity, R.layout.spinner_textview, labelsList)
                    activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot)?.adapter =
                        adapter
                    activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot)
                        ?.onItemSelectedListener = TimeSlotSelectedListener(labelsList, valuesList)
                }
            }
        }
    }
}
