/*
 * Lets the user pick a point on a Google map and returns it, with its street address, to the
 * calling activity. On each resume, while no position has arrived yet, onResume attaches or reuses
 * the map fragment and asks for the map. The startup chain then runs in order: onMapReady checks
 * location permission, displayLocationSettingsRequest checks device settings (with a resolution
 * dialog answered in onActivityResult), and getMyLocation starts the update service and waits for
 * a local broadcast. The receiver then hands off to workWithGoogleMap, which centres the camera on
 * the coordinates stored with Paper. After that, every camera stop updates userLocation and the
 * address shown, and the confirm button returns them under the companion's keys. A refused
 * permission or a declined settings dialog sets locationDeclined, which the next onMapReady
 * consumes.
 */
package zalvator.ixvatra.ae.activity.common

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import io.paperdb.Paper
import java.io.IOException

class SelectLocationActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        /**
         * This is passed to setResult instead of RESULT_OK, so callers must compare resultCode
         * against this value to detect a confirmed location.
         */
        const val ACTIVITY_RESULT_CODE_SUCCESS = 11
        const val ACTIVITY_RESULT_DATA_LOCATION = "ACTIVITY_RESULT_DATA_LOCATION"
        const val ACTIVITY_RESULT_DATA_LOCATION_ADDRESS = "ACTIVITY_RESULT_DATA_LOCATION_ADDRESS"
        /**
         * Read in onCreate to choose the logo and title, and echoed back in the result so a caller
         * that opens this screen for several purposes can tell which one returned.
         */
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val SCREEN_TYPE_RSA_PICK_UP = "RSA_PICK_UP"
        const val SCREEN_TYPE_RSA_DROP_OFF = "RSA_DROP"
        const val SCREEN_TYPE_AX = "AX"
    }

    private var googleMap: GoogleMap? = null
    private var containerView: View? = null
    /**
     * Stays null until the first location broadcast is handled, and onResume keeps requesting the
     * map only while it is null. Afterwards it follows the camera target at every camera stop.
     */
    private var userLocation: LatLng? = null
    private var type: String? = null
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches the
     * dialog's outcome against it.
     */
    private val REQUEST_CHECK_SETTINGS: Int = 101
    /**
     * Set when the permission request is refused or the settings dialog is declined. The next
     * onMapReady clears it instead of starting the permission check.
     */
    private var locationDeclined = false

    /**
     * Coordinates are kept as strings in Paper's default book, with fixed fallback strings when a
     * key is missing. workWithGoogleMap reads them again, so values stored after this activity was
     * created are the ones used.
     */
    private var lat: String? = Paper.book().read<String>("latitude", "25.3756")
    private var lng: String? = Paper.book().read<String>("longitude", "55.4566")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rsa_drop_off)

        // A missing extra gives null, which falls through to the last branch like any unknown
        // value.
        type = intent.getStringExtra(SCREEN_TYPE)

        // The branches differ only in the logo and the title text. The pick-up and drop-off cases
        // share a logo and differ in wording.
        if (type == SCREEN_TYPE_RSA_PICK_UP) {
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_rsa))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_pickup_location))
        } else if (type == SCREEN_TYPE_RSA_DROP_OFF) {
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_rsa))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_dropoff_location))
        } else if (type == SCREEN_TYPE_AX) {
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_autoxpress))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_location))
        } else {
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_ixvatra))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_location))
        }
        initViews()

    }

    private fun initViews() {
        // Confirm packs the current camera position, the displayed address text and the screen
        // type, then finishes. The camera listeners hide this button while the map moves, so the
        // values sent belong to a settled position.
        findViewById<AppCompatButton>(R.id.confirm_location_button).setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(ACTIVITY_RESULT_DATA_LOCATION, userLocation)
            returnIntent.putExtra(
                ACTIVITY_RESULT_DATA_LOCATION_ADDRESS,
                findViewById<TextView>(R.id.address_title_tv).text.toString()
            )
            returnIntent.putExtra(SCREEN_TYPE, type)
            setResult(ACTIVITY_RESULT_CODE_SUCCESS, returnIntent)
            finish()
        }
        // Back sets no result, so the caller receives Android's default RESULT_CANCELED rather
        // than ACTIVITY_RESULT_CODE_SUCCESS.
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // When permission is not yet granted, the flow resumes in onRequestPermissionsResult with
        // the same request id. The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(null, this, Constant.LOCATION_REQUEST_ID)) {
            // The my-location layer is switched on only after permission is confirmed, because the
            // Maps SDK throws a SecurityException without it.
            this.googleMap?.isMyLocationEnabled = true
            displayLocationSettingsRequest(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // Success requires the first two results to be granted. An empty result array, as
            // delivered when the request is interrupted, counts as a refusal.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.isMyLocationEnabled = true
                displayLocationSettingsRequest(this)
            } else {
                // The map stays without the my-location layer. The flag makes the next onMapReady
                // skip the permission request once.
                locationDeclined = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    override fun onPause() {
        super.onPause()
        // This pairs with the registration in getMyLocation. Nothing re-registers here on resume;
        // instead onResume requests the map again while userLocation is null, and the rerun
        // onMapReady chain ends in getMyLocation registering anew.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }


    override fun onResume() {
        super.onResume()
        // The fragment is looked up by tag so that one restored by the FragmentManager after
        // recreation is reused instead of a second map being added.
        val fm: FragmentManager = supportFragmentManager
        var mapFragment: SupportMapFragment? =
            fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.add(R.id.dropOffLocation_flContainer, mapFragment, "mapFragment")
            ft.commit()
            // Runs the commit at once so the fragment is attached before getMapAsync is called on
            // it below.
            fm.executePendingTransactions()
        }
        // Once a position has been handled, later resumes leave the map and its listeners as they
        // are instead of restarting the permission and settings chain.
        if (userLocation == null) {
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * One-shot: it unregisters itself on the first broadcast, so later position updates cannot
     * pull the camera away from where the user has panned.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            containerView?.findViewById<RelativeLayout>(R.id.location_rl)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(this@SelectLocationActivity)
                .unregisterReceiver(this)
            // The coordinates themselves are read from Paper, not from the broadcast intent. The
            // intent only decides whether the confirm button is shown.
            workWithGoogleMap(intent)
        }
    }

    private fun workWithGoogleMap(intent: Intent?) {
        lat = Paper.book().read<String>("latitude", "25.3756")
        lng = Paper.book().read<String>("longitude", "55.4566")
        // The position is seeded from storage so confirm works even before the camera first stops.
        userLocation = LatLng(lat!!.toDouble(), lng!!.toDouble())
        googleMap?.isMyLocationEnabled = true
        // Zoom level 14 is applied with an animation, and the camera-idle listener registered
        // below fires when it ends.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 14.0f))
        googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        googleMap?.uiSettings?.setScrollGesturesEnabled(true)
        // Example: the user drags the map, onCameraMove hides confirm, and on release onCameraIdle
        // sets userLocation to the new centre, writes its geocoded address and shows confirm
        // again.
        googleMap?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                userLocation = LatLng(
                    googleMap?.cameraPosition!!.target.latitude,
                    googleMap?.cameraPosition!!.target.longitude
                )

                findViewById<TextView>(R.id.address_title_tv).text = getAddress(userLocation!!)
                findViewById<AppCompatButton>(R.id.confirm_location_button)?.visibility =
                    View.VISIBLE
            }
        })
        googleMap?.setOnCameraMoveListener {
            findViewById<AppCompatButton>(R.id.confirm_location_button)?.visibility =
                View.GONE
        }
        try {
            if (intent != null) {
                findViewById<AppCompatButton>(R.id.confirm_location_button)?.visibility =
                    View.VISIBLE
            }

        } catch (e: Exception) {
        }
    }

    private fun setMarker(
        latLng: LatLng,
        googleMap: GoogleMap?,
        location: String,
        s: String
    ) {
        googleMap?.clear()
        googleMap?.cameraPosition?.target
        if (googleMap != null) {
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng).title(location)
                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(s, 80, 80)))
                .title(location).draggable(true)
            googleMap.addMarker(markerOptions)
        }


    }


    /**
     * Asks Geocoder for at most one match and returns its first address line. It returns an empty
     * string when there is no match or the lookup throws IOException, for example when no
     * geocoding backend is reachable.
     */
    private fun getAddress(latLng: LatLng): String {
        val geocoder = Geocoder(this)
        val addresses: MutableList<Address>?
        var address = ""

        try {
            addresses = geocoder.getFromLocation(
                latLng.latitude,
                latLng.longitude,
                1
            )
            if (addresses != null && addresses.isNotEmpty()) {
                Logger.print("dropAddress: ${addresses[0].getAddressLine(0)}")
                address = addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
        }
        return address
    }


    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val resId = resources.getIdentifier(iconName, "drawable", packageName)
        val imageBitmap = BitmapFactory.decodeResource(resources, resId)
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }


    /**
     * Builds a high-accuracy location request and asks Play services whether the device settings
     * satisfy it. setAlwaysShow asks for the resolution dialog to be shown whenever settings fall
     * short.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val request: LocationRequest = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(request)
        builder.setAlwaysShow(true)
        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        // Only RESOLUTION_REQUIRED is acted on. Any other status code leaves the screen waiting
        // without a position.
        result.addOnFailureListener { exception ->
            val apiException: ApiException = exception as ApiException
            when (apiException.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                        val resolvableApiException: ResolvableApiException =
                            exception as ResolvableApiException
                        // Launches the system dialog under REQUEST_CHECK_SETTINGS, so the user's
                        // answer arrives in onActivityResult.
                        startIntentSenderForResult(
                            resolvableApiException.resolution.intentSender,
                            REQUEST_CHECK_SETTINGS,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }
                }
            }
        }
        // The flow continues to getMyLocation only when GPS hardware is reported present.
        // Otherwise nothing further happens.
        result.addOnSuccessListener { locationSettingsResponse ->
            val state = locationSettingsResponse.locationSettingsStates
            if (state.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    /**
     * Reached both when the settings are already satisfied and after the user accepts the settings
     * dialog. It starts the update service and listens on the "zalvator.ixvatra.com.location"
     * action for the position.
     */
    fun getMyLocation() {
        val intent = Intent(this, UserlocationUpdateServiceUsingGoogleApi::class.java)
        // The service is started again on each call.
        startService(intent)
        val animation = AnimationUtils.loadAnimation(this, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.location_rl)?.visibility =
            View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.location_ll)?.startAnimation(animation)
        // Unregistration happens in three places: in the receiver after its first broadcast, in
        // onPause and in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.location_rl)?.visibility =
            View.GONE
        // Covers the case where the activity ends while still waiting for a broadcast.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /*
        Result of enable GPS service
         */
        when (requestCode) {
            // Acceptance resumes the same path as already-satisfied settings. Refusal sets
            // locationDeclined, so the next onMapReady does not restart the prompts.
            REQUEST_CHECK_SETTINGS -> if (resultCode == RESULT_OK) {
                getMyLocation()
                Logger.showErrorLog("User agreed to make required location settings changes.${data?.getStringExtra("result")}")
            } else {
                locationDeclined = true
            }
        }
    }
}
