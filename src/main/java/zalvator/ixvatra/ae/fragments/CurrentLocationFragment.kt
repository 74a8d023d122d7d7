/*
 * Shows the user's stored position on a map and lets them start an accident report from it. Each
 * time the map is requested (onResume, setUserVisibleHint, onCreateOptionsMenu), onMapReady checks
 * location permission. It then has displayLocationSettingsRequest check the device location
 * settings, showing a system resolution dialog if needed whose answer returns through
 * onActivityResult. Once the settings pass, getMyLocation starts the location service and
 * registers receiver; the first broadcast leads to workWithGoogleMap, which centres and locks the
 * map, places a marker and enables the report button. The button copies fixed report fields into
 * data and hands it to ContainerActivity.moveNext, asking for confirmation first when
 * userIsInSharjah is false.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task

import io.paperdb.Paper

import java.util.HashMap

/**
 * Implements OnMapReadyCallback so that every getMapAsync(this) call lands in onMapReady,
 * restarting the permission and settings checks.
 */
class CurrentLocationFragment : Fragment(), OnMapReadyCallback {
    private var containerView: View? = null
    private var googleMap: GoogleMap? = null
    private var lat = Paper.book().read("latitude", "25.3756")
    private var lng = Paper.book().read("longitude", "55.4566")
    /**
     * Matched in onActivityResult to recognise the answer to the location-settings resolution
     * dialog.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when permission is refused or the settings dialog is declined; the next onMapReady
     * clears it instead of asking again.
     */
    private var locationDeclined = false
    /**
     * Set only from the broadcast's isInSharjah extra; it decides whether the report button
     * proceeds directly or shows a confirmation dialog first.
     */
    private var userIsInSharjah = false
    /**
     * One instance is created with this fragment and passed to moveNext on every report click.
     */
    var nextFragment: AccidentFormContainerFragment = AccidentFormContainerFragment()
    /**
     * The same map is reused across clicks, so each put overwrites earlier values rather than
     * clearing the map; it holds the broadcast address plus the report fields.
     */
    var data: HashMap<String, String> = HashMap<String, String>()

