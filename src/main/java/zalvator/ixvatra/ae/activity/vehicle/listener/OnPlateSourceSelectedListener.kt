/*
 * Callback that receives one chosen PlateSourceDataModel from its caller.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

import zalvator.ixvatra.ae.model.vehicle.PlateSourceDataModel

interface OnPlateSourceSelectedListener {
    fun onPlateSourceSelected(selectedEmirate: PlateSourceDataModel)
}
