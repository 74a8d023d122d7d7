/*
 * Runs as a short-lived started service that gets the device location through Play services and
 * reports, over a local broadcast, whether a nearby place lies in a fixed set of areas. onCreate
 * builds a GoogleApiClient and connects it, and onConnected then asks the fused provider for
 * high-accuracy updates if fine-location permission is held. Each update stores latitude and
 * longitude with Paper, copies them into the shared broadcast intent and starts a current-place
 * lookup. The lookup callback adds the area flag and address, broadcasts, and stops the service;
 * onDestroy then removes the location callback and disconnects the client.
 */
package zalvator.ixvatra.ae.services

import zalvator.ixvatra.ae.helper.Logger

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.libraries.places.compat.PlaceDetectionClient
import com.google.android.libraries.places.compat.Places

import io.paperdb.Paper

class UserlocationUpdateServiceUsingGoogleApi : Service(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mLikelyPlaceAddresses: Array<String?>? = null
    private var mPlaceDetectionClient: PlaceDetectionClient? = null


    /**
     * One intent object is reused for every broadcast. putExtra replaces values by key, so each
     * broadcast carries the coordinates from the latest location callback.
     */
    internal var intent: Intent = Intent("zalvator.ixvatra.com.location")

    /**
     * Both intervals are in milliseconds, so the fused provider is asked for an update about once
     * a second.
     */
    private val UPDATE_INTERVAL = 1000L  /* 1 secs */
    val FASTEST_INTERVAL = 1000L /* 1 secs */

    /**
     * Coordinates are written to Paper as strings and then read back with fallback defaults. Those
     * stored strings are what go into the lat and long extras.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first reported location is used
            val location = locationResult.locations[0]
            Logger.showErrorLog("Location Service Updated : Lat : " + location.latitude+", Long :  "+location.longitude)
            Paper.book().write("latitude", "" + location.latitude)
            Paper.book().write("longitude", "" + location.longitude)
            intent.putExtra("lat", Paper.book().read<String>("latitude","25.3756"))
            intent.putExtra("long", Paper.book().read<String>("longitude","55.4566"))
            // Each location result starts a new place lookup, which ends by stopping the service.
            showCurrentPlace()
        }

    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // START_NOT_STICKY means the system won't recreate the service after killing it. A fresh
        // start from a caller is needed.
        return Service.START_NOT_STICKY
    }

    /**
     * Runs after googleApiClient.connect() succeeds. Updates start only when fine-location
     * permission is already granted. Otherwise nothing more happens and no broadcast is sent.
     */
    override fun onConnected(bundle: Bundle?) {
        Logger.showErrorLog("Google Api Service Connected ")

        if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            startLocationUpdates()
        }

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onLocationChanged(location: Location) {


    }

    override fun onCreate() {
        super.onCreate()
        Logger.showErrorLog("START_SERVICE DONE")

        // The client is used only for its connection callbacks and for disconnecting. Location
        // updates go through mFusedLocationProviderClient.
        googleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()

        // Construct a FusedLocationProviderClient.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mPlaceDetectionClient = Places.getPlaceDetectionClient(this)

        if (googleApiClient != null) {
            googleApiClient!!.connect()
        }
    }

    /**
     * The callback is removed only while the client is still connected. This runs after stopSelf()
     * in showCurrentPlace, or when the system destroys the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.showErrorLog("STOP_SERVICE DONE")
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected) {
                mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
                googleApiClient?.disconnect()
            }
        }
    }

    /**
     * The permission check is repeated here because requestLocationUpdates needs the permission at
     * the point of the call.
     */
    private fun startLocationUpdates() {

        // Create the location request to start receiving updates
        locationRequest = LocationRequest()
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = UPDATE_INTERVAL
        locationRequest!!.fastestInterval = FASTEST_INTERVAL

         if (ContextCompat.checkSelfPermission(
                 applicationContext,
                 Manifest.permission.ACCESS_FINE_LOCATION
             )
             != PackageManager.PERMISSION_GRANTED
        ) {
             return;
         }
        // Looper.myLooper() makes results arrive on the looper of the thread that calls this, here
        // the one running onConnected.
        mFusedLocationProviderClient?.requestLocationUpdates(
            locationRequest,
            mLocationCallback, Looper.myLooper()
        );
    }

    /**
     * Passing null to getCurrentPlace applies no place filter. The completion listener runs once,
     * when the lookup task finishes.
     */
    private fun showCurrentPlace() {

        if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val placeResult = this.mPlaceDetectionClient?.getCurrentPlace(null)
        placeResult?.addOnCompleteListener { task ->
            try {
                // task.result throws RuntimeExecutionException if the task failed, which sends
                // control to the catch block.
                val likelyPlaces = task.result
                val count: Int = likelyPlaces?.getCount()!!
                mLikelyPlaceAddresses = arrayOfNulls(count)
                Logger.showErrorLog("LOcation" + mLikelyPlaceAddresses)
                // The flag is kept as the string "true" or "false" because it is written into a
                // string extra.
                var flag = "false"
                for (placeLikelihood in likelyPlaces) {
                    // Broadcast every likely place whose address lies in Sharjah
                    if(placeLikelihood.place.address.toString().contains("Sharjah",true)||
                            placeLikelihood.place.address.toString().contains("شارقة",true)  ||
                            placeLikelihood.place.address.toString().contains("شارقه",true)
                            ||placeLikelihood.place.address.toString().contains("Rahmaniya",true)
                            ||placeLikelihood.place.address.toString().contains("رحمانية",true)  ||
                            placeLikelihood.place.address.toString().contains("رحمانيه",true)
                            ||placeLikelihood.place.address.toString().contains("خور فكان",true)
                            ||placeLikelihood.place.address.toString().contains("Khorfakkan",true)
                            ||  placeLikelihood.place.address.toString().contains("Khor fakkan",true)){
                        flag = "true"
                        intent.putExtra("isInSharjah", "" + flag)
                        intent.putExtra("address", "" + placeLikelihood.place.address.toString())
                        // A broadcast goes out for each matching place, each carrying that place's
                        // address.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

                    }
                }
                // If nothing matched, the address is cleared so the final broadcast doesn't carry
                // a stale one.
                if ( flag.equals("false")){
                        intent.putExtra("isInSharjah", "" +  flag)
                        intent.putExtra("address", "")
                }
                // This broadcast is always sent after the loop. After a match it repeats the last
                // matching place's values.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

                // Releasing the likelihood buffer frees its data once the loop is done. Then the
                // service stops itself.
                likelyPlaces.release()
                stopSelf()
            } catch (e: RuntimeExecutionException) {
                Logger.showErrorLog("Exception" + e)
                // On a failed lookup, listeners get "error" in place of "true" or "false", with an
                // empty address.
                intent.putExtra("isInSharjah", "error")
                intent.putExtra("address","")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                stopSelf()

            }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }
}