    /**
     * One-shot handler: it unregisters itself on its first broadcast, so another location update
     * needs getMyLocation to register it again. It also hides the overlay that getMyLocation
     * showed.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            containerView?.findViewById<RelativeLayout>(R.id.location_background)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(this@CurrentLocationFragment.context!!).unregisterReceiver(this);
            Logger.showErrorLog("P1 VALUE $intent")
            workWithGoogleMap(intent)

        }
    }


    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        // The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(
                this,
                activity,
                Constant.LOCATION_REQUEST_ID
            )
        ) {
            googleMap?.isMyLocationEnabled = true
            // Runs only once permission is already held; requestPermissions replies are handled in
            // onRequestPermissionsResult.
            displayLocationSettingsRequest(context!!)

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // The first two results must both be granted; any other outcome sets locationDeclined,
            // so the next onMapReady skips asking.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.isMyLocationEnabled = true
                displayLocationSettingsRequest(context!!)
            } else {
                locationDeclined = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    override fun onPause() {
        super.onPause()
        // Unregistering on pause means a broadcast that arrives while paused is not handled; the
        // next resume re-runs the map flow, which can register the receiver again.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver);
    }

    private fun workWithGoogleMap(p1: Intent?) {
        // The position comes from the Paper book, not from the intent; the intent supplies only
        // the address and isInSharjah extras.
        lat = Paper.book().read("latitude", "25.3756")
        lng = Paper.book().read("longitude", "55.4566")
        val userLocation = LatLng(lat.toDouble(), lng.toDouble())
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                userLocation,
                14f
            )
        )
        // Zoom and scroll are turned off so the view stays at zoom 14 on the marker.
        googleMap?.uiSettings?.setZoomGesturesEnabled(false);
        googleMap?.uiSettings?.setScrollGesturesEnabled(false);
        setMarker(
            LatLng(lat.toDouble(), lng.toDouble()),
            googleMap,
            getString(R.string.current_location),
            "accident_zone_marker"
        )
        // The isInSharjah extra is compared as a string: "false" and "true" both enable the button
        // and store the address, and any other value, including a missing extra, shows an error
        // dialog and leaves the button as it was.
        if (p1 != null) {
            try {
                if (p1.getStringExtra("isInSharjah") == "false") {
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(true)

                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)
                        ?.setAlpha(1.0f)
                    data!!.put("address",p1.getStringExtra("address")!!)
                    userIsInSharjah = false
                } else if (p1.getStringExtra("isInSharjah") == "true") {
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(true)
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)
                        ?.setAlpha(1.0f)
                    data!!.put("address",p1.getStringExtra("address")!!)
                    userIsInSharjah = true
                } else {
                    Dialogs.singleButtonDialog(
                        context!!,
                        R.string.something_went_wrong,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                    userIsInSharjah = false

                }
            } catch (e: Exception) {
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated once and kept across view recreation, while the click listener is
        // set again on each call.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.current_location_fragment, container, false)

        }
        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setOnClickListener {
            // When true, the report proceeds at once; otherwise the confirmation dialog's positive
            // button runs the same steps and the negative button does nothing.
            if (userIsInSharjah==true){
                // Coordinates are read fresh from the Paper book at click time, and the four
                // remaining fields get fixed values.
                data!!.put("latitude", Paper.book().read("latitude", "25.3756"))
                data!!.put("longitude", Paper.book().read("longitude", "55.4566"))
                data!!.put("injuryType", "0")
                data!!.put("involvedTwoVehicle", "2")
                data!!.put("agreed", "0")
                data!!.put("accidentCause", "0")
                (activity as ContainerActivity).moveNext(
                    data,
                    nextFragment,
                    "AccidentFormContainer"
                )
            }else{
                // The listener below repeats the in-Sharjah steps only after the user confirms the
                // popup.
                Dialogs.showTwoButtonDialog(context!!,R.string.reports_outside_sharjah_popup,R.string.ok,R.string.cancel,R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        data!!.put("latitude", Paper.book().read("latitude", "25.3756"))
                        data!!.put("longitude", Paper.book().read("longitude", "55.4566"))
                        data!!.put("injuryType", "0")
                        data!!.put("involvedTwoVehicle", "2")
                        data!!.put("agreed", "0")
                        data!!.put("accidentCause", "0")
                        (activity as ContainerActivity).moveNext(
                            data,
                            nextFragment,
                            "AccidentFormContainer"
                        )
                    }

                    override fun onNegativeButtonClick() {
                    }
                })


            }
        }


        return containerView

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // Looking the map up by tag avoids adding a second SupportMapFragment on each resume.
        // executePendingTransactions commits the add at once, so the fragment is attached before
        // getMapAsync is called.
        val fm = childFragmentManager
        var fragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (fragment == null) {
            fragment = SupportMapFragment()
            fm.beginTransaction().add(R.id.currentLocation_flContainer, fragment, "mapFragment")
                .commit()
            fm.executePendingTransactions()
        }
        fragment.getMapAsync(this)
    }

    /**
     * When shown to the user, this repeats the same find-or-add-and-request steps as onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.showErrorLog("_________________________________________$isVisibleToUser")
        if (isVisibleToUser) {
            val fm = childFragmentManager
            var fragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
            if (fragment == null) {
                fragment = SupportMapFragment()
                fm.beginTransaction().add(R.id.currentLocation_flContainer, fragment, "mapFragment")
                    .commit()
                fm.executePendingTransactions()
            }
            fragment.getMapAsync(this)
        }
    }

    /**
     * Reuses the find-or-add-and-request steps, so creating the options menu also triggers
     * onMapReady.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val fm = childFragmentManager
        var fragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (fragment == null) {
            fragment = SupportMapFragment()
            fm.beginTransaction().add(R.id.currentLocation_flContainer, fragment, "mapFragment")
                .commit()
            fm.executePendingTransactions()
        }
        fragment.getMapAsync(this)
    }



    // THIS METHOD IS TO SET THE MARKER
    private fun setMarker(
        locations: LatLng?, googleMap: GoogleMap?, markerTitle: String,
        markerImage: String
    ) {

        // Clearing first leaves a single marker after every call.
        if (googleMap != null) {
            googleMap.clear()
        }

        /**
         * MARKING THE GIVEN POINT ON GOOGLE MAP
         */
        googleMap?.addMarker(
            MarkerOptions()
                .position(locations!!)
                .title(markerTitle)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        resizeMapIcons(
                            markerImage,
                            150,
                            174
                        )
                    )
                )
                .draggable(true)
        )
    }


    /**
     * Resolves the drawable by name at run time, so iconName must match a drawable in this package
     * for decodeResource to return a bitmap.
     */
    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap =
            BitmapFactory.decodeResource(
                resources, resources.getIdentifier(
                    iconName, "drawable",
                    context?.packageName
                )
            )
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }

    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()
        // High accuracy together with setAlwaysShow(true) asks the settings check to request a
        // high-accuracy location mode.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Only RESOLUTION_REQUIRED is acted on. The resolution is started through the fragment's
        // startIntentSenderForResult so the answer reaches this fragment's onActivityResult under
        // REQUEST_CHECK_SETTINGS, and other failure codes end the flow silently.
        task.addOnFailureListener { e ->
            if ((e as ApiException).statusCode
                ==
                LocationSettingsStatusCodes
                    .RESOLUTION_REQUIRED
            ) {
                Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                try {
                    val resolvable: ResolvableApiException = e as ResolvableApiException
                    startIntentSenderForResult(
                        resolvable.resolution.intentSender,
                        REQUEST_CHECK_SETTINGS,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    Logger.showErrorLog("PendingIntent unable to execute request.")
                }
            }
        }

        task.addOnSuccessListener { locationSettingsResponse ->
            val states: LocationSettingsStates = locationSettingsResponse.getLocationSettingsStates()
            // Proceeds only when GPS hardware is present; otherwise nothing further happens.
            if (states.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    /**
     * Called after a settings check succeeds or the user accepts the settings dialog. It starts
     * the update service, shows the animated overlay and listens for the
     * "zalvator.ixvatra.com.location" action that receiver handles.
     */
    fun getMyLocation() {
        context!!.startService(
            Intent(
                context,
                UserlocationUpdateServiceUsingGoogleApi::class.java
            )
        )
        val animShake: Animation = AnimationUtils.loadAnimation(context!!, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.location_background)?.visibility =
            View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.location_lv)?.startAnimation(animShake)
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"));
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the overlay and unregisters receiver when the fragment is destroyed.
        containerView?.findViewById<RelativeLayout>(R.id.location_background)?.visibility =
            View.GONE
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver);

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // RESULT_OK continues to getMyLocation; any other result code marks the location as
        // declined so the next onMapReady does not ask again.
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    getMyLocation()
                    Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"));
                }
                else -> locationDeclined = true
            }
        }
    }

    /**
     * Reports the fragment as visible regardless of the value passed to setUserVisibleHint.
     */
    override fun getUserVisibleHint(): Boolean {
        return true
    }

}
