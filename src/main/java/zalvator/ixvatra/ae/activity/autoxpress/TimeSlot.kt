/*
 * Wraps a TimeSlotsCallback for the form in the (list, status) lambda that the time slot request
 * calls.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.model.DataClasses

object TimeSlot {

    fun timeSlotCallback(activity: MakeAppointmentActivity): (ArrayList<DataClasses.TimeSlots>?, String) -> Unit {
        val callback = TimeSlotsCallback(activity)
        return { list, status -> callback.invoke(list, status) }
    }
}
