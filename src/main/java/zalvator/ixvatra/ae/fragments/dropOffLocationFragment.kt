/*
 * Lets the user pick a drop-off point on a map and saves it for the recovery flow. A child map
 * fragment is attached under the tag "mapFragment", and its onMapReady callback starts a chain of
 * steps: permission check, location-settings check, the location service, and a local broadcast
 * whose receiver centres the map and saves the spot. The marker's drag and tap listeners then
 * overwrite the saved point. The point lives in Paper under "latitudeDropOff", "longitudeDropOff"
 * and "dropOffAddress". The report button asks for confirmation and then hands control to
 * ContainerActivity.moveNext.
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
import android.location.Address
import android.location.Geocoder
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
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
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

import java.io.IOException
import java.util.HashMap

class dropOffLocationFragment : Fragment(), OnMapReadyCallback{

    private var containerView : View?= null
    private var googleMap : GoogleMap?= null
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches results
     * against it.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when permission or the settings dialog is refused. The next onMapReady clears it instead
     * of starting the location flow again.
     */
    private var locationDeclined = false
    /**
     * Read once at construction and read again in workWithGoogleMap; the string arguments are
     * returned when the key is absent.
     */
    private var lat = Paper.book().read("latitude","25.3756")
    private var lng = Paper.book().read("longitude","55.4566")
    /**
     * Fragment passed to moveNext when the user confirms the drop-off.
     */
    public var nextFragment = RecoverySummaryFragment()
    /**
     * Handed on to moveNext; no code in this class puts entries in it.
     */
    public var data: HashMap<String, String> = HashMap()

    /**
     * Always reports the fragment as visible, whatever setUserVisibleHint was last given.
     */
    override fun getUserVisibleHint(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.showErrorLog("_________________________________________"+isVisibleToUser)
        // Only a transition to visible attaches the map; a false hint does nothing beyond logging.
        if (isVisibleToUser) {
            val fm = childFragmentManager
            var supportMapFragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
            if (supportMapFragment == null) {
                supportMapFragment = SupportMapFragment()
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.add(R.id.dropOffLocation_flContainer, supportMapFragment, "mapFragment")
                fragmentTransaction.commit()
                // Runs the commit at once so that the same lookup in onResume or
                // onCreateOptionsMenu finds this fragment and does not add a second map.
                fm.executePendingTransactions()
            }
            supportMapFragment.getMapAsync(this)
        }
    }


    /**
     * Handles the location broadcast registered in getMyLocation.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            containerView?.findViewById<RelativeLayout>(R.id.siren_layout)?.visibility = View.GONE
            // Unregisters itself, so only the first broadcast after each getMyLocation call moves
            // the map.
            LocalBroadcastManager.getInstance(this@dropOffLocationFragment.context!!).unregisterReceiver(this)
            // The intent here is never null, so workWithGoogleMap always saves this position as
            // the drop-off.
            workWithGoogleMap(intent)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode){

            Constant.LOCATION_REQUEST_ID -> {
                // Both of the first two results must be granted; any other outcome marks the flow
                // as declined.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    googleMap?.isMyLocationEnabled = true
                    // Continues the same flow that onMapReady starts when permission is already
                    // held.
                    displayLocationSettingsRequest(requireContext())
                } else {
                    locationDeclined = true
                }
            }
            else ->{
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    override fun onMapReady(p0: GoogleMap) {

        googleMap = p0
        // When permission is already held the location flow starts here; otherwise it resumes in
        // onRequestPermissionsResult. The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if(MarshmallowPermissionHelper.getLocationPermission(this, activity, Constant.LOCATION_REQUEST_ID)) {
            googleMap?.isMyLocationEnabled = true

            displayLocationSettingsRequest(requireContext())
        }


    }


    override fun onPause() {
        super.onPause()
        // Stops location updates from reaching the map while the fragment is paused; getMyLocation
        // registers the receiver again.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }


    /**
     * Centres the map on the last stored position. With a non-null intent it also saves that
     * position as the drop-off and enables the report button.
     */
    private fun workWithGoogleMap(intent: Intent?) {

        lat = Paper.book().read("latitude","25.3756")
        lng = Paper.book().read("longitude","55.4566")
        val coordinates = LatLng(lat.toDouble(), lng.toDouble())

        googleMap?.isMyLocationEnabled = true
        // Zoom level 14 is fixed for every fix.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 14f))
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        // setMarker clears the map first, so exactly one marker is shown.
        setMarker(coordinates,googleMap,getString(R.string.current_location),"pin")

        if(intent!=null){
            // Coordinates are stored as strings, matching how the fallback values are read back.
            Paper.book().write("latitudeDropOff",coordinates.latitude.toString())
            Paper.book().write("longitudeDropOff",coordinates.longitude.toString())
            Paper.book().write("dropOffAddress",getAddress(coordinates))
            try {
                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.isEnabled = true
                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.alpha = 1F
            }catch (ex :Exception){

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated only once and reused, so later onCreateView calls return the same
        // hierarchy with its map container.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_drop_off_location, container, false)
        }
        // The click listener is set again on each onCreateView; each call replaces the previous
        // listener on the same button.
        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setOnClickListener {

            Logger.showErrorLog("DropOff Co-ordinates:" + "${Paper.book().read<Any>("latitudeDropOff")}" + ":" + "${Paper.book().read<Any>("longitudeDropOff")}")
            Logger.showErrorLog("Current Co-ordinates:" + "${Paper.book().read<Any>("latitude")}" + ":" + "${Paper.book().read<Any>("longitude")}")
            Dialogs.showTwoButtonDialog(requireContext(), R.string.are_you_sure_you_want_to_continue, R.string.ok, R.string.cancel, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                override fun onPositiveButtonClick() {
                    (activity as ContainerActivity).moveNext( data,nextFragment, "RecoverySummary")
                }

                override fun onNegativeButtonClick() {

                }
            })
        }
        return containerView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Repeats the map attachment from setUserVisibleHint. Each getMapAsync call produces another
     * onMapReady, and that is why the declined flag matters.
     */
    override fun onResume() {

        super.onResume()
        val fm = childFragmentManager
        var supportMapFragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment()
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.add(R.id.dropOffLocation_flContainer, supportMapFragment, "mapFragment")
            fragmentTransaction.commit()
            fm.executePendingTransactions()
        }
        supportMapFragment.getMapAsync(this)
    }

    /**
     * A third entry point that attaches the map in the same way.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val fm = childFragmentManager
        var supportMapFragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment()
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.add(R.id.dropOffLocation_flContainer, supportMapFragment, "mapFragment")
            fragmentTransaction.commit()
            fm.executePendingTransactions()
        }
        supportMapFragment.getMapAsync(this)
    }

    /**
     * Places one draggable marker with the named drawable as its icon. It also installs the
     * listeners that let the user move the drop-off point by dragging or tapping.
     */
    private fun setMarker(position: LatLng, googleMap: GoogleMap?,location:String,icon:String) {
        // shared by the drag and click listeners below
        var dropOffAddress = ""
        googleMap?.clear()
        val center = googleMap?.cameraPosition?.target


        googleMap?.addMarker(MarkerOptions().position(position)
                .title(location)
                .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, 80, 80)))
                .title(location)
                .draggable(true))

        // Only drag end does work: it geocodes the new position, shows the address as a toast and
        // stores it as the drop-off.
        googleMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragEnd(p0: Marker?) {
                Logger.showErrorLog("DragEnd : "+ "${p0?.position}")
                dropOffAddress  = getAddress(p0!!.position)
                Toast.makeText(activity, dropOffAddress, Toast.LENGTH_SHORT).show()
                // If geocoding found nothing, the coordinates are still saved, with an empty
                // address.
                Paper.book().write("latitudeDropOff",p0.position?.latitude.toString())
                Paper.book().write("longitudeDropOff",p0.position?.longitude.toString())
                Paper.book().write("dropOffAddress",dropOffAddress)
            }

            override fun onMarkerDrag(p0: Marker?) {
            }

            override fun onMarkerDragStart(p0: Marker?) {
            }

        })


        // A tap anywhere on the map moves the drop-off there: the old marker is cleared and a new
        // one is added with the same title and icon.
        googleMap?.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(p0: LatLng?) {

                Logger.showErrorLog("ClickEnd : "+ p0?.latitude+":"+p0?.longitude)
                googleMap?.clear()
                googleMap?.apply {
                    addMarker(MarkerOptions()
                            .position(LatLng(p0!!.latitude,p0.longitude))
                            .title(location)
                            .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, 80, 80)))
                            .draggable(true)
                    )
                }
                // Each tap reassigns the local shared with the drag listener; the stored values
                // come from this tap.
                dropOffAddress  = getAddress(LatLng(p0!!.latitude,p0.longitude))
                Toast.makeText(activity, dropOffAddress, Toast.LENGTH_SHORT).show()
                Paper.book().write("latitudeDropOff",p0.latitude.toString())
                Paper.book().write("longitudeDropOff",p0.longitude.toString())
                Paper.book().write("dropOffAddress",dropOffAddress)
            }
        })




    }

    /**
     * Returns the first address line for the point, or an empty string when the geocoder throws
     * IOException or returns no results. Only one result is requested.
     */
    internal fun getAddress(latLng: LatLng): String {
        val geocoder = Geocoder(requireActivity())
        var addresses: MutableList<Address>? = ArrayList()
        var address = ""

        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)!!

            Logger.print("dropAddress: " + addresses.firstOrNull()?.getAddressLine(0))
            if (null != addresses && !addresses.isEmpty()) address =
                addresses[0].getAddressLine(0)
        } catch (e: IOException) {
        }

        return address
    }



    /**
     * Looks up a drawable by name in this app's package and scales it to exactly width × height
     * without filtering; setMarker asks for "pin" at 80 × 80.
     */
    internal fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", context?.packageName))
        val resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false)
        return resizedBitmap
    }

    /** location ops **/



    private fun displayLocationSettingsRequest(context: Context) {
        // Asks for high-accuracy location. setAlwaysShow(true) makes the settings dialog appear
        // without the option to never ask again.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        // Only RESOLUTION_REQUIRED is acted on, by opening the system dialog; any other failure
        // status ends the flow silently.
        result.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                      // Launched through the fragment, so the user's answer arrives in this
                      // fragment's onActivityResult with REQUEST_CHECK_SETTINGS.
                      startIntentSenderForResult((e as ResolvableApiException).resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0,null)

                    } catch (sendEx: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }

                }
            }
        }
        result.addOnSuccessListener { response ->
            val state = response.locationSettingsStates
            // The flow continues only when the device reports GPS hardware.
            if (state!!.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }



    /**
     * Starts the location service, shows the siren overlay with a bounce animation, and waits for
     * the broadcast. The receiver hides the overlay again.
     */
    fun getMyLocation() {
        // The service reports its position by local broadcast with action
        // "zalvator.ixvatra.com.location", which the receiver below listens for.
        requireContext().startService(Intent(context, UserlocationUpdateServiceUsingGoogleApi::class.java))
        containerView?.findViewById<RelativeLayout>(R.id.siren_layout)?.setVisibility(View.VISIBLE)
        val animAlpha: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_with_bounce)

        containerView?.findViewById<LinearLayout>(R.id.containerView_linearLayout)?.startAnimation(animAlpha)



        // Registered last, after the service is started and the overlay shown.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hides the waiting overlay in case no fix arrived.
        containerView?.findViewById<RelativeLayout>(R.id.siren_layout)?.setVisibility(View.GONE)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }


    /**
     * Handles only the settings-dialog result; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == REQUEST_CHECK_SETTINGS){
            if(resultCode == Activity.RESULT_OK){
                getMyLocation()
                Logger.showErrorLog("User agreed to make required location settings changes."+ "${data?.getStringExtra("result")}")

            } else {
                // The dialog closing brings the fragment back to onResume and then onMapReady; the
                // flag stops that call from prompting again straight away.
                locationDeclined = true
            }
        }

    }
}
