/*
 * Shows a map of where the user is and lets them go on with an accident report only when that
 * place reverse-geocodes to country code "AE". Each resume runs the same chain. onResume attaches
 * a map fragment, and onMapReady asks for location permission. displayLocationSettingsRequest then
 * checks device settings, sometimes through a system dialog answered in onActivityResult.
 * getMyLocation starts a location service and listens for a local broadcast, and the receiver
 * hands off to workWithGoogleMap. That method rereads latitude and longitude from the Paper store,
 * centres and pins the map, and writes the first address line back to Paper. The locationDeclined
 * flag is shared by the permission, settings and map callbacks so that a refusal is not followed
 * by an immediate new prompt.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.fragments.AccidentFormContainerFragment
import zalvator.ixvatra.ae.helper.AppUtilities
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
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task

import io.paperdb.Paper

import java.util.Locale

class ConfirmLocationActivity : BaseActivity(), OnMapReadyCallback {
    private var containerView: View? = null
    private var googleMap: GoogleMap? = null
    private var userIsInSharjah = false
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches on it to
     * learn the user's answer.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when permission is refused or the settings dialog ends without RESULT_OK. onMapReady
     * clears it on the next resume instead of prompting, so the prompt comes back only on the
     * resume after that.
     */
    private var locationDeclined = false
    /**
     * Read from Paper's default book when the activity is built, with the string literal as
     * fallback when the key is absent. workWithGoogleMap reads both keys again before use.
     */
    private var lat: String? = Paper.book().read<String>("latitude", "25.3756")
    private var lng: String? = Paper.book().read<String>("longitude", "55.4566")
    private var nextFragment = AccidentFormContainerFragment()
    private var data = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accident_confirm_location)
        initViews()
    }

    private fun initViews() {
        // The context is handed to AppUtilities before the redirect, since redirectActivity
        // receives only the target class.
        findViewById<AppCompatButton>(R.id.confirm_location_button).setOnClickListener {
            AppUtilities.setContext(this)
            AppUtilities.redirectActivity(FaultyVehicleActivity::class.java)
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // Both of the first two results must be granted. Anything else records a decline and
            // leaves the map without its my-location layer.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.isMyLocationEnabled = true
                displayLocationSettingsRequest(this)
            } else {
                locationDeclined = true
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        val fm = supportFragmentManager
        // Looking the fragment up by tag lets later resumes reuse the attached map instead of
        // adding another one.
        var mapFragment = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.currentLocation_flContainer, mapFragment, "mapFragment")
            ft.commit()
            // Runs the add at once so the fragment is attached before getMapAsync is called below.
            fm.executePendingTransactions()
        }
        // Called on every resume, so onMapReady and the whole permission and settings chain run
        // again after each pause.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // When the permission is not yet held, the flow continues in onRequestPermissionsResult
        // once the user answers. The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(null,
                        this,
                        Constant.LOCATION_REQUEST_ID)) {
            googleMap?.isMyLocationEnabled = true
            displayLocationSettingsRequest(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the settings dialog continues to getMyLocation. Any other result for this
        // request code counts as a decline.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            // All required changes were successfully made
            getMyLocation()
            Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra(
                "result"))
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            locationDeclined = true
        }
    }

    /**
     * Handles one broadcast per getMyLocation call: it hides the progress overlay and unregisters
     * itself before processing. Later broadcasts are ignored until getMyLocation registers it
     * again.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            containerView?.findViewById<RelativeLayout>(R.id.rl_progress)?.setVisibility(View.GONE)
            LocalBroadcastManager.getInstance(this@ConfirmLocationActivity).unregisterReceiver(this)
            Logger.showErrorLog("P1 VALUE " + intent?.toString() + "")
            workWithGoogleMap(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        val bm = LocalBroadcastManager.getInstance(this)
        // Stops listening while paused. The next onResume rebuilds the flow through getMapAsync.
        bm.unregisterReceiver(receiver)
    }

    private fun workWithGoogleMap(intent: Intent?) {

        lat = Paper.book().read<String>("latitude", "25.3756")
        lng = Paper.book().read<String>("longitude", "55.4566")
        // The stored strings are parsed as decimal degrees, so both keys must hold numeric text.
        val latLngCurrentLocation = LatLng(java.lang.Double.parseDouble(lat), java.lang.Double.parseDouble(lng))
        googleMap?.setMyLocationEnabled(true)
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrentLocation, 14f))
        // With zoom and scroll turned off, the view stays fixed on the location that is being
        // confirmed.
        googleMap?.uiSettings?.setZoomGesturesEnabled(false)
        googleMap?.uiSettings?.setScrollGesturesEnabled(false)

        var latLng = LatLng(java.lang.Double.parseDouble(lat), java.lang.Double.parseDouble(lng))
        // setMarker clears the map first, so repeated updates leave a single marker.
        setMarker(latLng, googleMap, getString(R.string.current_location), "ic_loc_sm")

        val gcd = Geocoder(this, Locale.getDefault())
        // The geocoder does a blocking lookup on this thread and asks for at most one address; a
        // failed lookup counts as no address.
        val addresses: List<Address> = try {
            gcd.getFromLocation(lat!!.toDouble(), lng!!.toDouble(), 1)!!
        } catch (ex: java.io.IOException) {
            emptyList()
        }
        if (!addresses.isNullOrEmpty())
        {
            val countryCode: String = addresses[0].getCountryCode()
            // Example: "AE" shows the confirm button. Any other code, such as "OM", shows the
            // only_uae message and hides the button.
            if (countryCode == "AE") {
                findViewById<AppCompatButton>(R.id.confirm_location_button).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.message_tv).text = getString(R.string.only_uae)
                findViewById<AppCompatButton>(R.id.confirm_location_button).visibility = View.GONE
            }
            // The first address line is stored under ACCIDENT_ADDRESS whatever the country. With
            // no address, nothing is stored and the button keeps its layout visibility.
            Paper.book().write("ACCIDENT_ADDRESS", addresses[0].getAddressLine(0))
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap. Other drawables are drawn onto a new ARGB_8888
     * bitmap of their intrinsic size, with 1 used for any size that is not positive; a drawable
     * reporting -1 by -1 yields a 1 by 1 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setMarker(latLng: LatLng, googleMap: GoogleMap?, location: String, icon: String) {
        googleMap?.clear()
        googleMap?.addMarker(MarkerOptions().position(latLng).title(location).icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, 150, 150))).draggable(true))
    }

    /**
     * Always scales the ic_loc_sm drawable to width by height pixels without filtering. setMarker
     * asks for 150 by 150.
     */
    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = drawableToBitmap(this.getDrawable(R.drawable.ic_loc_sm)!!)
        return Bitmap.createScaledBitmap(imageBitmap!!, width, height, false)
    }
    /**
     * Asks the settings client whether high-accuracy location is possible; setAlwaysShow makes the
     * resolution dialog show without a "never" choice.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val request = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        builder.setAlwaysShow(true)
        val task: Task<LocationSettingsResponse> = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        task.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to " +
                            "upgrade location settings ")
                    try {
                        val rae = e as ResolvableApiException
                        startIntentSenderForResult(rae.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sie: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }
                }
            }
        }
        task.addOnSuccessListener { response: LocationSettingsResponse ->
            if (response.locationSettingsStates.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    /**
     * Starts the update service and waits for its broadcast on "zalvator.ixvatra.com.location";
     * the progress overlay stays up until the receiver handles the first broadcast.
     */
    fun getMyLocation() {
        // The service is started again on each call, from either settings success or the dialog
        // result.
        startService(Intent(this, UserlocationUpdateServiceUsingGoogleApi::class.java))
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.rl_progress)?.setVisibility(View.VISIBLE)
        containerView?.findViewById<LinearLayout>(R.id.animation_layout)?.startAnimation(myAnim)
        // Registered after the service start; this same receiver object is removed in onPause,
        // onDestroy and by itself.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.rl_progress)?.setVisibility(View.GONE)
        val bm = LocalBroadcastManager.getInstance(this)
        // LocalBroadcastManager ignores unregistering a receiver that is not registered, so this
        // is harmless after the receiver has already removed itself.
        bm.unregisterReceiver(receiver)
    }
}
