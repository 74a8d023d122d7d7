/*
 * On each broadcast it receives, the receiver asks ServiceManager whether a network is available,
 * logs the result and passes it to an optional OnConnectivityChange listener.
 */
package zalvator.ixvatra.ae.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver(private var onConnectivityChange: OnConnectivityChange? = null) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.showErrorLog("-----NETWORK STATE-----" + checkInternet(context))
        // With no listener only the log runs; the check runs again here, so the logged and
        // delivered values can differ.
        this.onConnectivityChange?.onConnectDisconnect(checkInternet(context))
    }


    private fun checkInternet(context: Context?): Boolean {
        val sManager = ServiceManager(context)
        return sManager.isNetworkAvailable()
    }


}
