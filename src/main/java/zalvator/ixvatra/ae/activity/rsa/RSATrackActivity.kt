/*
 * Shows a live tracking screen for one stored roadside request: it reads the selected request from
 * Paper storage, fills in the status text and the pickup point, and subscribes to that job's
 * Firebase record. Each job update refreshes the localized status, the driver details and the
 * Lottie animation. For a nonzero status it also re-attaches a listener on the assigned vehicle's
 * record, whose position updates create or animate a truck marker on the map. The map fragment is
 * created or reused in onResume; once ready, it shows the pickup marker and may start a
 * location-settings check that leads to a location service and a one-shot local broadcast
 * receiver. populateData must run before addJobUpdatesListener, because it sets firebaseJobId, and
 * onDestroy detaches both Firebase listeners.
 */
package zalvator.ixvatra.ae.activity.rsa

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.LatLngInterpolator
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.rsa.active.RSAActiveDataModel
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi

import android.animation.ValueAnimator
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
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.lottie.LottieAnimationView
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
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import io.paperdb.Paper

import java.io.IOException

class RSATrackActivity : BaseActivity(), OnMapReadyCallback {

    private var containerView: View? = null
    private lateinit var database: DatabaseReference
    /**
     * Key of the job record under recoveryReportsV2, copied from recoveryToken in populateData;
     * the same key is used to add and to remove the job listener.
     */
    private var firebaseJobId: String? = null
    private var selectedRequest: RSAActiveDataModel? = null
    /**
     * Kept so removeDriverLastJobIdValueChangeListener can detach the same instance that was
     * added.
     */
    private var driverLastJobIdValueChangeListener: ValueEventListener? = null
    /**
     * Holds only the most recent vehicle listener, and it is removed under driverFBID; driverFBID
     * must still name the node it was added on when removal happens.
     */
    private var driverValueChangeListener:ValueEventListener? = null
    var driverFBID: String? = null
    var driverContactNumber: String? = null
    var jobStatusName: String? = null
    /**
     * Latest jobLogStatus string from the job record; it stays null until the first job update,
     * and getMarkerIcon chooses the truck icon from it.
     */
    var jobStatusValue: String? = null
    private var TAG = "RSATrackActivity"
    private var pickupLocation: LatLng? = null
    private var dropOffLocation: LatLng? = null
    private var mapView: View? = null
    /**
     * Assigned only in onMapReady, so every method that touches googleMap depends on the map
     * having become ready first.
     */
    private lateinit var googleMap: GoogleMap
    private var driverMarker: Marker? = null
    private var userLocation: LatLng? = null
    /**
     * Request code that ties startIntentSenderForResult in displayLocationSettingsRequest to the
     * branch in onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * Set when the permission or the settings dialog is refused, and cleared by the next
     * onMapReady, which skips the permission request that one time.
     */
    private var locationDeclined = false
    private var lat: String = Paper.book().read("latitude", "25.3756")
    private var lng: String = Paper.book().read("longitude", "55.4566")
    /**
     * Order matters: database must exist and populateData must have set firebaseJobId before
     * addJobUpdatesListener runs. A request must already be stored under RSA_ACTIVE_SELECTED,
     * because populateData dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rsa_track)
        database = FirebaseDatabase.getInstance().reference
        selectedRequest = Paper.book().read("RSA_ACTIVE_SELECTED")
        initViews()
        populateData()
        addJobUpdatesListener()
    }

    private fun populateData() {

        // appLanguage defaults to "en"; "ar" and "ur" pick the localized status fields, and any
        // other value shows progressStatus.
        if (Paper.book().read("appLanguage", "en").equals("ar")){
            findViewById<TextView>(R.id.rsa_status_tv).text = selectedRequest!!.jobLogStatusDesc!!.progressStatusAr
        }else if (Paper.book().read("appLanguage", "en").equals("ur")){
            findViewById<TextView>(R.id.rsa_status_tv).text = selectedRequest!!.jobLogStatusDesc!!.progressStatusUr
        }else{
            findViewById<TextView>(R.id.rsa_status_tv).text = selectedRequest!!.jobLogStatusDesc!!.progressStatus
        }

        pickupLocation = LatLng(selectedRequest!!.data.recoveryLatitude.toDouble(), selectedRequest!!.data.recoveryLongitude.toDouble())
        // recoveryImpoundLocation is text of the form "lat,lng", split on the comma; for example,
        // "25.1,55.3" gives LatLng(25.1, 55.3). A value without a comma, or with non-numeric
        // parts, throws here.
        dropOffLocation = LatLng(selectedRequest!!.data.recoveryImpoundLocation.split(",")[0].toDouble(), selectedRequest!!.data.recoveryImpoundLocation.split(",")[1].toDouble())
        firebaseJobId = selectedRequest!!.data.recoveryToken
        jobStatusName = selectedRequest!!.progressStatus
        jobStatusName = selectedRequest!!.data.recoveryStatus

    }

    private fun initViews() {
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        // The dial URI is built when the button is pressed, so it uses whatever number the job
        // listener stored most recently in driverContactNumber.
        findViewById<ImageButton>(R.id.call_ib).setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel: $driverContactNumber")
            startActivity(intent)
        }
    }

    /**
     * Location features are enabled only if permission is already held. Otherwise the permission
     * result callback enables them later. The resume right after a refusal does not ask again.
     * The pickup marker is added either way.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        // onMapReady runs after every resume, including the one that follows the permission
        // dialog, so the flag lets that single resume pass without asking again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(null, this,
                        Constant.LOCATION_REQUEST_ID)) {
            googleMap.isMyLocationEnabled = true
            displayLocationSettingsRequest(this)
        }

        // The pickup marker is flat and uses the ic_loc_sm vector, resized with the 100 by 100
        // arguments; the camera then moves to it at zoom 14.
        val pickupMarkerOptions = MarkerOptions().position(pickupLocation!!).flat(true)
        pickupMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(
            getResizedBitmap(
                getBitmapFromVector(this, R.drawable.ic_loc_sm),
                100,
                100
            )
        ))
        googleMap.addMarker(pickupMarkerOptions)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickupLocation, 14.0f))


    }

    /**
     * Location features are enabled only when the first two results are both granted. Any other
     * outcome sets locationDeclined, so the resume that follows does not prompt again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap.isMyLocationEnabled = true
                displayLocationSettingsRequest(this)
            } else {
                locationDeclined = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    /**
     * The receiver registered by getMyLocation is dropped while paused; it is registered again
     * only when getMyLocation runs again.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Rereads the stored coordinates instead of using the values read at construction. After that,
     * the camera-idle listener replaces userLocation with the camera target each time the map
     * stops moving, so userLocation follows the map centre rather than the device.
     */
    private fun workWithGoogleMap(intent: Intent?) {

        lat = Paper.book().read("latitude", "25.3756")
        lng = Paper.book().read("longitude", "55.4566")
        userLocation = LatLng(lat.toDouble(), lng.toDouble())


        googleMap.isMyLocationEnabled = true

        googleMap.uiSettings?.isZoomGesturesEnabled = true
        googleMap.uiSettings?.isScrollGesturesEnabled = true
        googleMap.setOnCameraIdleListener {

            userLocation = LatLng(googleMap.cameraPosition.target.latitude,
                    googleMap.cameraPosition.target.longitude)


        }
        googleMap.setOnCameraMoveListener {



        }
    }


