/*
 * Callback that carries only the list position of the vehicle entry.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

interface OnVehicleListListener {
    fun onDeleteVehicle(position: Int)
}
