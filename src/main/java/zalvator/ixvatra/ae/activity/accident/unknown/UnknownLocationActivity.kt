/*
 * Lets the user pick a location on a map and saves it, with its street address, to the Paper
 * store. Each resume finds or adds the map fragment, and getMapAsync leads to onMapReady, which
 * asks for location permission and then checks the device location settings through the Play
 * services settings client. The check may show the resolution dialog first. Once settings pass,
 * getMyLocation starts the location update service and registers a local broadcast receiver. Its
 * first broadcast runs workWithGoogleMap, which reads the stored coordinates, centres and marks
 * the map, and reverse-geocodes them to decide whether confirming is allowed.
 */
package zalvator.ixvatra.ae.activity.accident.unknown

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.google.android.gms.tasks.OnSuccessListener
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_unknown_location.*
import java.io.IOException
import java.util.Locale

class UnknownLocationActivity : BaseActivity(), OnMapReadyCallback {
    private var containerView: View? = null
    private var googleMap: GoogleMap? = null
    private var userLocation: LatLng? = null
    /**
     * Request code passed to startIntentSenderForResult for the settings dialog and matched again
     * in onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when permission is refused or the settings dialog is cancelled, and cleared by the next
     * onMapReady, which skips asking that one time.
     */
    private var locationDeclined = false
    private var lat: String = Paper.book().read("latitude", "25.3756")
    private var lng: String = Paper.book().read("longitude", "55.4566")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unknown_location)
        initViews()
    }

    private fun initViews() {
        confirm_location_button.setOnClickListener {
            // userLocation is only assigned in workWithGoogleMap, so confirming relies on a
            // location broadcast having been handled first; the address text is empty when the
            // geocoder finds nothing or fails.
            Paper.book().write("SELECTED_UNKNOWN_LOCATION", userLocation)
            Paper.book()
                .write("SELECTED_UNKNOWN_LOCATION_TEXT", getAddress(userLocation!!))
            finish()
        }
        back_button.setOnClickListener { onBackPressed() }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(
                null, this,
                Constant.LOCATION_REQUEST_ID
            )
        ) {
            // The my-location layer stays off until the permission result or a received location
            // turns it on.
            this.googleMap?.isMyLocationEnabled = false
            displayLocationSettingsRequest(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // Both of the first two results must be granted; otherwise the flag stops the resume
            // that follows the permission dialog from asking again.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.isMyLocationEnabled = true
                displayLocationSettingsRequest(this)
            } else {
                locationDeclined = true
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        // Registration is renewed only through getMyLocation, so a paused screen receives no
        // location broadcasts until the settings check succeeds again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    /**
     * One-shot receiver: it hides the loading banner and unregisters itself, so only the first
     * broadcast after getMyLocation updates the map.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            containerView?.findViewById<RelativeLayout?>(R.id.rlBanner)?.setVisibility(View.GONE)

            LocalBroadcastManager.getInstance(this@UnknownLocationActivity).unregisterReceiver(this)
            workWithGoogleMap(intent)
        }
    }

    private fun workWithGoogleMap(intent: Intent?) {
        // Reread on every broadcast because the values may have changed since the fields were
        // initialised.
        lat = Paper.book().read("latitude", "25.3756")
        lng = Paper.book().read("longitude", "55.4566")
        // Stored strings such as "25.3756" become doubles here, and the camera zooms to level 14
        // around the point.
        userLocation =
            LatLng(lat.toDouble(), lng.toDouble())
        googleMap?.isMyLocationEnabled = true
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                userLocation,
                14f
            )
        )
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        // setMarker clears the map first, so each update leaves exactly one marker.
        setMarker(
            LatLng(lat.toDouble(), lng.toDouble()),
            googleMap,
            getString(R.string.current_location),
            "ic_loc_sm"
        )
        googleMap?.setOnCameraIdleListener {
        }
        googleMap?.setOnCameraMoveListener {
        }
        val geocoder =
            Geocoder(this, Locale.getDefault())
        // The geocoder lookup runs on the main thread inside the broadcast callback; it can block,
        // and a failed lookup counts as no address.
        val addresses = try {
            geocoder.getFromLocation(lat.toDouble(), lng.toDouble(), 1)
        } catch (ex: IOException) {
            emptyList<Address>()
        }
        // Confirming is only allowed for locations inside the UAE
        if (!addresses!!.isEmpty()) {
            val countryCode = addresses[0].countryCode
            if (countryCode == "AE") {
                confirm_location_button.visibility = View.VISIBLE
            } else {
                message_tv.text = getString(R.string.only_uae)
                confirm_location_button.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The tag lookup keeps a recreated or resumed activity from adding a second map fragment.
        var supportMapFragment =
            supportFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (supportMapFragment == null) {
            supportMapFragment =
                SupportMapFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction
                .add(R.id.dropOffLocation_flContainer, supportMapFragment, "mapFragment")
                .commit()
            // Runs the add at once so the fragment is attached before getMapAsync is called on it.
            supportFragmentManager.executePendingTransactions()
        }
        // Called on every resume, so onMapReady runs again each time the screen returns; it
        // skips the permission and settings requests only on the resume right after a refusal.
        supportMapFragment.getMapAsync(this)
    }

    private fun setMarker(
        latLng: LatLng,
        googleMap: GoogleMap?,
        location: String,
        vehicleDriverImage: String?
    ) {
        // Removes every earlier marker and overlay before the new marker is added.
        googleMap?.clear()
        googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(location)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        resizeMapIcons(
                            vehicleDriverImage,
                            150,
                            150
                        )
                    )
                )
                .draggable(false)
        )
    }

    /**
     * Uses the device's default locale and returns the first address line of the first match, or
     * "" when there is no match or the lookup throws IOException.
     */
    private fun getAddress(latLng: LatLng): String {
        val geocoder = Geocoder(this)
        val addresses: List<Address>?
        var fullAddress = ""
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null && !addresses.isEmpty()) {
                Logger.print("dropAddress: " + addresses[0].getAddressLine(0))
                fullAddress = addresses[0].getAddressLine(0)
            }
        } catch (ex: IOException) {
        }
        return fullAddress
    }

    /**
     * The icon is always ic_loc_sm whatever name is passed, scaled without filtering to width by
     * height pixels, for example 150 by 150.
     */
    private fun resizeMapIcons(iconName: String?, width: Int, height: Int): Bitmap {
        val imageBitmap: Bitmap? = drawableToBitmap(getDrawable(R.drawable.ic_loc_sm)!!)
        return Bitmap.createScaledBitmap(imageBitmap!!, width, height, false)
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size, clamped to at least 1 pixel, so an intrinsic width of -1 gives
     * a bitmap 1 pixel wide.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        var width = drawable.intrinsicWidth
        width = if (width > 0) width else 1
        var height = drawable.intrinsicHeight
        height = if (height > 0) height else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun displayLocationSettingsRequest(context: Context) {
        // Asks for high-accuracy settings, and setAlwaysShow makes the resolution dialog appear
        // without a "never" choice.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
        result.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                        // Show the dialog and check the result in onActivityResult().
                        val resolvableApiException =
                            e as ResolvableApiException
                        startIntentSenderForResult(
                            resolvableApiException.resolution.intentSender,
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
        }
        result.addOnSuccessListener(OnSuccessListener { locationSettingsResponse: LocationSettingsResponse ->
            val state = locationSettingsResponse.locationSettingsStates
            val gps = state.isGpsPresent
            // Settings that pass still start location updates only when the device reports GPS
            // hardware.
            if (gps) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        })
    }

    fun getMyLocation() {
        val context: Context = this

        //Update user location using service.
        val intent = Intent(
            context,
            UserlocationUpdateServiceUsingGoogleApi::class.java
        )
        // The service is started before the receiver is registered, and the banner and its bounce
        // animation show until the first broadcast hides them.
        startService(intent)

        //Show loading animation.
        val animZoomIn = AnimationUtils.loadAnimation(context, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout?>(R.id.rlBanner)?.visibility =
            View.VISIBLE
        val contenier =
            containerView?.findViewById<LinearLayout?>(R.id.svBackground)
        contenier?.startAnimation(animZoomIn)
        // The receiver listens only on this exact action string, so the service must broadcast
        // that same action through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout?>(R.id.rlBanner)?.visibility =
            View.GONE
        // This repeats the unregister done in onPause, and LocalBroadcastManager ignores a
        // receiver that is no longer registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // On RESULT_OK, location updates start directly without waiting for onMapReady; a
            // cancelled dialog sets the flag so the next resume does not show it again.
            if (resultCode == Activity.RESULT_OK) {
                getMyLocation()
                Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"))
            } else {
                locationDeclined = true
            }
        }
    }
}
