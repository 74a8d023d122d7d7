/*
 * Shows the user's current position on a Google map and, when they confirm, passes their
 * coordinates and address to a drop-off step in the host activity. The map is started from
 * onResume, setUserVisibleHint and onCreateOptionsMenu: each adds a SupportMapFragment under the
 * tag "mapFragment" if it is not already there, then asks for the map. onMapReady checks the
 * location permission and then the device location settings. When both are met, getMyLocation
 * starts the location service, shows a loading overlay and waits for a local broadcast.
 * workWithGoogleMap then centres the map, and records the address and the inside-Sharjah flag that
 * the report button later reads.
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
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import io.paperdb.Paper

class CurrentLocationRecoveryFragment : Fragment(), OnMapReadyCallback {

    private var containerView: View? = null
    private var lat: String = Paper.book().read("latitude", "25.3756")
    private var lng: String = Paper.book().read("longitude", "55.4566")
    private var googleMap: GoogleMap? = null
    /**
     * Created once per fragment instance, so every click hands the same drop-off fragment to
     * moveNext.
     */
    var dropOffLocation = dropOffLocationFragment()
    /**
     * Payload for the next step: "address" is filled from the location broadcast, and latitude and
     * longitude are added when the button is clicked.
     */
    var data = HashMap<String, String>()
    /**
     * Stays false until workWithGoogleMap sets it, so a click before any broadcast arrives goes to
     * the outside-Sharjah dialog.
     */
    private var userIsInSharjah = false
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when the permission or the settings dialog is refused, and cleared by the next
     * onMapReady, so exactly one map callback skips prompting.
     */
    private var locationDeclined = false

    /**
     * Can run several times per visit because three callbacks each call getMapAsync with this
     * fragment.
     */
    override fun onMapReady(p0: GoogleMap?) {
        googleMap = p0
        // The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(this, activity, Constant.LOCATION_REQUEST_ID)) {
            googleMap?.isMyLocationEnabled = true
            displayLocationSettingsRequest(requireContext())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // Both of the first two results must be granted; otherwise locationDeclined stops the
            // next onMapReady from prompting again straight away.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.isMyLocationEnabled = true
                displayLocationSettingsRequest(requireContext())
            } else {
                locationDeclined = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once and kept in containerView, so a later onCreateView
        // returns the same view; the click listener is simply set again.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_current_location_recovery, container, false)
        }
        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setOnClickListener {
            when (userIsInSharjah) {
                true -> {
                    Logger.showErrorLog("USER IN SHARJAH")
                    // Coordinates are read fresh from Paper at click time rather than from the lat
                    // and lng fields.
                    data["latitude"] = Paper.book().read("latitude", "25.3756")
                    data["longitude"] = Paper.book().read("longitude", "55.4566")
                    // data["address"] is null here if no broadcast has set it yet.
                    Paper.book().write("current_address", data["address"])
                    Logger.print(data["address"])
                    (activity as ContainerActivity).moveNext(data, dropOffLocation, "DropOffLocation")
                }

                false -> {

                    // Outside Sharjah the same payload is sent only after the user confirms.
                    Dialogs.showTwoButtonDialog(
                        requireContext(), R.string.reports_outside_sharjah_popup,
                        R.string.ok, R.string.cancel, R.drawable.alert_red, object :
                            Dialogs.Companion.PositiveNegativeClickListener {
                            override fun onPositiveButtonClick() {
                                data["latitude"] = Paper.book().read("latitude", "25.3756")
                                data["longitude"] = Paper.book().read("longitude", "55.4566")
                                Paper.book().write("current_address", data["address"])
                                (activity as ContainerActivity).moveNext(data, dropOffLocation, "DropOffLocation")
                            }

                            // Cancelling leaves the user on this screen with nothing changed.
                            override fun onNegativeButtonClick() {

                            }
                        }
                    )
                }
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
        val fm = childFragmentManager
        var mapFragmentt = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragmentt == null) {
            mapFragmentt = SupportMapFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.currentRecoveryLocation_flContainer, mapFragmentt, "mapFragment").commit()
            // Running the add at once means a later findFragmentByTag call sees the map fragment,
            // so the other callbacks do not add a second one.
            fm.executePendingTransactions()
        }
        mapFragmentt.getMapAsync(this)
    }

    /**
     * Always reports the fragment as visible, whatever setUserVisibleHint was given.
     */
    override fun getUserVisibleHint(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.showErrorLog("_________________________________________${isVisibleToUser}")
        // Same find-or-add sequence as onResume; each pass registers another map callback.
        if (isVisibleToUser) {
            val fm = childFragmentManager
            var mapFragmentt = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
            if (mapFragmentt == null) {
                mapFragmentt = SupportMapFragment()
                val ft = fm.beginTransaction()
                ft.add(R.id.currentRecoveryLocation_flContainer, mapFragmentt, "mapFragment").commit()
                fm.executePendingTransactions()
            }
            mapFragmentt.getMapAsync(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, menuInflater)
        val fm = childFragmentManager

        var mapFragmentt = fm.findFragmentByTag("mapFragment") as SupportMapFragment?

        if (mapFragmentt == null) {

            mapFragmentt = SupportMapFragment()
            var ft = fm.beginTransaction()

            ft.add(R.id.currentRecoveryLocation_flContainer, mapFragmentt, "mapFragment").commit()
            fm.executePendingTransactions()
        }
        // The options-menu callback starts the map as well, so onMapReady can be reached from here
        // too.
        mapFragmentt.getMapAsync(this)
    }

    /**
     * The position comes from Paper storage, not from the intent; the intent only supplies
     * "address" and "isInSharjah".
     */
    private fun workWithGoogleMap(intent: Intent?) {
        lat = Paper.book().read("latitude", "25.3756")
        lng = Paper.book().read("longitude", "55.4566")
        val latLng = LatLng(lat.toDouble(), lng.toDouble())
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        // Zoom and scroll gestures are turned off, so the view stays at zoom 14 on the marker.
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        googleMap?.uiSettings?.isScrollGesturesEnabled = false

        // setMarker clears the map first, so only one marker is shown after each update.
        setMarker(
            latLng,
            googleMap,
            getString(R.string.current_location),
            "accident_zone_marker"
        )

        // With a null intent the map is still centred, but the button, the address and the flag
        // are left as they were.
        if (intent != null) {
            try {
                // the location broadcast tells whether the user is inside Sharjah
                if (intent.getStringExtra("isInSharjah") == "false") {
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.isEnabled =
                        true
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.alpha =
                        1f
                    data["address"] = intent.getStringExtra("address")!!
                    userIsInSharjah = false
                } else if (intent.getStringExtra("isInSharjah") == "true") {
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.isEnabled =
                        true
                    containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.alpha =
                        1f
                    data["address"] = intent.getStringExtra("address")!!
                    userIsInSharjah = true
                } else {
                    Dialogs.singleButtonDialog(
                        requireContext(), R.string.something_went_wrong,
                        R.string.ok, R.drawable.alert_red, null
                    )
                    // With the flag true, a later click skips the outside-Sharjah confirmation.
                    userIsInSharjah = true
                }
            } catch (noException: Exception) {
            }
        }
    }

    private fun setMarker(
        latLng: LatLng,
        googleMap: GoogleMap?,
        address: String,
        markerTag: String
    ) {

        googleMap?.clear()

        googleMap?.apply {
            addMarker(
                MarkerOptions().position(latLng).title(address).draggable(true)
            )
        }
    }

    /**
     * Looks up a drawable by its name at runtime, then scales it to width by height without
     * filtering.
     */
    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {

        return Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                resources.getIdentifier(iconName, "drawable", context?.packageName)
            ), width, height, false
        )
    }

    /**
     * Asks for high-accuracy settings; setAlwaysShow lets the system show its dialog even if the
     * user turned it down before.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
        result.addOnFailureListener { e ->
            when ((e as ApiException).statusCode) {
                // Only RESOLUTION_REQUIRED is handled; any other failure code leaves the screen
                // without location.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    try {
                        // Show the resolution dialog; the result arrives in onActivityResult().
                        Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                        val rae = e as ResolvableApiException
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with REQUEST_CHECK_SETTINGS.
                        startIntentSenderForResult(
                            rae.resolution.intentSender,
                            REQUEST_CHECK_SETTINGS,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (sie: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }
            }
        }
        result.addOnSuccessListener { locationSettingsResponse ->
            val state = locationSettingsResponse.locationSettingsStates
            // If GPS is not present, nothing else happens and no loading overlay is shown.
            if (state.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    /**
     * Starts the location service, shows the bouncing overlay and listens for the
     * "zalvator.ixvatra.com.location" action that the receiver handles.
     */
    fun getMyLocation() {
        val intent = Intent(context, UserlocationUpdateServiceUsingGoogleApi::class.java)
        requireContext().startService(intent)
        val animScale =
            AnimationUtils.loadAnimation(requireContext(), R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.layoutGifContainer)?.visibility = View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.layoutInnerGifContainer)
            ?.startAnimation(animScale)

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.layoutGifContainer)?.visibility = View.GONE
        // Removes the receiver in case a broadcast never arrived after getMyLocation registered
        // it.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * One-shot: it unregisters itself on the first broadcast, so a fresh position needs another
     * getMyLocation call.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            containerView?.findViewById<RelativeLayout>(R.id.layoutGifContainer)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(this@CurrentLocationRecoveryFragment.context!!).unregisterReceiver(this)
            workWithGoogleMap(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // A broadcast sent while paused is missed; on resume, getMapAsync leads back through
        // onMapReady and the settings check to getMyLocation, which registers again.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Inside this method data is the result intent, which hides the field map of the same name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                Activity.RESULT_OK ->
                {
                    // Accepting the settings dialog goes straight to fetching the location; any
                    // other result marks it declined so the next onMapReady does not reopen the
                    // prompt.
                    getMyLocation()

                    Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra(
                        "result"))
                }
                else -> locationDeclined = true
            }
        }
    }

}
