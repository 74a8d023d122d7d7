/*
 * Shows a map with markers for the stored current position and a stored drop-off point, draws the
 * driving route between them, and collects a service type, plate source, plate code and plate
 * number before sending a recovery request. The map is attached by onResume, setUserVisibleHint
 * and onCreateOptionsMenu, which share one SupportMapFragment found by its tag and ask it for the
 * map. onMapReady then places markers, requests directions and starts the permission,
 * location-settings and location-update chain, which ends in the broadcast receiver. The spinners
 * are chained: a service type fetches an estimate, a plate source fetches plate codes, and a plate
 * code enables the report button. Steps share values through the Paper book, and the report button
 * leads through validation and a confirmation dialog to submitRecoverySummary.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.helper.MarshmallowPermissionHelper
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses
import zalvator.ixvatra.ae.services.UserlocationUpdateServiceUsingGoogleApi
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.kittinunf.fuel.Fuel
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.PolyUtil
import io.paperdb.Paper
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that every getMapAsync(this) call in the lifecycle methods
 * delivers the map to onMapReady.
 */
class RecoverySummaryFragment : Fragment(), OnMapReadyCallback {

    /**
     * Inflated once and reused on later onCreateView calls. Every UI update goes through it with
     * safe calls, so those updates do nothing while it is null.
     */
    internal var containerView: View? = null
    /**
     * Assigned only in onMapReady. generateDirectionApi dereferences it with !!, which holds
     * because its only caller is onMapReady, after the assignment.
     */
    internal var googleMap: GoogleMap? = null
    /**
     * Passed to startIntentSenderForResult for the location-settings dialog and matched again in
     * onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS = 101
    /**
     * One-shot flag: a refused permission or a settings dialog closed without RESULT_OK sets it,
     * and the next onMapReady clears it instead of asking again.
     */
    private var locationDeclined = false

    private var lat: String = Paper.book().read<String>("latitude" , "25.3756")
    private var lng: String = Paper.book().read<String>("longitude" , "55.4566")

