/*
 * Lets the user confirm a location on a map and saves it to the Paper store under keys chosen by
 * the "type" extra. Each resume finds or adds the map fragment and asks for the map. onMapReady
 * then runs a chain: the location permission, then the location settings check, then
 * getMyLocation, which starts the location service and registers receiver. When receiver fires,
 * workWithGoogleMap reads the stored latitude and longitude, centres the map, draws a marker and
 * geocodes the address; confirm then writes userLocation and the address text and finishes.
 * locationDeclined is shared by the permission and settings callbacks and onMapReady.
 */
package zalvator.ixvatra.ae.activity.common

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.fragments.AccidentFormContainerFragment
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
import androidx.appcompat.widget.AppCompatImageView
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
import com.google.android.gms.maps.model.MarkerOptions

import io.paperdb.Paper

import java.io.IOException

/**
 * Acts as its own OnMapReadyCallback, so onMapReady is called back for each getMapAsync made in
 * onResume.
 */
class ConfirmAXLocationActivity : BaseActivity(), OnMapReadyCallback {

    private var containerView: View? = null
    private var nextFragment = AccidentFormContainerFragment()
    private var data: HashMap<String, String> = HashMap()
    private var googleMap: GoogleMap? = null
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when the user refuses the permission or the settings dialog, and cleared by the next
     * onMapReady.
     */
    private var locationDeclined = false

    private var lat = Paper.book().read("latitude", "25.3756")!!
    private var lng = Paper.book().read("longitude", "55.4566")!!

    private var type: String? = null