    /**
     * The fragment is looked up by the tag "mapFragment", so a recreated activity reuses it
     * instead of adding a second map. executePendingTransactions runs the commit at once, so
     * requireView can return the new fragment's view. getMapAsync is called on every resume, which
     * is why onMapReady repeats.
     */
    override fun onResume() {
        super.onResume()
        val currentFragment = supportFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?

        if (currentFragment != null) {
            mapView = currentFragment.requireView()
            currentFragment.getMapAsync(this)

        } else {
            val mapFragment = SupportMapFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.dropOffLocation_flContainer, mapFragment, "mapFragment")
            ft.commit()
            supportFragmentManager.executePendingTransactions()
            mapView = mapFragment.requireView()
            mapFragment.getMapAsync(this)

        }
    }

    /**
     * Returns the first address line of the single closest geocoder match, or an empty string when
     * the geocoder returns no match or throws an IOException.
     */
    private fun getAddress(latLng: LatLng): String {
        val geocoder: Geocoder
        val addresses: List<Address>?
        geocoder = Geocoder(this)

        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) // Here 1 represent max location result to returned, by documents it recommended 1 to 5

            if (addresses != null && !addresses.isEmpty()) {
                Logger.print("dropAddress: " + addresses[0].getAddressLine(0))
                return addresses[0].getAddressLine(0);

            }

        } catch (ignored: IOException) {
        }
        return ""
    }


    /**
     * Looks up the drawable id from its resource name at runtime and scales the decoded bitmap to
     * the exact width and height without filtering.
     */
    private fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources,
            resources.getIdentifier(iconName, "drawable", packageName))
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }


    /**
     * Checks whether the device meets high-accuracy location settings. setAlwaysShow shows the
     * resolution dialog without a "never" choice. RESOLUTION_REQUIRED launches that dialog, whose
     * answer arrives in onActivityResult, and other failure codes are ignored. On success,
     * getMyLocation runs only if GPS hardware is present.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        result.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    // Location settings are not satisfied. But could be fixed by showing the user
                    // a dialog.

                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")

                    try {
                        // Show the dialog and check the result in onActivityResult().
                        startIntentSenderForResult((e as ResolvableApiException).resolution.intentSender,
                            REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }

                }
            }
        }
        result.addOnSuccessListener { locationSettingsResponse ->
            val locationSettingsStates = locationSettingsResponse.locationSettingsStates

            if (locationSettingsStates.isGpsPresent) {

                Logger.showErrorLog("All location settings are satisfied.")
                getMyLocation()


            }

        }
    }

    /**
     * Starts the location update service and then registers the receiver for the
     * "zalvator.ixvatra.com.location" action, so the next such local broadcast leads to
     * workWithGoogleMap.
     */
    fun getMyLocation() {

        startService(Intent(this, UserlocationUpdateServiceUsingGoogleApi::class.java))

        val animation = AnimationUtils.loadAnimation(this, R.anim.scale_with_bounce)
        containerView?.findViewById<RelativeLayout>(R.id.loading_rl)?.visibility = View.VISIBLE
        containerView?.findViewById<LinearLayout>(R.id.back_ll)?.startAnimation(animation)

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))

    }

    /**
     * Detaches the receiver and both Firebase listeners; the vehicle listener is removed only if
     * one was ever added.
     */
    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.loading_rl)?.visibility = View.GONE
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        removeDriverLastJobIdValueChangeListener()
        clearAllFirebaseDriverUpdates()
    }

    /**
     * Handles only the settings dialog: acceptance starts location updates, and any other result
     * marks location as declined for the next onMapReady.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {

                getMyLocation()

                Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"))

            } else {
                locationDeclined = true
            }
        }

    }

    /**
     * One-shot receiver: it unregisters itself on the first broadcast, so each getMyLocation call
     * leads to at most one workWithGoogleMap call.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            containerView?.findViewById<RelativeLayout>(R.id.loading_rl)?.visibility = View.GONE
            LocalBroadcastManager.getInstance(this@RSATrackActivity).unregisterReceiver(this)


                workWithGoogleMap(intent)

        }
    }

    /**
     * Listens on recoveryReportsV2/firebaseJobId. The snapshot is read as nested maps through the
     * keys jobLogStatus, rawData.driverLogStatus, rawData.vehicledets and acceptedDriverData. The
     * casts assume that shape and these string values.
     */
    private fun addJobUpdatesListener() {
        driverLastJobIdValueChangeListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val jobData = dataSnapshot.value as HashMap<*, *>

                    // This local shadows the field of the same name, so the field is set
                    // explicitly through this@RSATrackActivity below; getMarkerIcon reads that
                    // field.
                    val jobStatusValue =  jobData.get("jobLogStatus") as String

                    val driverLogStatusArray = (jobData.get("rawData") as HashMap<*, *>).get("driverLogStatus") as HashMap<*, *>

                    if (Paper.book().read("appLanguage", "en").equals("ar")){
                        findViewById<TextView>(R.id.rsa_status_tv).text = driverLogStatusArray.get("progressStatusAr") as String?
                    }else if (Paper.book().read("appLanguage", "en").equals("ur")){
                        findViewById<TextView>(R.id.rsa_status_tv).text = driverLogStatusArray.get("progressStatusUr") as String?
                    }else{
                        findViewById<TextView>(R.id.rsa_status_tv).text = driverLogStatusArray.get("progressStatus") as String?
                    }


                    jobStatusName = driverLogStatusArray.get("progressStatus") as String?
                    this@RSATrackActivity.jobStatusValue = jobStatusValue

                    // Status "0" hides the driver panel and attaches no vehicle listener; every
                    // other status shows the panel and reads the driver and vehicle data.
                    if (jobStatusValue == "0"){
                        findViewById<ConstraintLayout>(R.id.driver_details_cl).visibility = View.GONE
                    }else{
                        findViewById<ConstraintLayout>(R.id.driver_details_cl).visibility = View.VISIBLE
                        val driverData = jobData.get("acceptedDriverData") as HashMap<*, *>
                        val vehicleData = (jobData.get("rawData") as HashMap<*, *>).get("vehicledets") as HashMap<*, *>
                        findViewById<TextView>(R.id.driver_name_tv).text = driverData.get("empName") as String
                        val plateSource = vehicleData.get("plateSource") as String
                        var plateCode = ""
                        // Only plateSource "3" gets a label. For example, regNumber "12345" with
                        // source "3" shows "12345 - Sharjah", and with any other source it shows
                        // "12345 - ".
                        if (plateSource == "3"){
                            plateCode = "Sharjah"
                        }
                        findViewById<TextView>(R.id.driver_details_tv).text = "${vehicleData.get("regNumber") as String} - $plateCode"
                        driverContactNumber = vehicleData.get("vehicleMobile") as String
                        // Removal has to happen before driverFBID is overwritten on the next line,
                        // because it uses driverFBID to find the node the old listener is attached
                        // to.
                        clearAllFirebaseDriverUpdates()
                        driverFBID =  vehicleData.get("vehicleToken") as String
                        // This runs on every job update with a non-zero status. The previous
                        // vehicle listener is removed first, so only one stays attached.
                        addDriverUpdateFirebaseEvent()
                    }

                    // Statuses "1" and "2" share one truck animation, "3", "5" and "4" each have
                    // their own, and any other value leaves the current animation playing. Status
                    // "4" sets no image assets folder.
                    if (jobStatusValue == "2" || jobStatusValue == "1"){
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setImageAssetsFolder("rsa_active_truck_anim_images")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setAnimation("rsa_active_truck_anim.json")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatCount = ValueAnimator.INFINITE
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatMode = ValueAnimator.RESTART
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).playAnimation()
                    }
                    if (jobStatusValue == "3"){
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setImageAssetsFolder("rsa_anim_images")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setAnimation("rsa_anim.json")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatCount = ValueAnimator.INFINITE
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatMode = ValueAnimator.RESTART
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).playAnimation()
                    }
                    if (jobStatusValue == "5"){
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setImageAssetsFolder("rsa_active_truck_full_anim_images")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setAnimation("rsa_active_truck_full_anim.json")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatCount = ValueAnimator.INFINITE
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatMode = ValueAnimator.RESTART
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).playAnimation()
                    }
                    if (jobStatusValue == "4"){
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).setAnimation("lottie_submit.json")
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatCount = ValueAnimator.INFINITE
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).repeatMode = ValueAnimator.RESTART
                        findViewById<LottieAnimationView>(R.id.loading_lottie_anim).playAnimation()
                    }

                }
            }

            // A cancelled read is only logged; the screen keeps its last shown state.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.w(TAG, "loadPost:onCancelled", databaseError.toException())
            }
        }
        database.child("recoveryReportsV2").child(firebaseJobId!!).addValueEventListener(driverLastJobIdValueChangeListener as ValueEventListener)
    }

    private fun removeDriverLastJobIdValueChangeListener() {
        if (driverLastJobIdValueChangeListener != null) {
            database.child("recoveryReportsV2").child(firebaseJobId!!).removeEventListener(
                driverLastJobIdValueChangeListener!!
            )
        }
    }

    private fun addDriverUpdateFirebaseEvent() {
        driverValueChangeListener = object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val drivers = dataSnapshot.value as HashMap<*, *>

                    val latitude = if(drivers.containsKey("latitude")) drivers["latitude"].toString().toDouble() else 0.0
                    val longitude = if(drivers.containsKey("longitude")) drivers["longitude"].toString().toDouble() else 0.0
                    val bearing = if(drivers.containsKey("course")) drivers["course"].toString().toDouble() else 0.0

                    val currentLatLng = LatLng(latitude, longitude)
                    addUpdateMarkers(currentLatLng, bearing.toFloat())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.w(TAG, "loadPost:onCancelled", databaseError.toException())
            }
        }
        database.child("RecoveryVehicle_V2").child(driverFBID!!).addValueEventListener(driverValueChangeListener as ValueEventListener)
    }

    /**
     * Removes only the listener held in the field. It is called before each new listener is
     * added, so no earlier listener stays attached.
     */
    private fun clearAllFirebaseDriverUpdates() {
        if (driverValueChangeListener != null && driverFBID != null) {
            database.child("RecoveryVehicle_V2").child(driverFBID!!).removeEventListener(driverValueChangeListener!!)
        }
    }

    /**
     * The first position creates the marker. Later positions animate it, move the camera to zoom
     * 16 and reset the icon, because jobStatusValue may have changed since the marker was made.
     */
    private fun addUpdateMarkers(currentLatLng: LatLng, bearing: Float) {
        if (driverMarker != null) {
            updateDriverMarkerOnMap(currentLatLng, driverMarker!!, bearing)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0f))
            driverMarker!!.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon()))
        } else {
            addDriverMarkerOnMap(currentLatLng)
        }
    }


    private fun updateDriverMarkerOnMap(currentLatLng: LatLng, marker: Marker, bearing: Float) {
        animateMarker(currentLatLng, marker, bearing)
    }


    private fun addDriverMarkerOnMap(currentLatLng: LatLng) {
        val driverMarkerOptions = MarkerOptions().position(currentLatLng).flat(true)
        driverMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(
            getMarkerIcon()
        ))

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0f))
        driverMarker = googleMap.addMarker(driverMarkerOptions)
    }

    /**
     * Statuses "1", "2" and "3" use the tow truck vector, while "4" and "5" use the tow car
     * vector, each resized with the 120 by 120 arguments; any other value, including null, returns
     * null.
     */
    private fun getMarkerIcon(): Bitmap? {
        val dropImage = getBitmapFromVector(this, R.drawable.ic_tow_truck)
        val recoveryImage = getBitmapFromVector(this, R.drawable.ic_tow_car)
        var bitmap:Bitmap? = null

        if (jobStatusValue == "2" || jobStatusValue == "1"){
            bitmap = getResizedBitmap(dropImage, 120, 120)
        }
        if (jobStatusValue == "3"){
            bitmap = getResizedBitmap(dropImage, 120, 120)
        }
        if (jobStatusValue == "5"){
            bitmap = getResizedBitmap(recoveryImage, 120, 120)
        }
        if (jobStatusValue == "4"){
            bitmap = getResizedBitmap(recoveryImage, 120, 120)
        }
        return bitmap
    }

    /**
     * Moves the marker over 1000 ms with linear timing. On each frame it interpolates position
     * with LatLngInterpolator.LinearFixed and rotation with computeRotation. Exceptions inside a
     * frame are swallowed, so that frame is simply skipped.
     */
    private fun animateMarker(destination: LatLng, marker: Marker?, bearing: Float) {
        if (marker != null) {
            val startPosition = marker.position
            val endPosition = LatLng(destination.latitude, destination.longitude)

            val startRotation = marker.rotation

            val latLngInterpolator = LatLngInterpolator.LinearFixed()

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = 1000// duration 1 second
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animation ->
                try {

                    val v = animation.animatedFraction
                    val newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition)
                    marker.position = newPosition
                    marker.rotation = computeRotation(v, startRotation, bearing)

                } catch (ex: Exception) {
                }
            }
            valueAnimator.start()
        }
    }

    /**
     * Turns through the shorter arc from start to end. For example, start 350 and end 10 give
     * normalizeEnd -340, which becomes 20 after (x + 360) % 360; since 20 is at most 180, the turn
     * is clockwise, and fraction 0.5 gives (10 + 350 + 360) % 360 = 0.
     */
    private fun computeRotation(fraction: Float, start: Float, end: Float): Float {
        val normalizeEnd = end - start // rotate start to 0
        val normalizedEndAbs = (normalizeEnd + 360) % 360

        // A difference of exactly 180 counts as clockwise. Above 180, the turn goes anticlockwise
        // by normalizedEndAbs - 360; for example, start 10 and end 350 give 340 and then -20,
        // ending at (-10 + 360) % 360 = 350.
        val direction = (if (normalizedEndAbs > 180) -1 else 1).toFloat() // -1 = anticlockwise, 1 = clockwise
        val rotation: Float
        if (direction > 0) {
            rotation = normalizedEndAbs
        } else {
            rotation = normalizedEndAbs - 360
        }

        val result = fraction * rotation + start
        return (result + 360) % 360
    }
}