    /**
     * Runs on every getMapAsync(this) callback. Each run adds both markers, centres on the current
     * position and requests the route again.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        val latlng = LatLng(lat.toDouble(), lng.toDouble())
        // The drop-off keys are read without a default, so both must hold numeric strings before
        // the map becomes ready.
        val dropOffLatlng = LatLng(Paper.book().read<String>("latitudeDropOff").toDouble(), Paper.book().read<String>("longitudeDropOff").toDouble())
        googleMap!!.addMarker(MarkerOptions().position(latlng).title("Current Location"))
        googleMap!!.addMarker(MarkerOptions().position(dropOffLatlng).title("Drop off Location"))
        // Zoom level 13, centred on the current position rather than on the drop-off point.
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 13f))
        // The arguments go to generateMapDirection, which uses the drop-off point as the route's
        // origin and the current position as its destination.
        generateDirectionApi(dropOffLatlng, latlng)

        // The helper returns true only when permission is already held. Otherwise the grant
        // arrives later through onRequestPermissionsResult, which repeats the two steps below. The
        // resume right after a refusal does not ask again.
        if (locationDeclined) locationDeclined = false
        else if (MarshmallowPermissionHelper.getLocationPermission(this, getActivity(), Constant.LOCATION_REQUEST_ID)) {
            googleMap?.setMyLocationEnabled(true)
            displayLocationSettingsRequest(requireContext())
        }
    }

    /**
     * Handles the answer to the request made through MarshmallowPermissionHelper with
     * Constant.LOCATION_REQUEST_ID and passes any other code to super. Only when the first two
     * results are both granted does it take the same two steps as onMapReady. Any other answer,
     * including an empty array from a cancelled request, sets locationDeclined.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == Constant.LOCATION_REQUEST_ID) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.setMyLocationEnabled(true)
                displayLocationSettingsRequest(requireContext())
            } else {
                locationDeclined = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * Drops the receiver that getMyLocation registers, so a location broadcast sent while paused
     * is not handled here.
     */
    override fun onPause() {
        super.onPause()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Called only by the receiver. Any non-null intent re-enables the report button at full
     * opacity, whatever extras it carries, and exceptions from the view lookups are swallowed.
     */
    private fun workWithGoogleMap(intent: Intent?) {
        Logger.print("workwithgooglemap")
        if (intent != null) {
            try {
                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(true)
                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setAlpha(1.0f)

            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The view is cached, but the service-type and plate-source requests and the click listener
     * are set up again on every call. The progress overlay shown here is hidden by the
     * service-type completion whatever status it reports.
     */
    override fun onCreateView(inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_recovery_summary, container, false)
        }
        val spinner = containerView!!.findViewById<Spinner>(R.id.serviceTypeSpinner)
        val sourcePlateSpinner = containerView!!.findViewById<Spinner>(R.id.sourcePlateSpinner)
        val plateCodeSpinner = containerView!!.findViewById<Spinner>(R.id.plateCodeSpinner)

        // Parallel lists: index 0 is a placeholder whose id is "", so a spinner position indexes
        // both lists directly. With types A and B, names become [Select Service Type, A, B] and
        // ids become ["", idA, idB], so position 2 maps to idB.
        var recoveryTypeNameList: ArrayList<String> = arrayListOf("Select Service Type")
        val recoveryTypeIdList: ArrayList<String> = arrayListOf("")

        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.VISIBLE)
        // Only the status "has_data" fills the spinner. Any other status leaves the spinner
        // without an adapter.
        getServiceTypeApi(
                completion = {recoveryTypes, returnStatus ->
                    containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                    if (returnStatus == "has_data") {


                        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                        // The list is dereferenced with !!, so a "has_data" status must come with
                        // a non-null list.
                        for (i in 0 until recoveryTypes!!.size) {
                            recoveryTypeNameList.add(recoveryTypes.get(i).recoveryType)
                            recoveryTypeIdList.add(recoveryTypes.get(i).recoveryTypeId)
                        }
                            // The placeholder sits at position 0, which is the initial selection.
                            // That selection lands in the else branch below and shows the prompt
                            // text.
                            spinner?.adapter = ArrayAdapter(
                                    requireActivity(),
                                    R.layout.spinner_right_aligned,
                                    recoveryTypeNameList
                            )
                        spinner?.onItemSelectedListener = object :
                                AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                val estimateAmountTv = containerView!!.findViewById<TextView>(R.id.estimateAmountLabel)
                                // An empty id marks the placeholder row.
                                if (recoveryTypeIdList[position] != "") {
                                    containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.VISIBLE)
                                    // The chosen id is written under recoveryServiceType before
                                    // the estimate is requested.
                                    Paper.book().write("recoveryServiceType",  recoveryTypeIdList[position])
                                    // The completion ignores its status. It stores the amount and
                                    // builds the message from estimatedKm, which
                                    // generateDirectionApi writes. If the route has not arrived
                                    // yet, the default "" leaves the distance blank in the text.
                                    getEstimateAmount(
                                            completion = { estimateAmount, returnStatusEstimateAmount ->
                                                Paper.book().write("estimateAmount",  estimateAmount)
                                                var estimatedKm: String =
                                                        Paper.book().read<String>("estimatedKm", "")
                                                var finalString: String =
                                                        "Distance from you to drop-off point is " + estimatedKm + " and estimated amount to be paid is " + estimateAmount + " AED"
                                                estimateAmountTv.setText(finalString)
                                                containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                                            }
                                    )
                                } else {
                                    // Selecting the placeholder again restores the prompt in place
                                    // of an earlier estimate.
                                    estimateAmountTv.setText(
                                            getString(R.string.please_select_service_type_to_get_estimated_amount_to_be_paid)
                                    )
                                }

                            }

                            // Only shows a toast. The stored service type and the estimate text
                            // stay as they were.
                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                Toast.makeText(
                                        getActivity(),
                                        "Please choose a service type",
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }
                }
        )

        // Runs alongside the service-type request without its own progress overlay, so the two
        // completions may arrive in either order.
        getPlateSourceApi(
            completion = {plateSources, returnStatusSourcePlate ->
                var sourcePlateNameList: ArrayList<String> = arrayListOf("Select Plate Source")
                var  sourcePlateIdList: ArrayList<String> = arrayListOf("")
                if (returnStatusSourcePlate == "has_data") {
                    // As with service types, a "has_data" status must come with a non-null list.
                    // Names and source codes stay aligned behind the placeholder at index 0.
                    for (i in 0 until plateSources!!.size) {
                        sourcePlateNameList.add(plateSources.get(i).englishSourceCodeDesc)
                        sourcePlateIdList.add(plateSources.get(i).sourceCode)
                    }
                    sourcePlateSpinner?.adapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.spinner_right_aligned,
                        sourcePlateNameList
                    )
                    sourcePlateSpinner?.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        // Each selection builds new code lists, so codes from a previously chosen
                        // source never mix with those of the new one.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            var plateCodeEngList: ArrayList<String> = arrayListOf("Select Plate Code")
                            var  plateCodeIdList: ArrayList<String> = arrayListOf("")
                            // The placeholder source disables the report button and dims it to
                            // half opacity instead of requesting codes.
                            if (sourcePlateIdList[position] != "") {
                                containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.VISIBLE)
                                // Stored under plateSource, and its id is passed to
                                // getPlateCodeApi as sourceCodeId.
                                Paper.book().write("plateSource",  sourcePlateIdList[position])
                                // The overlay is hidden for any status, but the code spinner gets
                                // a new adapter only on "has_data".
                                getPlateCodeApi(
                                    sourceCodeId = sourcePlateIdList[position],
                                    completion = {plateCodes, returnStatusPlateCode ->
                                        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                                        if (returnStatusPlateCode == "has_data") {
                                            // Each code's comb_dets text is shown, while its
                                            // trfPlateCombinationId is kept at the same index for
                                            // storage.
                                            for (i in 0 until plateCodes!!.size) {
                                                plateCodeEngList.add(plateCodes.get(i).comb_dets)
                                                plateCodeIdList.add(plateCodes.get(i).trfPlateCombinationId)
                                            }
                                            // Replacing the adapter discards the codes of the
                                            // previously chosen source.
                                            plateCodeSpinner?.adapter = ArrayAdapter(
                                                getActivity()!!,
                                                R.layout.spinner_right_aligned,
                                                plateCodeEngList
                                            )
                                            plateCodeSpinner?.onItemSelectedListener = object :
                                                AdapterView.OnItemSelectedListener {
                                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                                    // A real code enables the button and stores it under
                                                    // plateCode. The placeholder disables the button and
                                                    // dims it to half opacity.
                                                    if (plateCodeIdList[position] != "") {

                                                        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(true)
                                                        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setAlpha(1.0f)
                                                        Paper.book().write("plateCode",  plateCodeIdList[position])
                                                    } else {
                                                        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(false)
                                                        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setAlpha(0.5f)
                                                    }
                                                }

                                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                                }
                                            }
                                        }
                                    }
                                )
                            } else {
                                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setEnabled(false)
                                containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setAlpha(0.5f)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
                }
            }
        )

        // Order on click: goForValidation, then a confirmation dialog, and only its positive
        // button sends the request.
        containerView?.findViewById<AppCompatButton>(R.id.currentLocation_reportBtn)?.setOnClickListener {
            if (goForValidation()) {
                Dialogs.showTwoButtonDialog(requireContext(), R.string.are_you_sure_you_want_to_continue, R.string.continue_text, R.string.cancel,
                        R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.VISIBLE)
                        // The cast needs a non-null EditText with this id in containerView. The
                        // cast throws if the lookup returns null.
                        val carNumberTextEdit = containerView?.findViewById<View>(R.id.vehiclePlateNumber) as EditText
                        // The plate number is sent exactly as typed, with no trimming.
                        submitRecoverySummary(vehicleNumber = carNumberTextEdit.text.toString(),
                                completion = { recoveryNumber, returnStatus ->
                                    if (returnStatus == "has_data" && recoveryNumber!!.length > 0) {
                                        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                                        val view = LayoutInflater.from(getContext()).inflate(R.layout.recovery_summary_popup, null)
                                        val builder = AlertDialog.Builder(getContext()).setView(view)
                                        //recovery number
                                        val recoveryNumberText = view.findViewById<TextView>(R.id.recoveryNumber)
                                        recoveryNumberText.setText(recoveryNumber.toString())
                                        val alertDialog = builder.create()
                                        alertDialog.show()
                                        val close = view.findViewById<AppCompatButton>(R.id.closeBtn)
                                        // Closing the popup hands navigation to the host. The host
                                        // is cast to ContainerActivity, so it must be that
                                        // activity.
                                        close.setOnClickListener(View.OnClickListener {
                                            alertDialog.dismiss()
                                            (getActivity() as ContainerActivity).clearBackStackWithRatingRecovery()
                                        })
                                    } else {
                                        // On failure the same recoveryNumber string is used as the
                                        // error text in both a toast and a snackbar.
                                        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
                                        Toast.makeText(getActivity(), recoveryNumber, Toast.LENGTH_SHORT).show()
                                        Snackbar.make(containerView!!, recoveryNumber.toString(), Snackbar.LENGTH_SHORT).show()
                                    }
                                })
                    }

                    override fun onNegativeButtonClick() {
                    }
                })
            }
        }
        // Always returns the cached view, so later calls show the same widgets with their current
        // selections.
        return containerView
    }

    /**
     * Checks the plate number first, then the service type, and reports only the first failure. It
     * returns true only when both pass. The plate number check tests length alone, so "  " (length
     * 2) passes. Plate source and code are not checked here; the button's enabled state covers
     * them.
     */
    private fun goForValidation():Boolean {
        // The text of the selected row is compared with the placeholder label. The check relies on
        // that label matching the first entry of recoveryTypeNameList exactly.
        val serviceTypeTv = containerView?.findViewById<View>(R.id.spinnerTextViewRecovery) as TextView
        // Reads through the fragment's view, which is the cached containerView returned from
        // onCreateView.
        if (view!!.findViewById<EditText>(R.id.vehiclePlateNumber).text.toString().length == 0) {
            createError(view?.findViewById<EditText>(R.id.vehiclePlateNumber),
                    getString(R.string.please_enter_plate_no))
        } else {
            if (serviceTypeTv.text.equals("Select Service Type"))  {
                Snackbar.make(containerView!!, getString(R.string.please_select_a_service_type), Snackbar.LENGTH_SHORT).show()
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Moves focus to the field and shows the message. Concatenating with "" turns a null message
     * into the text "null".
     */
    private fun createError(field: EditText?, message: String?) {
        field?.requestFocus()

        Snackbar.make(containerView!!, "" + message, Snackbar.LENGTH_SHORT).show()
    }
    /**
     * Draws each step of the first route as its own blue polyline, then stores the first leg's
     * distance and duration texts under estimatedKm and estimatedDuration, which the estimate
     * message reads later.
     */
    private fun generateDirectionApi(dropOffLocation: LatLng, userLocation: LatLng) {
        // Holds one decoded list of points per route step.
        var polyline_array = arrayListOf<List<LatLng>>()

        //Define list to get all latlng for the route
        generateMapDirection(dropOffLocation = dropOffLocation, userLocation = userLocation,
            completion = { json, returnStatus ->
                if (returnStatus == "success" && json!!.getJSONArray("routes").length() > 0) {
                    // Only the first route and its first leg are used. An empty "routes" array
                    // is reported as a failure.
                    val jRoutes = json!!.getJSONArray("routes")
                    val legs = jRoutes.getJSONObject(0).getJSONArray("legs")
                    val jSteps = legs.getJSONObject(0).getJSONArray("steps")
                    // Each step carries an encoded polyline that PolyUtil.decode turns into
                    // points. Three steps give three lists and three separate polylines.
                    for (i in 0 until jSteps.length()) {
                        val mapPoly = jSteps.getJSONObject(i).getJSONObject("polyline").getString("points")
                        var list = PolyUtil.decode(mapPoly)
                        polyline_array.add(list)
                    }

                    for (i in 0 until polyline_array.size) {
                        googleMap!!.addPolyline(PolylineOptions().addAll(polyline_array.get(i))
                        .color(Color.BLUE))
                    }


                    // These are display texts from the response, not numbers, and they are stored
                    // as they are.
                    val time = jRoutes.getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text")
                    val distanceKm=jRoutes.getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("distance").getString("text")
                    Paper.book().write("estimatedKm",  distanceKm)
                    Paper.book().write("estimatedDuration",  time)
                } else {
                    Toast.makeText(getActivity(), "Failed to get routes. please try again.", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Builds a directions request on Constant.API_DOMAIN with the drop-off point as origin and the
     * user position as destination. The completion gets the parsed JSON with "success" when the
     * response has a body, and null with "error" otherwise.
     */
    private fun generateMapDirection(dropOffLocation: LatLng, userLocation: LatLng, completion: (json : JSONObject?, returnStatus : String) -> Unit) {
        val KEY = "YOUR_GOOGLE_MAPS_API_KEY"
        var url = Constant.API_DOMAIN + "maps/api/directions/json?origin=" + dropOffLocation.latitude +
                "," + dropOffLocation.longitude + "&destination=" +
                userLocation.latitude + "," + userLocation.longitude + "&key=" + KEY

        // Fuel sends the request asynchronously, and the result reaches the completion only from
        // inside this callback.
        Fuel.get(url).responseString { request, response, result ->
            Logger.print("RESULT: " + result)
            // Only the data half of the result is checked. The error half is not read.
            val (data, err) = result
            if (data != null) {
                val jResponse = JSONObject(result.get())
                completion(jResponse, "success")
            } else {
                completion(null, "error")
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Always reports the fragment as visible to the user.
     */
    override fun getUserVisibleHint(): Boolean {
        return true
    }
    /**
     * The tag lookup stops a second map fragment from being added on later resumes.
     * executePendingTransactions commits the add at once, so the map fragment exists before
     * getMapAsync is called.
     */
    override fun onResume() {
        super.onResume()
        val fmanager = childFragmentManager
        var mapFragment = fmanager.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val transaction = fmanager.beginTransaction()
            transaction.add(R.id.recoverySummary_flContainer, mapFragment, "mapFragment")
            transaction.commit()
            fmanager.executePendingTransactions()
        }

        mapFragment!!.getMapAsync(this)
    }
    /**
     * Same attach-and-request sequence as onResume, run only when the fragment becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.showErrorLog("_________________________________________" + isVisibleToUser)
        if (isVisibleToUser) {
            val fmanager = childFragmentManager
            var mapFragment = fmanager.findFragmentByTag("mapFragment") as SupportMapFragment?
            if (mapFragment == null) {
                mapFragment = SupportMapFragment()
                val transaction = fmanager.beginTransaction()
                transaction.add(R.id.recoverySummary_flContainer, mapFragment, "mapFragment")
                transaction.commit()
                fmanager.executePendingTransactions()
            }

            mapFragment!!.getMapAsync(this)
        }
    }
    /**
     * Repeats the same tagged map-fragment lookup and getMapAsync request when the options menu is
     * created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val fmanager = childFragmentManager
        var mapFragment = fmanager.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val transaction = fmanager.beginTransaction()
            transaction.add(R.id.recoverySummary_flContainer, mapFragment, "mapFragment")
            transaction.commit()
            fmanager.executePendingTransactions()
        }

        mapFragment!!.getMapAsync(this)
    }


    /**
     * Asks for high-accuracy location settings with the dialog always shown. If the settings need
     * a change, the system dialog is launched from the fragment so that its answer comes back to
     * onActivityResult. Other failure codes are only ignored. On success, location updates start
     * only when GPS is present.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result =  LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
        result.addOnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> run {
                    Logger.showErrorLog("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    try {
                        val resolvable = e as ResolvableApiException
                        startIntentSenderForResult(resolvable.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (ex: IntentSender.SendIntentException) {
                        Logger.showErrorLog("PendingIntent unable to execute request.")
                    }

                }
            }
        }

        result.addOnSuccessListener { locationSettingsResponse ->
            val state = locationSettingsResponse.locationSettingsStates
            if (state.isGpsPresent) {
                run {
                    Logger.showErrorLog("All location settings are satisfied.")

                    getMyLocation()
                }
            }
        }
    }
    /**
     * Starts the location service, shows the bouncing progress overlay and registers the receiver
     * for the location action. The overlay stays until the receiver fires. Callers are the
     * settings success path and onActivityResult.
     */
    fun getMyLocation() {

        requireContext().startService(Intent(getContext(), UserlocationUpdateServiceUsingGoogleApi::class.java))
        val myAnim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_with_bounce)

        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.VISIBLE)
        containerView?.findViewById<LinearLayout>(R.id.progressBarLL)?.startAnimation(myAnim)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("zalvator.ixvatra.com.location"))

    }

    /**
     * Handles one broadcast per registration: it hides the overlay, unregisters itself, and passes
     * the intent on to workWithGoogleMap.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
            getContext()!!.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(this) }
            workWithGoogleMap(intent)
        }
    }
    /**
     * Hides the overlay and unregisters the receiver again in case no broadcast arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        containerView?.findViewById<RelativeLayout>(R.id.progressBarRL)?.setVisibility(View.GONE)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }
    /**
     * Only REQUEST_CHECK_SETTINGS is handled. RESULT_OK starts location updates, and any other
     * result sets locationDeclined so the next onMapReady does not ask again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> run {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        getMyLocation()
                        Logger.showErrorLog("User agreed to make required location settings changes." + data?.getStringExtra("result"))
                    }
                    else -> locationDeclined = true
                }
            }
        }
    }

    /**
     * The caller ignores the status, stores the amount and shows it in the estimate text.
     */
    internal fun getEstimateAmount(completion: (estimatedAmount: String?, status: String) -> Unit) {
    }

    /**
     * The caller reads "has_data" as success with a non-null list of recovery types.
     */
    private fun getServiceTypeApi(completion: (result: ArrayList<DataClasses.recoveryTypes>?, status: String) -> Unit) {
    }

    /**
     * The caller reads "has_data" as success with a non-null list of plate sources.
     */
    private fun getPlateSourceApi( completion: (plateSources: ArrayList<DataClasses.plateSource>?, returnStatus: String) -> Unit) {
    }

    /**
     * Called with the selected source code. The caller reads "has_data" as success with a non-null
     * list of codes.
     */
    internal fun getPlateCodeApi(sourceCodeId: String, completion: (plateCodes: ArrayList<DataClasses.plateCode>?, returnStatus: String) -> Unit) {
    }

    /**
     * The caller needs "has_data" and a non-empty number for success. Any other result has the
     * string shown as an error message.
     */
    internal fun submitRecoverySummary(vehicleNumber: String, completion: (recoveryNumber: String?, status: String) -> Unit) {
    }
}
