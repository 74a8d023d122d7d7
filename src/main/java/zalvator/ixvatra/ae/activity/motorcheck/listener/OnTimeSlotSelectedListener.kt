/*
 * Callback passing the MCTimeSlotDataModel a user picked from a list.
 */
package zalvator.ixvatra.ae.activity.motorcheck.listener

import zalvator.ixvatra.ae.model.mc.MCTimeSlotDataModel

interface OnTimeSlotSelectedListener {

    fun onTimeSlotSelected(selectedEmirate: MCTimeSlotDataModel)

}
