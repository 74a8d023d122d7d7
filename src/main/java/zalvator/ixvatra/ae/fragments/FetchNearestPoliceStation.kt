/*
 * Shows a dialog with a map that finds the user's position and then plots police stations fetched
 * from the server. Control runs from the map's async callback through a permission check and a
 * location settings check to getMyLocation, which starts a location service and waits for a local
 * broadcast. The broadcast receiver reads the stored coordinates, centers the map and, depending
 * on the broadcast's isInSharjah extra, requests the station list. Station markers go into
 * markers, which calculateDistanceAndTime consumes last first with one directions request each.
 * The locating flag links onPause and onResume so an interrupted lookup is restarted.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.CalculateDistanceTime
import zalvator.ixvatra.ae.helper.CustomInfoWindow
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.BasePoliceStation
import zalvator.ixvatra.ae.model.PoliceStationModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.paperdb.Paper

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

class FetchNearestPoliceStation : DialogFragment(), OnMapReadyCallback {
    /**
     * Request code passed to startIntentSenderForResult and matched again in onActivityResult; the
     * two must stay equal or the settings dialog result is ignored.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    private var googleMap: GoogleMap? = null
    /**
     * Set only by the receiver, so the Intent overload of workWithGoogleMap and
     * calculateDistanceAndTime rely on a broadcast having arrived first.
     */
    private var userLatLng: LatLng? = null
    /**
     * Filled by putMarker through setMarker and emptied again by calculateDistanceAndTime, so
     * after the distance chain finishes the list no longer holds the station markers.
     */
    internal lateinit var markers: ArrayList<Marker?>
    /**
     * One shared instance: each step of calculateDistanceAndTime starts a new request on it and
     * replaces its listener.
     */
    private val distance_task = CalculateDistanceTime()
    /**
     * True from getMyLocation until the receiver fires; onResume reads it to restart a lookup that
     * the unregister in onPause cut off.
     */
    private var locating = false
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            view?.findViewById<RelativeLayout>(R.id.rlProgressLocation)?.visibility = View.GONE
            // The receiver unregisters itself after the first broadcast, so one getMyLocation call
            // handles exactly one location update.
            LocalBroadcastManager.getInstance(this@FetchNearestPoliceStation.context!!).unregisterReceiver(this)
            locating = false
            // Coordinates come from the Paper store rather than the intent; when a key is absent
            // the fixed fallback strings are parsed instead, so a non-numeric stored value would
            // throw here.
            userLatLng = LatLng(
                Paper.book().read("latitude", "25.3756").toDouble(),
                Paper.book().read("longitude", "55.4566").toDouble()
            )
            workWithGoogleMap(intent)
        }
    }

    override fun onMapReady(p0: GoogleMap?) {
        googleMap = p0
        // Only when the permission helper reports the permission as already held does the flow
        // continue here; otherwise it resumes in onRequestPermissionsResult after the user
        // answers.
        if (MarshmallowPermissionHelper.getLocationPermission(this, activity, Constant.LOCATION_REQUEST_ID)) {
            displayLocationSettingsRequest(context!!)
        }
    }

    /**
     * Can be reached from three places (settings success, settings dialog accepted, onResume while
     * locating), and each call starts the service again and registers the receiver again.
     */
    fun getMyLocation() {
        locating = true
        context!!.startService(Intent(context, UserlocationUpdateServiceUsingGoogleApi::class.java))
        val animation = AnimationUtils.loadAnimation(context!!, R.anim.scale_with_bounce)

        view?.findViewById<RelativeLayout>(R.id.rlProgressLocation)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.llProgressLocation)
            ?.startAnimation(animation)

        // The action string must match the one the location service broadcasts, or the progress
        // overlay never hides.
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    /**
     * Centers the map on the user and decides from the broadcast whether to fetch stations. For
     * example an isInSharjah extra of "true" leads to getNearestPolicerStation, "false" shows the
     * Sharjah-only dialog, and any other value, including a missing extra, shows the generic error
     * dialog.
     */
    private fun workWithGoogleMap(intent: Intent?) {
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 13f))
        googleMap?.setOnInfoWindowClickListener {
            // Station markers carry their PoliceStationModel in the tag set by setMarker, which
            // gives the phone number for the call dialog.
            val policeStation = it.tag as PoliceStationModel
            Dialogs.showTwoButtonDialog(
                context!!,
                R.string.call_police,
                R.string.call,
                R.string.cancel,
                R.drawable.phone_forward,
                object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        Dialogs.callIxvatra(context!!, policeStation.phone)
                    }

                    override fun onNegativeButtonClick() {

                    }

                })
        }
        // Adds the user's own marker at 150 by 174 pixels, larger than the 100 by 174 station
        // markers.
        setMarkerCurrentLocation(userLatLng!!, googleMap, getString(R.string.current_location), "accident_zone_marker")
        try {
            if (intent != null) {
                if (intent.getStringExtra("isInSharjah") == "false") {
                    Dialogs.singleButtonDialog(
                        context!!,
                        R.string.this_application_only_for_shrjah_residence_call_to_nearest_police_station,
                        R.string.ok, R.drawable.alert_red, null
                    )
                } else if (intent.getStringExtra("isInSharjah") == "true") {
                    getNearestPolicerStation()
                } else {
                    Dialogs.singleButtonDialog(
                        context!!, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red
                        , null
                    )
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in getMyLocation; the receiver may already have unregistered
        // itself if the broadcast came first.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver)
    }

    private fun getNearestPolicerStation() {
        val requestMap = HashMap<String, String>()
        // The request body holds this single appApi entry.
        requestMap.put("appApi", "YOUR_APP_API_KEY")
        (RetroInstance.getApiService().goNearestPoliceStation(requestMap)).enqueue(
            RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(t: Response<T>?) {
                    // The body is cast directly to BasePoliceStation; only a status of exactly
                    // "valid" leads to plotting, any other status shows the no-result dialog.
                    val policeStration = t?.body() as BasePoliceStation
                    if (policeStration.status.equals("valid")) {
                        workWithGoogleMap(policeStration)
                    } else {
                        Dialogs.singleButtonDialog(
                            context!!,
                            R.string.no_result_found,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }

                }

                override fun onError(errorMessage: String?) {
                    Dialogs.singleButtonDialog(
                        context!!,
                        R.string.something_went_wrong,
                        R.string.ok,
                        R.drawable.alert_red,
                        null
                    )
                }

            }, context)
        )
    }

    /**
     * Asks the settings client whether high-accuracy location is available. Success goes straight
     * to getMyLocation; RESOLUTION_REQUIRED opens the system dialog whose answer arrives in
     * onActivityResult; other failure codes end the flow silently.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()

        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // setAlwaysShow makes the resolution dialog appear even if the user declined it before.
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())

        result.addOnFailureListener { exception ->
            val statusCode = (exception as ApiException).statusCode
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.
                    try {
                        Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                        // Cast to a resolvable exception.
                        val resolvable = exception as ResolvableApiException
                        // Show the dialog from this fragment and check the result in onActivityResult().
                        startIntentSenderForResult(
                            resolvable.resolution.intentSender,
                            REQUEST_CHECK_SETTINGS,
                            null, 0, 0, 0, null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }
            }
        }

        result.addOnSuccessListener { response ->
            if (response.locationSettingsStates.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // A cancelled settings dialog returns another result code and the flow stops here.
            if (resultCode == Activity.RESULT_OK) {
                getMyLocation()
                Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            Constant.LOCATION_REQUEST_ID ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    displayLocationSettingsRequest(context!!)
                }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Second overload, called after a valid server response: places all station markers and then
     * starts the distance chain, which needs userLatLng already set by the receiver.
     */
    private fun workWithGoogleMap(intent: BasePoliceStation) {
        googleMap?.isMyLocationEnabled = true
        putMarker(intent.stations)
        calculateDistanceAndTime()
    }

    private fun putMarker(results: ArrayList<PoliceStationModel>) {
        // A fresh list replaces any markers kept from an earlier response, although markers
        // already drawn stay on the map.
        markers = ArrayList()
        for (element in results) {
            setMarker(LatLng(element.stationLat.toDouble(), element.stationLong.toDouble()), googleMap, element, "police_station_marker")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.dialog_nearest_police, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = childFragmentManager
        // Reusing the child fragment found by tag keeps a recreated view from adding a second map
        // into flPoliceStationMap.
        var mapFragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.flPoliceStationMap, mapFragment!!, "mapFragment")
            ft.commit()
            // Runs the add at once so the map fragment is attached before getMapAsync is called on
            // it.
            fm.executePendingTransactions()

        }

        mapFragment!!.getMapAsync(this)

    }

    override fun onResume() {
        super.onResume()

        // Sizes the dialog from the display each time it resumes: on a 1080 by 1920 display the
        // window becomes 1030 by 1820 and is centered.
        val window = dialog!!.window
        val size = Point()


        var display = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        val width = size.x

        window?.setLayout(size.x-50, size.y-100)
        window?.attributes?.windowAnimations = R.style.DialogAnimation
        window?.setBackgroundDrawableResource(R.drawable.app_alert_back)
        window?.setGravity(Gravity.CENTER)
        // A lookup that was running when onPause unregistered the receiver is restarted; the extra
        // unregister keeps the receiver from being registered twice.
        if (locating) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver)
            getMyLocation()
        }
    }


    /**
     * Adds one station marker tagged with its model and appends it to markers; each call also
     * installs a new CustomInfoWindow as the map's adapter, so the last one set serves all
     * markers.
     */
    internal fun setMarker(position: LatLng, googleMap: GoogleMap?, policeStationModel: PoliceStationModel, iconName: String) {
        val marker = MarkerOptions()
            .position(position)
            .title(policeStationModel.stationName)
            .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(iconName, 100, 174)))


        val customInfoWindow = CustomInfoWindow(context!!)
        googleMap?.setInfoWindowAdapter(customInfoWindow)
        var marker_temp: Marker? = googleMap?.addMarker(marker)
        marker_temp?.tag = policeStationModel
        markers.add(marker_temp)
    }

    /**
     * Walks markers from the end: for three markers it requests directions to the third, removes
     * it when the result arrives, then does the second and the first, and stops when the list is
     * empty. Requests run one at a time because the next starts only from the completion listener.
     */
    fun calculateDistanceAndTime() {
        if (markers!!.size < 1)
            return
        else {
            val policeMarker = markers!![markers!!.size - 1]
            var policeLatLng: LatLng? = LatLng(
                policeMarker?.position?.latitude!!,
                policeMarker?.position?.longitude!!
            )

            distance_task.getDirectionsUrl(userLatLng, policeLatLng)
            // Each completed request drops the last marker and continues with the next one
            distance_task.setLoadListener(object : CalculateDistanceTime.taskCompleteListener {
                override fun taskCompleted(time_distance: Array<out String>?) {
                    // Index 1 of the result holds the time and index 0 the distance; both are only
                    // logged.
                    Logger.showErrorLog("Time : " + time_distance!![1])
                    Logger.showErrorLog("Distance : " + time_distance[0])

                    if (markers!!.size > 0) {
                        markers!!.removeAt(markers!!.size - 1)
                        calculateDistanceAndTime()
                    } else {
                        return
                    }

                }

            })
        }
    }

    internal fun setMarkerCurrentLocation(
        position: LatLng,
        googleMap: GoogleMap?,
        title: String,
        iconName: String?
    ) {
        googleMap?.addMarker(
            MarkerOptions()
                .position(position)
                .title(title)
                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(iconName, 150, 174)))
        )
    }

    /**
     * Looks up the drawable by name in the app package, decodes it and scales it to the requested
     * size without filtering.
     */
    fun resizeMapIcons(iconName: String?, width: Int, height: Int): Bitmap {
        val imageBitmap =
            BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", context?.getPackageName()))
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }


}
