/*
 * Four no-argument callbacks; the caller decides which one to fire.
 */
package zalvator.ixvatra.ae.activity.vehicle.listener

interface OnVehicleConfirmMOIListener {
    fun onConfirmSave()

    fun onConfirmSelect()

    fun onConfirmSelectSave()

    fun onConfirmNo()
}
