/*
 * Callback that receives one chosen PlateSourceColorDataModel from its caller.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

import zalvator.ixvatra.ae.model.vehicle.PlateSourceColorDataModel

interface OnPlateSourceColorSelectedListener {
    fun onPlateSourceColorSelected(selectedEmirate: PlateSourceColorDataModel)
}
