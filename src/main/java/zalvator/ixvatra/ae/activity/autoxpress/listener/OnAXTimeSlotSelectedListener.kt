/*
 * Callback that receives the chosen time slot as an AXSlotDataModel.
 */
package zalvator.ixvatra.ae.activity.autoxpress.listener

import zalvator.ixvatra.ae.model.ax.AXSlotDataModel

interface OnAXTimeSlotSelectedListener {
  fun onTimeSlotSelected(selectedEmirate: AXSlotDataModel)
}
