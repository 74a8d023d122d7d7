/*
 * Declares a callback that passes a VehicleModel to its implementer.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.model.VehicleModel

interface SetOnDismissListener {
    fun onDismiss(vehicleModel: VehicleModel)
}