    private var userIsInSharjah = false
    /**
     * Point that confirm saves; null until the first broadcast reaches workWithGoogleMap, then
     * replaced by the camera target each time the camera stops.
     */
    private var userLocation: LatLng? = null
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // The resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(null, this, Constant.LOCATION_REQUEST_ID)) {
            this.googleMap?.isMyLocationEnabled = true
            displayLocationSettingsRequest(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ax_confirm_location)
        type= intent.getStringExtra("type")
        // Only "rsa" and "ax" get their own logo; any other value, null included, gets the default
        // logo, and only the rsa title asks for a pickup location.
        if (type=="rsa"){
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_rsa))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_pickup_location))

        }
        else if (type=="ax"){
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_autoxpress))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_location))
        }
        else{
            findViewById<AppCompatImageView>(R.id.ixvatra_iv).setImageDrawable(getDrawable(R.drawable.ic_logo_ixvatra))
            findViewById<TextView>(R.id.title_tv).setText(getString(R.string.please_confirm_your_location))
        }
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatButton>(R.id.confirm_location_button).setOnClickListener {
            // Types other than "rsa" and "ax" save nothing and just close; userLocation may still
            // be null if no broadcast has arrived yet.
            if (type=="rsa"){
                Paper.book().write("RSA_PICK_LOCATION",userLocation)
                Paper.book().write("RSA_PICK_LOCATION_TEXT",findViewById<TextView>(R.id.address_tv).text)
            }
            else if (type=="ax"){
                Paper.book().write("AX_PICK_LOCATION",userLocation)
                Paper.book().write("AX_PICK_LOCATION_TEXT",findViewById<TextView>(R.id.address_tv).text)
            }

            finish()
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            Constant.LOCATION_REQUEST_ID -> {
                // Both results must be granted to move on to the settings check; anything else
                // sets the flag checked by onMapReady.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    googleMap?.isMyLocationEnabled = true
                    displayLocationSettingsRequest(this)
                } else {
                    locationDeclined = true
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops broadcasts while paused; after the next resume, onMapReady leads back to
        // getMyLocation, which registers again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun workWithGoogleMap(intent: Intent?) {
        // Read fresh on every broadcast so the latest stored values are used rather than those
        // read when the activity was created.
        lat = Paper.book().read<String>("latitude", "25.3756")!!
        lng = Paper.book().read<String>("longitude", "55.4566")!!
        userLocation= LatLng(lat.toDouble(),lng.toDouble())
        googleMap?.isMyLocationEnabled=true
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation!!, 14f))
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        val finalLocation = LatLng(lat.toDouble(), lng.toDouble())
        // setMarker clears the map first, so repeated broadcasts leave a single marker.
        setMarker(finalLocation, googleMap, getString(R.string.current_location), "ic_loc_sm")
        findViewById<TextView>(R.id.address_tv).text=getAddress(userLocation!!)
        findViewById<AppCompatButton>(R.id.confirm_location_button).visibility=View.VISIBLE
        // Once the camera stops, userLocation becomes the camera target, so the saved point is the
        // map centre rather than the marker; that address is shown in address_title_tv.
        googleMap?.setOnCameraIdleListener {
            userLocation= LatLng(googleMap?.cameraPosition!!.target.latitude,googleMap?.cameraPosition!!.target.longitude)
            findViewById<TextView>(R.id.address_title_tv).text=getAddress(userLocation!!)
            findViewById<AppCompatButton>(R.id.confirm_location_button)?.visibility=View.VISIBLE
        }
        // Hiding confirm while the camera moves and showing it again when idle keeps it from being
        // pressed before userLocation matches the resting camera.
        googleMap?.setOnCameraMoveListener {
            findViewById<AppCompatButton>(R.id.confirm_location_button)?.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val fm = supportFragmentManager
        // Looked up by tag so a map fragment the fragment manager already holds is reused instead
        // of a second one being added.
        var mf = fm.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mf == null) {
            mf = SupportMapFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.currentLocation_flContainer, mf, "mapFragment")
            ft.commit()
            // Makes the add take effect at once, before getMapAsync is called.
            fm.executePendingTransactions()
        }
        // Runs on every resume, so onMapReady and its permission and settings chain repeat each
        // time the activity returns, for example after the settings dialog closes.
        mf.getMapAsync(this)
    }

    /**
     * Fires when the location service broadcasts on "zalvator.ixvatra.com.location". It
     * unregisters itself before drawing, so one broadcast moves the map only once per
     * getMyLocation call.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            containerView?.findViewById<RelativeLayout>(R.id.animationFrame)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(this@ConfirmAXLocationActivity).unregisterReceiver(this)
            Logger.showErrorLog("P1 VALUE $intent")
            workWithGoogleMap(intent)
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size; a size of zero or less, as a plain colour drawable reports,
     * becomes 1 pixel, because createBitmap rejects a zero or negative size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(myBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return myBitmap
    }

    /**
     * Clearing first leaves the map with one marker at a time; the icon is scaled to 150 by 150
     * pixels.
     */
    private fun setMarker(latLng: LatLng, googleMap: GoogleMap?, location: String, icon: String) {
        googleMap?.clear()
        googleMap?.addMarker(
            MarkerOptions().position(latLng).title(location).icon(
                BitmapDescriptorFactory.fromBitmap(
                    resizeMapIcons(
                        icon,
                        150,
                        150
                    )
                )
            ).draggable(true)
        )
    }

    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val drawable = getDrawable(R.drawable.ic_loc_sm)
        val imageBitmap = drawableToBitmap(drawable!!)
        // The false argument turns filtering off, so enlarging a small bitmap gives hard pixel
        // edges.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }


    //Dialog flow
    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Makes the settings dialog appear without its never option.
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        result.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            // Only RESOLUTION_REQUIRED is handled; any other status code ends the flow without a
            // location.
            when (statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                        val rae = e as ResolvableApiException
                        // Opens the system dialog; its outcome comes back in onActivityResult
                        // under REQUEST_CHECK_SETTINGS.
                        startIntentSenderForResult(rae.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sie: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }
                }
            }
        }
        result.addOnSuccessListener { locationSettingsResponse ->
            val locationSettingsStates = locationSettingsResponse.locationSettingsStates
            // If the settings pass but no GPS is present, getMyLocation is not called and the map
            // gets no marker.
            if (locationSettingsStates.isGpsPresent) {
                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()
            }
        }
    }

    /**
     * Registration here pairs with the unregister inside receiver and with onPause, so each call
     * yields at most one handled broadcast.
     */
    fun getMyLocation() {
        startService(Intent(this, UserlocationUpdateServiceUsingGoogleApi::class.java))
        val myAnim = AnimationUtils.loadAnimation(this, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.animationFrame)?.visibility = View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.mainLayout)?.startAnimation(myAnim)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))
    }

    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.animationFrame)?.visibility = View.GONE
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled or refused dialog sets locationDeclined, so the resume right after this
            // result does not start the permission and settings flow again.
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                RESULT_OK -> {
                    getMyLocation()
                    Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"))
                }
                else -> locationDeclined = true
            }
        }
    }

    /**
     * Asks Geocoder for at most one match and returns its first address line. No match, a null
     * list or an IOException, such as when the network is unavailable, yields an empty string.
     */
    private fun getAddress(locationCord: LatLng): String{
        var returnedAddress = ""
        val geocoder = Geocoder(this)
        try {
            val addresses: MutableList<Address>? = geocoder.getFromLocation(locationCord.latitude,locationCord.longitude,1)
            if (!addresses.isNullOrEmpty()) {
                Logger.print("dropAddress: ${addresses[0].getAddressLine(0)}")
                returnedAddress =addresses[0].getAddressLine(0)
            }
            return returnedAddress
        } catch (ignored: IOException) {}
        return returnedAddress
    }
}
