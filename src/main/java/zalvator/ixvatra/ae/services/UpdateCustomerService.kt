/*
 * Runs as a service that keeps reporting the device's location to the server. onCreate builds a
 * GoogleApiClient with the location API and connects it; when onConnected fires and fine-location
 * permission is granted, the last known location is sent once and then repeating fused updates
 * begin. Each update goes through mLocationCallback, which saves the coordinates to Paper and
 * posts them via pushToServer. Without permission the service stops itself. onDestroy removes the
 * updates and disconnects the client.
 */
package zalvator.ixvatra.ae.services

import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.compat.PlaceDetectionClient
import com.google.android.libraries.places.compat.Places

import io.paperdb.Paper

import retrofit2.Response

class UpdateCustomerService : Service(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Times are in milliseconds. The service asks for a fix about every 10 s but accepts
     * deliveries as often as every 5 s.
     */
    val FASTEST_INTERVAL: Long = 5000

    private val UPDATE_INTERVAL:Long = 10000

    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    private var mPlaceDetectionClient: PlaceDetectionClient? = null

    private var mLastKnownLocation: Location? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null


    /**
     * Only the first location in the delivered batch is used. Coordinates are stored in Paper as
     * strings (for example 25.2 becomes "25.2") under "latitude" and "longitude". Each delivery
     * then triggers one network request through pushToServer.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {


            val mLastLocation = locationResult.locations[0]
            Logger.showErrorLog("Location Service Updated : Lat : " + mLastLocation.latitude + ", Long :  " + mLastLocation.longitude)
            Paper.book().write("latitude", "" + mLastLocation.latitude)
            Paper.book().write("longitude", "" + mLastLocation.longitude)

            pushToServer(mLastLocation)


        }
    }


    override fun onCreate() {
        super.onCreate()
        Logger.showErrorLog("CUSTOMER LOCATION UPDATE START_SERVICE DONE")

        // The connection callbacks point back to this service, so onConnected drives the rest of
        // the flow. connect() only starts an asynchronous connection.
        googleApiClient = GoogleApiClient.Builder(this@UpdateCustomerService)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()

        // The fused client is created right away, independent of the GoogleApiClient connection.
        // Location calls on it are made only after onConnected.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        mPlaceDetectionClient = Places.getPlaceDetectionClient(this)

        if (googleApiClient != null) {
            googleApiClient!!.connect()
        }


    }


    override fun onDestroy() {
        super.onDestroy()

        Logger.showErrorLog("CUSTOMER LOCATION UPDATE STOP_SERVICE DONE")

        if (googleApiClient != null) {
            // Updates are removed and the client disconnected only while it is connected. If the
            // service is destroyed before the connection completes, neither step runs.
            if (googleApiClient!!.isConnected()!!) {

                if (mFusedLocationProviderClient != null) {
                    mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
                }

                if( googleApiClient!=null){
                    googleApiClient!!.disconnect()
                }

            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // All work starts in onCreate, not here. START_NOT_STICKY tells the system not to recreate
        // the service after it is killed.
        return START_NOT_STICKY
    }

    /**
     * The session id is read from Paper, defaulting to "". For a null location the safe calls
     * yield null, and the string concatenation then sends the text "null". Both response handlers
     * are empty, so the outcome of the request is ignored.
     */
    private fun pushToServer(location: Location?) {

        val param = HashMap<String, Any>()
        param["appApi"] = "YOUR_APP_API_KEY"
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["Latitude"] = "" + location?.latitude
        param["Longitude"] = "" + location?.longitude

        RetroInstance.getApiService().updateLocation(param).enqueue(RequestHandler<Any?>(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>) {
            }

            override fun onError(error: String?) {

            }
        }, null))
    }

    override fun onLocationChanged(location: Location?) {

    }


    override fun onConnected(bundle: Bundle?) {
        Logger.showErrorLog("Google Api Service Connected ")
        // Permission is checked before any location call is made. If it is denied, the service
        // stops itself and no updates are requested.
        if( ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED){
            getDeviceLocation()
            startLocationUpdates()
        }else{
            stopSelf()
            Logger.showErrorLog("No Permission")
        }
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(result: ConnectionResult) {

    }

    /**
     * The request uses high accuracy with the intervals above. Callbacks are delivered on the
     * looper of the thread that calls this method.
     */
    private fun startLocationUpdates() {
        // Create the location request
         locationRequest = LocationRequest()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest!!.setInterval(UPDATE_INTERVAL)
        locationRequest!!.setFastestInterval(FASTEST_INTERVAL)

        // The permission is checked again right before requestLocationUpdates, which needs the
        // permission at call time.
        if ( ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
            !=  PackageManager.PERMISSION_GRANTED
        ) {
             return
        }

        if (mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient!!.requestLocationUpdates(locationRequest, mLocationCallback,
                Looper.myLooper()
            )
        }
    }



    /**
     * This is a one-shot read of the cached location. On success task.result can still be null,
     * and it is pushed as is. A SecurityException from a revoked permission is caught and only
     * logged.
     */
    private fun getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            mFusedLocationProviderClient?.lastLocation?.addOnCompleteListener(object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    if (task.isSuccessful) {
                        mLastKnownLocation = task.result
                        Logger.showErrorLog("Last Location")
                        pushToServer(mLastKnownLocation)

                    }

                }
            })
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message!!)
        }

    }
}
