/*
 * Shows a map of the user's position and of accidents reported near it. onViewCreated attaches or
 * reuses a SupportMapFragment and asks for the map. onMapReady checks the location permission,
 * then displayLocationSettingsRequest asks Play Services whether high-accuracy location is on,
 * prompting the user when it is not. Once settings pass, getMyLocation starts two services and
 * waits for one local broadcast; the receiver reads the stored coordinates, centres the map and,
 * depending on the broadcast's "isInSharjah" extra, either warns or calls getNearestAccident,
 * whose results become accident markers. The locating flag links getMyLocation, the receiver and
 * onResume so that a pending wait is registered again after a pause.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.CalculateDistanceTime
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.NearestAccidentModel
import zalvator.ixvatra.ae.model.PoliceStationModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import zalvator.ixvatra.ae.services.UpdateCustomerService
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
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.paperdb.Paper

import retrofit2.Response

/**
 * Fragment that hosts the accident map and receives the map through OnMapReadyCallback.
 */
class FetchNearestAccident : Fragment(), OnMapReadyCallback {
    private var googleMap: GoogleMap? = null
    private lateinit var markers: ArrayList<Marker>
    private var userLatLng: LatLng? = null
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches on it to
     * continue the flow.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    private val distance_task = CalculateDistanceTime()
    /**
     * True from getMyLocation until the receiver handles its broadcast; onResume reads it to
     * restart a wait cut short by onPause.
     */
    private var locating = false

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Only when the helper returns true does the settings check start here; otherwise the flow
        // continues in onRequestPermissionsResult under the same Constant.LOCATION_REQUEST_ID.
        if (MarshmallowPermissionHelper.getLocationPermission(
                this,
                activity,
                Constant.LOCATION_REQUEST_ID
            )
        ) {
            displayLocationSettingsRequest(requireContext())
        }
    }

    fun getMyLocation() {
        // Set before registering, so a pause before the broadcast arrives still leads onResume to
        // call this method again.
        locating = true
        val context = requireContext()
        context.startService(Intent(context, UserlocationUpdateServiceUsingGoogleApi::class.java))
        context.startService(Intent(context, UpdateCustomerService::class.java))
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
        // Shows the progress overlay; the receiver hides it again when the location arrives.
        view?.findViewById<RelativeLayout>(R.id.rlMain)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.llProgressBar)?.startAnimation(animation)
        // The action string must match the one the location broadcast is sent with; the receiver
        // unregisters itself on its first delivery, so each call handles exactly one update.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the receiver is dropped while paused and registered again through
        // getMyLocation if locating is still true; LocalBroadcastManager ignores a receiver that
        // is not registered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Overload called by the receiver; userLatLng must already be set, because the marker below
     * dereferences it with !!.
     */
    private fun workWithGoogleMap(intent: Intent?) {
        googleMap?.isMyLocationEnabled = true
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        // Zoom level 13 frames the neighbourhood around the user before accident markers are
        // added.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                userLatLng, 13f
            )
        )
        googleMap?.apply {
            addMarker(
                MarkerOptions().position(userLatLng!!)
                    .title(resources.getString(R.string.current_location)).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            resizeMapIcons(
                                "map_marker",
                                150,
                                150
                            )
                        )
                    )
            )

        }
        // The tag is read as a PoliceStationModel, and an empty model is used when the tag is
        // missing or of another type; markers added in this class set no tag, so the dialog
        // receives the default model's phone.
        googleMap?.setOnInfoWindowClickListener { marker ->
            val model = marker.tag as? PoliceStationModel ?: PoliceStationModel()
            Dialogs.showTwoButtonDialog(
                requireContext(), R.string.call_police, R.string.call, R.string.cancel,
                R.drawable.phone_forward, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        Dialogs.callIxvatra(requireContext(), model.phone)
                    }

                    override fun onNegativeButtonClick() {
                    }
                })
        }
        // Any exception from reading the extras or opening the dialogs is swallowed, leaving the
        // map as it is.
        try {
            if (intent != null) {
                // The extra is compared as text, so only "false" and "true" are recognised; a
                // missing extra (null) or any other value shows the generic error dialog.
                if (intent.getStringExtra("isInSharjah") == "false") {
                    Dialogs.singleButtonDialog(
                        requireContext(),
                        R.string.this_application_only_for_shrjah_residence_call_to_nearest_police_station,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                } else if (intent.getStringExtra("isInSharjah") == "true") {
                    getNearestAccident()
                } else {
                    Dialogs.singleButtonDialog(
                        requireContext(),
                        R.string.something_went_wrong,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                }
            }
        }catch (ignore: Exception){

        }

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Builds the request body from the session and the user's position; if userLatLng were null,
     * Latitude and Longitude would be sent as the text "null".
     */
    private fun getNearestAccident() {
        val hashMap = HashMap<String, Any?>()
        hashMap["appApi"] = "YOUR_APP_API_KEY"
        hashMap["sessionId"] =
            Paper.book().read("SESSION_ID", "")
        hashMap["Latitude"] = userLatLng?.latitude.toString()
        hashMap["Longitude"] = userLatLng?.longitude.toString()
        RetroInstance.getApiService().getNearestAccident(hashMap)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    // The response can arrive after the fragment is detached, when requireContext
                    // would throw; such callbacks are dropped.
                    if (!isAdded) return
                    // The generic body is cast unchecked to a list of NearestAccidentModel.
                    val model = response?.body() as ArrayList<NearestAccidentModel>
                    // An empty list means no accidents nearby and shows a notice instead of
                    // markers.
                    if (model.size != 0) {
                        workWithGoogleMap(model)
                    } else {
                        Dialogs.singleButtonDialog(
                            message = R.string.no_nearby_accident_found,
                            btnTxt = R.string.ok,
                            icon = R.drawable.alert_red,
                            ctx = requireContext(),
                            listener = null
                        )
                    }
                }

                override fun onError(message: String) {
                    // Same detached-fragment guard as onSuccess before showing the error dialog.
                    if (!isAdded) return
                    Dialogs.singleButtonDialog(
                        requireContext(),
                        R.string.something_went_wrong,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                }
            }, context))
    }

    /**
     * Asks the Play Services settings client whether current device settings allow a high-accuracy
     * location request.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val googleApiClient = LocationServices.getSettingsClient(context)
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Shows the resolution dialog without the option to never show it again.
        builder.setAlwaysShow(true)
        val task = googleApiClient.checkLocationSettings(builder.build())
        task.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                        val rae = e as ResolvableApiException
                        // Uses the fragment's own startIntentSenderForResult, so the result comes
                        // back to this fragment's onActivityResult under REQUEST_CHECK_SETTINGS.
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
        }
        task.addOnSuccessListener { response ->
            val state = response.locationSettingsStates
            // Location is requested only when the device reports a GPS receiver.
            if (state.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK continues to getMyLocation; a cancelled dialog leaves the map without
            // the user's position.
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    getMyLocation()
                    Logger.showErrorLog(
                        "User agreed to make required location settings changes." + data
                            ?.getStringExtra("result")
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // The location request asks for two permissions, and both of the first two results
            // must be granted before the settings check runs.
            Constant.LOCATION_REQUEST_ID -> if (grantResults.isNotEmpty()
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            ) {
                displayLocationSettingsRequest(requireContext())
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Overload used for server results, as opposed to the Intent overload driven by the location
     * broadcast.
     */
    private fun workWithGoogleMap(model: ArrayList<NearestAccidentModel>) {
        googleMap?.isMyLocationEnabled = true
        putMarker(model)
    }

    private fun putMarker(results: ArrayList<NearestAccidentModel>) {
        // markers is replaced with a new empty list on each result set; setMarker does not add to
        // it.
        markers = ArrayList()
        for (i in 0 until results.size) {
            setMarker(
                LatLng(results[i].latitude.toDouble(), results[i].longitude.toDouble()),
                googleMap,
                results[i].address,
                "accident_marker"
            )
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
        return inflater.inflate(R.layout.dialog_nearest_police, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks the map up by tag first, so a recreated view reuses the existing child fragment
        // instead of stacking a second map.
        var fragment = childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?

        if (fragment == null) {
            fragment = SupportMapFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.flPoliceStationMap,
                fragment, "mapFragment").commit()
            // Runs the add at once, so the map fragment is attached before getMapAsync is called
            // on it.
            childFragmentManager.executePendingTransactions()
        }

        fragment.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // A wait interrupted by onPause is restarted; unregistering first avoids registering the
        // same receiver twice.
        if (locating) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
            getMyLocation()
        }
    }


    /**
     * Handles one location broadcast: hides the overlay, unregisters itself, clears locating, then
     * draws the map from stored coordinates.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            view?.findViewById<RelativeLayout>(R.id.rlMain)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this)
            locating = false
            // Coordinates come from Paper storage rather than the intent; fixed default strings
            // are used when nothing has been stored yet.
            userLatLng = LatLng(
                Paper.book().read(Constant.PAPERTAG.LATITUDE, "25.3756")!!
                    .toDouble(),
                Paper.book().read(Constant.PAPERTAG.LONGITUDE, "55.4566")
                    ?.toDouble()!!
            )
            workWithGoogleMap(intent)
        }
    }

    /**
     * Adds one marker at latLng titled with address, using the drawable named by icon scaled to
     * 150 by 150 pixels.
     */
    internal fun setMarker(
        latLng: LatLng,
        googleMap: GoogleMap?,
        address: String,
        icon: String
    ) {
        // Creating an instance of MarkerOptions to set position
        val marker = MarkerOptions().position(latLng).title(address).icon(
            BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, 150, 150)))

        // Placing the marker on the map
        googleMap?.addMarker(marker)
    }


    /**
     * Works through markers from the end: it requests directions from userLatLng to the last
     * marker, and on completion logs the result, removes that marker and calls itself again. With
     * three markers it makes three requests, last to first, and stops when the list is empty.
     */
    fun calculateDistanceAndTime() {
        if (markers.size < 1) return
        val latLng = LatLng(
            markers[markers.size - 1].position.latitude,
            markers[markers.size - 1].position.longitude
        )

        distance_task.getDirectionsUrl(userLatLng, latLng)
        distance_task.setLoadListener(object : CalculateDistanceTime.taskCompleteListener {
            override fun taskCompleted(time_distance: Array<String>?) {
                // Index 1 of the result holds the time and index 0 the distance.
                Logger.showErrorLog("Time : " + time_distance!![1])
                Logger.showErrorLog("Distance : " + time_distance[0])
                if (markers.size > 0) {
                    markers.removeAt(markers.size - 1)
                    calculateDistanceAndTime()
                }
            }

        })
    }

    /**
     * Like setMarker but with a 150 by 174 pixel icon, a nullable icon name and a location title.
     */
    internal fun setMarkerCurrentLocation(
        latLng: LatLng,
        googleMap: GoogleMap?,
        location: String,
        icon: String?
    ) {
        googleMap?.addMarker(
            MarkerOptions().position(latLng).title(location).icon(
                BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, 150, 174))
            )
        )
    }


    /**
     * Looks up a drawable by name in the app's package and scales it to the given size; an unknown
     * name gives id 0 and a null bitmap, which createScaledBitmap rejects with an exception.
     */
    fun resizeMapIcons(iconName: String?, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(
            resources,
            resources.getIdentifier(iconName, "drawable", context?.packageName))
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }

}
