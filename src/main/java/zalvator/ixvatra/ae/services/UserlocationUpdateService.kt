/*
 * Fetches a single location fix with the platform LocationManager and hands it to the app.
 * onCreate registers one listener on both the "network" and "gps" providers. The first fix from
 * either provider is saved to Paper, broadcast locally with "lat" and "long" double extras, and
 * then the service stops itself. Stopping leads to onDestroy, which unregisters the listener.
 */
package zalvator.ixvatra.ae.services

import zalvator.ixvatra.ae.helper.Logger

import android.app.Service
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.paperdb.Paper

class UserlocationUpdateService : Service() {

    private var listener: MyLocationListener? = null
    private var locationManager: LocationManager? = null
    private var provider: String? = null

    /**
     * One Intent instance is reused for every broadcast, so each fix overwrites the previous
     * extras.
     */
    internal var intent: Intent? = null


    override fun onCreate() {
        super.onCreate()
        Log.e("START_SERVICE", "DONE")

        intent =Intent("zalvator.ixvatra.com.location")
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        listener = MyLocationListener()
        // Passing false lets disabled providers be chosen too. The result is only logged, because
        // the requests below use fixed provider names.
        provider = locationManager?.getBestProvider(Criteria(), false)
        Log.e("START_SERVICE", "Provider : " + provider)

        // A minimum time of 1 ms and a minimum distance of 0 ask for every fix. Because the same
        // listener is used for both providers, whichever one reports first wins.
        locationManager?.requestLocationUpdates("network", 1, 0f, listener!!)
        locationManager?.requestLocationUpdates("gps", 1, 0f, listener!!)

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("STOP_SERVICE", "DONE")
        if (locationManager != null) {
            // One removeUpdates call detaches the listener from both providers.
            locationManager!!.removeUpdates(listener!!)
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    inner class MyLocationListener : LocationListener {
        override fun onLocationChanged(loc: Location) {
            Logger.showErrorLog("Location Updated : " + loc)
            Paper.book().write("latitude", "" + loc.latitude)
            Paper.book().write("longitude", "" + loc.longitude)

            intent!!.putExtra("lat", loc.latitude)
            intent!!.putExtra("long", loc.longitude)

            LocalBroadcastManager.getInstance(this@UserlocationUpdateService).sendBroadcast(intent!!)
            // Stopping here makes the service deliver at most about one fix per start.
            stopSelf()

        }

        override fun onProviderEnabled(provider: String) {
            Logger.showErrorLog("Location onProviderEnabled : " + provider)
        }

        override fun onProviderDisabled(provider: String) {
            Logger.showErrorLog("Location onProviderDisabled : " + provider)

        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }
}
