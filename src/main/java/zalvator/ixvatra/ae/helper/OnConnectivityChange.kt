/*
 * Callback that receives the network-availability result computed by NetworkChangeReceiver.
 */
package zalvator.ixvatra.ae.helper

interface OnConnectivityChange {
    fun onConnectDisconnect(status: Boolean)
}
