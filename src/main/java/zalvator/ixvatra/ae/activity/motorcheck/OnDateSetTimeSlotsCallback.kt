/*
 * Receives a list of time slots with a status string and, only when the status is "has_data",
 * hides the loading layout and fills the selectTimeSlot spinner with one label per slot. A second
 * list holds each slot's appointment time at the same position as its label. Both lists go to
 * TimeSlotSelectedListener, so spinner position n maps to value n.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.model.DataClasses.TimeSlots

import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner

class OnDateSetTimeSlotsCallback(private val activity: MotorcheckMakeAppointmentActivity): (ArrayList<TimeSlots>?, String) -> Unit {

    override fun invoke(data: ArrayList<TimeSlots>?, responseStatusTimeSlot: String) {
        // Both lists start with a placeholder entry so their indices stay aligned
        val timeSlotListText = arrayListOf<String>()
        timeSlotListText.add("Select a time slot")

        val timeSlotListValues = arrayListOf<String>()
        timeSlotListValues.add("")

        // Any other status leaves the loading view and the spinner unchanged; data is dereferenced
        // only here, so it must be non-null whenever the status is "has_data".
        if(responseStatusTimeSlot == "has_data") {
            activity.findViewById<RelativeLayout>(R.id.view_loading_time_slots_rl)?.visibility = View.GONE
            for (i in 0 until data!!.size) {
                timeSlotListValues.add(data[i].appointmentTime)
                // For example, label "9:00" with slotLeft 3 shows as "9:00 (3 slots left)", while
                // "9:00"'s appointmentTime goes into the values list.
                timeSlotListText.add("${data[i].label} (${data[i].slotLeft} slots left)")
            }

            // If the layout has no such spinner, the lists are built but never shown.
            if(activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot) != null) {
                val adapter = ArrayAdapter(
                    activity,
                    R.layout.spinner_textview, timeSlotListText
                )
                activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot).adapter = adapter
                activity.findViewById<AppCompatSpinner>(R.id.selectTimeSlot)
                    .onItemSelectedListener = TimeSlotSelectedListener(timeSlotListText, timeSlotListValues)
            }
        }

    }
}
