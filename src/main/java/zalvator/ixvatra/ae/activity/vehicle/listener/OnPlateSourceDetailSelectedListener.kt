/*
 * Callback that receives one chosen PlateSourceDetailDataModel from whatever code calls it.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

import zalvator.ixvatra.ae.model.vehicle.PlateSourceDetailDataModel

interface OnPlateSourceDetailSelectedListener {
    fun onPlateSourceDetailSelected(selectedEmirate: PlateSourceDetailDataModel)
}
