/*
 * Books a roadside recovery request: it loads the list of recovery services, shows the vehicle and
 * the pickup and drop-off points kept in Paper storage, asks the Directions service for the route
 * between those points, requests a price estimate for the chosen service, then checks the form and
 * submits it. Paper keys are the shared state between this screen, the location picker and the
 * vehicle list, and the points and their address texts live only there, not in fields. The calls
 * must run in a set order: route, then estimate, then submit. A submit needs a service, a vehicle,
 * both points and a stored estimate.
 */
package zalvator.ixvatra.ae.activity.rsa

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.common.SelectLocationActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.rsa.RSAEstimateRespModel
import zalvator.ixvatra.ae.model.rsa.RSAServiceModel
import zalvator.ixvatra.ae.model.rsa.RSAServicesRespModel
import zalvator.ixvatra.ae.model.rsa.RSASubmitRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.Fuel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import io.paperdb.Paper

import org.json.JSONObject

import retrofit2.Response

class RSAHomeActivity : BaseActivity() {
    /**
     * Starts as an empty list, so the adapter is only built once rsaServices returns a non-empty
     * "valid" response. Each item's selected flag drives the highlight in the horizontal list.
     */
    private var services:ArrayList<RSAServiceModel>? = java.util.ArrayList<RSAServiceModel>()

    /**
     * Set to the first service when the list loads, and replaced on each tap.
     * getEstimatedAmtComputation sends its recoveryTypeId, and submitRecoveryReportSummary sends
     * it as serviceType.
     */
    private var selectedService: RSAServiceModel? = null
    /**
     * Filled in onResume from the SELECTED_OTHER_VEHICLE entry and cleared by the delete icon.
     * goForValidation refuses to submit while it is null.
     */
    private var vehicleDataModel:PlateDetailsMOIDataModel? = null
    /**
     * Holds the last estimate whose status was "valid". It stays null until a route has succeeded
     * and the estimate request that follows it has also succeeded. Validation needs it, and its
     * estimatedAmt is the amount that gets submitted.
     */
    private var estimateData:RSAEstimateRespModel? = null

    private var servicesAdapter: RSAServicesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rsa_home)
        // clear old places
        Paper.book().delete("RSA_PICK_LOCATION")
        Paper.book().delete("RSA_PICK_LOCATION_TEXT")
        Paper.book().delete("RSA_DROP_LOCATION")
        Paper.book().delete("RSA_DROP_LOCATION_TEXT")
        // rsaServices only queues the request, so initViews runs while the services list is still
        // empty, and the list is filled later in the response callback.
        rsaServices()
        initViews()
    }
    private fun initViews() {
        // A booking starts only after every check in goForValidation passes and the user confirms
        // in the two-button dialog. Cancelling does nothing.
        findViewById<ConstraintLayout>(R.id.book_cl).setOnClickListener {
            if (goForValidation()){
                Dialogs.showTwoButtonDialog(
                    this,
                    R.string.are_you_sure_you_want_to_continue,
                    R.string.continue_text,
                    R.string.cancel,
                    R.drawable.alert_red,
                    object : Dialogs.Companion.PositiveNegativeClickListener{
                        override fun onPositiveButtonClick() {
                            submitRecoveryReportSummary()
                        }

                        override fun onNegativeButtonClick() {

                        }

                    }
                )
            }
        }
        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
        // Both location rows open the same picker through the same launcher. The SCREEN_TYPE extra
        // comes back in the result and decides whether the pickup keys or the drop-off keys get
        // written.
        findViewById<ConstraintLayout>(R.id.select_location_cl).setOnClickListener {
            val intent = Intent(this, SelectLocationActivity::class.java)
            intent.putExtra("SCREEN_TYPE", "RSA_PICK_UP")
            locationRequestLauncher.launch(intent)
        }
        findViewById<ConstraintLayout>(R.id.select_location_drop_cl).setOnClickListener {
            val intent = Intent(this, SelectLocationActivity::class.java)
            intent.putExtra("SCREEN_TYPE", "RSA_DROP")
            locationRequestLauncher.launch(intent)
        }
        // Started without asking for a result. When this screen comes back, onResume reads
        // whatever vehicle is then stored under SELECTED_OTHER_VEHICLE.
        findViewById<AppCompatButton>(R.id.select_car_button).setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java)
            intent.putExtra("type", "other")
            intent.putExtra("acc_type", "other")
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.delete_car_iv).setOnClickListener {
            // Deleting applies only when a vehicle is stored.
            if(Paper.book().exist("SELECTED_OTHER_VEHICLE")) {
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
                vehicleDataModel = null
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
            }
        }

        // This branch is normally skipped, because services is still the empty starting list at
        // this point. The adapter is usually set up in rsaServices instead.
        if (services != null) {
            if (services!!.size > 0) {
                servicesAdapter = RSAServicesAdapter(services!!, this)
                findViewById<RecyclerView>(R.id.rsa_services_rv).layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.rsa_services_rv).adapter = servicesAdapter
            }
        }

        // A tap clears every selected flag, marks only the tapped item, and redraws the whole
        // list. A new estimate is requested only if one already exists, since an existing estimate
        // means a route succeeded and estimatedKm has been stored.
        addOnItemClickListener(findViewById(R.id.rsa_services_rv), object :
            RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                services!!.forEach {
                    it.selected = false
                }
                services!![position].selected = true
                servicesAdapter!!.notifyDataSetChanged()
                selectedService = services!![position]
                if (estimateData != null) getEstimatedAmtComputation()
            }
        })
    }


    private fun goForValidation(): Boolean {
        // The checks run in order and stop at the first failure, so only one error is shown at a
        // time. The vehicle comes first, then pickup, then drop-off, then the service and
        // estimate, then the phone number.
        if(vehicleDataModel == null){
            // Errors about the vehicle, the locations and the service are attached to base_view.
            // The phone error below is attached to the phone field itself.
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.please_select_vehicle))
            return false
        }else if(!Paper.book().contains("RSA_PICK_LOCATION")){
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.please_confirm_your_pickup_location))
            return false
        }else if(!Paper.book().contains("RSA_DROP_LOCATION")){
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.please_confirm_your_dropoff_location))
            return false
        }else if(selectedService == null || estimateData == null){
            createError(findViewById<ConstraintLayout>(R.id.base_view), getString(R.string.something_went_wrong))
            return false
        }
        val phoneEt = findViewById<AppCompatEditText>(R.id.mobile_number_value_et)
        val phone = phoneEt.text.toString()
        // a valid number has 9 digits and no leading zero
        if(phone.length == 0 || phone.length != 9 || phone.startsWith("0")){
            createError(findViewById<AppCompatEditText>(R.id.mobile_number_value_et), getString(R.string.please_enter_valid_phone_number))
            return false
        }
        return true
    }

    /**
     * Runs on every return to this screen, including after the vehicle list and the location
     * picker. Both vehicle views are hidden first so that exactly one of them ends up visible.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.GONE
        if(Paper.book().contains("SELECTED_OTHER_VEHICLE")){
            try {
                // If reading or casting the stored vehicle throws, the catch below deletes the
                // entry and shows the select button, so a bad entry is not read again on the next
                // resume.
                vehicleDataModel = Paper.book().read<PlateDetailsMOIDataModel>("SELECTED_OTHER_VEHICLE") as PlateDetailsMOIDataModel
                findViewById<ConstraintLayout>(R.id.selected_car_cl).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.car_name_tv).text = vehicleDataModel!!.data.plateInfo.plateNo
                findViewById<AppCompatTextView>(R.id.car_details_tv).text = vehicleDataModel!!.data.makeEnglishDesc + " - " + vehicleDataModel!!.data.modelEnglishDesc
            }catch (e:Exception){
                findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
            }
        }else{
            findViewById<AppCompatButton>(R.id.select_car_button).visibility = View.VISIBLE
        }
        if(Paper.book().contains("RSA_PICK_LOCATION")) {
            findViewById<TextView>(R.id.location_value_tv).text = Paper.book().read("RSA_PICK_LOCATION_TEXT")
        }

        if(Paper.book().contains("RSA_DROP_LOCATION")) {
            findViewById<TextView>(R.id.location_drop_value_tv).text = Paper.book().read("RSA_DROP_LOCATION_TEXT")
        }
        // Once both points exist, the route, and through it the estimate, is fetched again on
        // every resume. This also happens when neither point has changed.
        if(Paper.book().contains("RSA_DROP_LOCATION") && Paper.book().contains("RSA_PICK_LOCATION")) {
            val pickLocation = Paper.book().read<LatLng>("RSA_PICK_LOCATION")
            val dropLocation = Paper.book().read<LatLng>("RSA_DROP_LOCATION")

            generateDirectionApi(pickLocation, dropLocation)
        }

    }
    /**
     * Click handlers are attached to each row view when it attaches and removed when it detaches.
     * The position is looked up when the click happens, so a recycled view reports the item it
     * shows at that moment.
     */
    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: RecyclerViewItemClickListener
    ) {
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(childView: View) {
                childView.setOnClickListener {
                    onClickListener.onItemClicked(
                        recyclerView.getChildViewHolder(childView).adapterPosition,
                        childView
                    )
                }
            }

            override fun onChildViewDetachedFromWindow(childView: View) {
                childView.setOnClickListener(null)
            }
        })
    }
    /**
     * The auth values fall back to an empty string when the key is missing. The response body's
     * toString() is parsed with Gson, and only status "valid" counts as success.
     */
    private fun rsaServices() {
        val param = HashMap<String, Any?>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["deviceType"] = "Android"
        RetroInstance.getApiService().getRecoveryServices(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val result = Gson().fromJson(
                        response?.body().toString(),
                        RSAServicesRespModel::class.java
                    ) as RSAServicesRespModel

                    if (result.status == "valid") {
                        services = result.data
                        if (services != null) {
                            if (services!!.size > 0) {
                                // The first service is preselected so that an estimate can be
                                // requested as soon as a route exists, without the user tapping a
                                // service.
                                services!![0].selected = true
                                selectedService = services!![0]
                                servicesAdapter = RSAServicesAdapter(services!!, this@RSAHomeActivity)
                                findViewById<RecyclerView>(R.id.rsa_services_rv).layoutManager =
                                    LinearLayoutManager(this@RSAHomeActivity, LinearLayoutManager.HORIZONTAL, false)
                                findViewById<RecyclerView>(R.id.rsa_services_rv).adapter = servicesAdapter
                            }
                        }

                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }

            }, this, false))
    }
    /**
     * Sends the distance text that the last successful route stored under estimatedKm. Nothing is
     * sent unless a service is selected.
     */
    private fun getEstimatedAmtComputation() {
        val param = HashMap<String, Any?>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        param["estimatedDistance"] = Paper.book().read("estimatedKm", "")
        // The elvis return leaves the method before any request is made when selectedService is
        // null, for example before the services have loaded.
        param["serviceId"] = selectedService?.recoveryTypeId ?: return
        param["deviceType"] = "Android"
        RetroInstance.getApiService().getEstimatedAmtComputation(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val result = Gson().fromJson(
                        response?.body().toString(),
                        RSAEstimateRespModel::class.java
                    ) as RSAEstimateRespModel

                    if (result.status == "valid") {
                        estimateData = result
                        // The label shows the raw amount followed by the currency, so an
                        // estimatedAmt of 150 is shown as "150 AED".
                        findViewById<AppCompatTextView>(R.id.estimate_tv).text = "${estimateData!!.estimatedAmt} AED"
                        findViewById<AppCompatTextView>(R.id.estimate_tv).visibility = View.VISIBLE
                    } else {
                        createError(
                            findViewById<ConstraintLayout>(R.id.base_view),
                            getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }

            }, this, true))
    }
    /**
     * Every !! here relies on goForValidation having just passed, because the only call shown is
     * the confirm dialog's positive button, and that dialog opens only after validation.
     */
    fun submitRecoveryReportSummary() {
        val param = HashMap<String, Any?>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        param["userToken"] = Paper.book().read("USER_TOKEN", "")
        param["sessionId"] = Paper.book().read("SESSION_ID", "")
        // vehicle details
        param["plateNumber"] = vehicleDataModel!!.data.plateInfo.plateNo
        param["serviceType"] = selectedService!!.recoveryTypeId
        // The three plate codes are joined with "|". For example, colour "1", kind "2" and source
        // "3" give "1|2|3".
        param["plateCombId"] = vehicleDataModel!!.data.plateInfo.plateColorCode + "|" + vehicleDataModel!!.data.plateInfo.plateKindCode + "|" + vehicleDataModel!!.data.plateInfo.plateSourceCode

        // goForValidation has already confirmed that both location keys exist.
        val pickLocation = Paper.book().read<LatLng>("RSA_PICK_LOCATION")
        param["userLatitude"] = pickLocation.latitude.toString()
        param["userLongitude"] = pickLocation.longitude.toString()

        val dropLocation = Paper.book().read<LatLng>("RSA_DROP_LOCATION")
        param["dropOffLatitude"] = dropLocation.latitude.toString()
        param["dropOffLongitude"] = dropLocation.longitude.toString()
        param["userAddress"] = Paper.book().read("RSA_PICK_LOCATION_TEXT", "")
        param["dropOffAddress"] = Paper.book().read("RSA_DROP_LOCATION_TEXT", "")
        // The amount comes from the last successful estimate, fetched again when the service
        // changes.
        param["estimatedAmt"] = estimateData!!.estimatedAmt
        // Distance and duration are the Directions text values stored by generateDirectionApi, and
        // they are sent as they were stored.
        param["estimatedKm"] = Paper.book().read("estimatedKm", "")
        param["estimatedDuration"] = Paper.book().read("estimatedDuration", "")
        param["mobile"] = findViewById<AppCompatEditText>(R.id.mobile_number_value_et).text.toString()
        // Notes are always sent empty, because this form has no field for them.
        param["customerNotes"] = ""
        param["deviceType"] = "Android"
        RetroInstance.getApiService().submitRecoveryReportSummary(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    val result = Gson().fromJson(
                        response?.body().toString(),
                        RSASubmitRespModel::class.java
                    ) as RSASubmitRespModel

                    if (result.status == "valid") {
                        // On success, a popup built from recovery_summary_popup shows the returned
                        // recoveryNumber. Only its close button dismisses the popup and finishes
                        // the activity.
                        val inflater = LayoutInflater.from(this@RSAHomeActivity)
                        val dialogView = inflater.inflate(R.layout.recovery_summary_popup, null)
                        // show popup
                        val alertDialogBuilder = AlertDialog.Builder(this@RSAHomeActivity).setView(dialogView)
                        dialogView.findViewById<TextView>(R.id.recoveryNumber).text = result.recoveryNumber
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()

                        // Writes the pending-feedback entries to Paper, with the recovery number
                        // as the reference, for reading elsewhere.
                        Paper.book().write("FEEDBACK_PENDING", "1")
                        Paper.book().write("FEEDBACK_SELECTED_SERVICE", "2")
                        Paper.book().write("FEEDBACK_SELECTED_REFERENCE", result.recoveryNumber)

                        dialogView.findViewById<AppCompatButton>(R.id.closeBtn).setOnClickListener {
                            alertDialog.dismiss()
                            finish()
                        }
                    } else {
                        // When the status is not "valid", the server's own message is shown in a
                        // single-button dialog.
                        Dialogs.singleButtonDialog(this@RSAHomeActivity, result.message, R.string.ok, R.drawable.alert_red, null)
                    }
                }

                override fun onError(error: String) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }

            }, this, true))
    }
    /**
     * The progress dialog is shown before the request and hidden first thing in the callback, so
     * it closes on success and on failure alike.
     */
    private fun generateDirectionApi(pickLocation: LatLng, dropLocation: LatLng) {
        showProgressDialog(this)
        generateMapDirection(pickLocation, dropLocation) { response, status ->
            hideProgressDialog()

            // "success" only means a body arrived. A reply that parses as JSON but has no routes
            // still ends up at the toast below.
            if (status == "success") {
                // Only the first route and its first leg are read. An empty or missing "routes"
                // array is reported as a failure.
                val routes = response!!.optJSONArray("routes")
                if (routes == null || routes.length() == 0) {
                    Toast.makeText(this, "Failed to get routes. please try again.", Toast.LENGTH_SHORT)
                        .show()
                    return@generateMapDirection
                }
                val steps = routes.getJSONObject(0).getJSONArray("legs")
                    .getJSONObject(0).getJSONArray("steps")
                val duration = routes.getJSONObject(0).getJSONArray("legs").getJSONObject(0)
                    .getJSONObject("duration").getString("text")
                val distance = routes.getJSONObject(0).getJSONArray("legs").getJSONObject(0)
                    .getJSONObject("distance").getString("text")
                // Both values are the human-readable text fields of the first leg, not numbers.
                // They stay in Paper for both the estimate and the submission.
                Paper.book().write("estimatedKm", distance)
                Paper.book().write("estimatedDuration", duration)
                // The estimate needs estimatedKm to be written first, so the request is only made
                // after a successful route. If the route fails, estimateData stays null and
                // validation stops the submit step.
                getEstimatedAmtComputation()
            } else {
                Toast.makeText(this, "Failed to get routes. please try again.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
    /**
     * The first argument becomes the origin and the second the destination. generateDirectionApi
     * passes the pickup first, so the route runs from pickup to drop-off whatever the parameter
     * names say.
     */
    private fun generateMapDirection(
        dropOffLocationLatLan: LatLng,
        userLocationLatLan: LatLng,
        completion: (JSONObject?, String) -> Unit
    ) {
        val url =
            zalvator.ixvatra.ae.interfaces.Constant.API_DOMAIN + "maps/api/directions/json?origin=" + dropOffLocationLatLan.latitude + "," + dropOffLocationLatLan.longitude + "&destination=" + userLocationLatLan.latitude + "," + userLocationLatLan.longitude + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY"
        // Fuel's Result is split into a value and an error, and only a non-null body is passed to
        // JSONObject and reported as "success". Any failure calls completion with null and
        // "error".
        Fuel.get(url).responseString { _, response, result ->

            Logger.print("RESULT: $result")
            val (data, error) = result
            if (data != null) {
                val responseJSON = JSONObject(data)
                completion.invoke(responseJSON, "success")
            } else {
                completion.invoke(null, "error")
            }

        }
    }
    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * activity is being created, before it starts. The androidx API requires this.
     */
    private val locationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == SelectLocationActivity.ACTIVITY_RESULT_CODE_SUCCESS) {
                // There are no request codes
                val data: Intent = result.data!!
                // The picker's result is expected to carry the point, its address and the
                // SCREEN_TYPE echoed back. If any of these is missing, the !! operators throw.
                val location = data.getParcelableExtra<Parcelable>("ACTIVITY_RESULT_DATA_LOCATION")!! as LatLng
                val address = data.getStringExtra("ACTIVITY_RESULT_DATA_LOCATION_ADDRESS")!!
                val screenType = data.getStringExtra("SCREEN_TYPE")!!
                // The echoed screen type picks the pair of keys to overwrite. The route is
                // recomputed when onResume next runs and finds both points.
                if(screenType == "RSA_PICK_UP") {
                    Paper.book().write("RSA_PICK_LOCATION", location)
                    Paper.book().write("RSA_PICK_LOCATION_TEXT", address)
                    findViewById<TextView>(R.id.location_value_tv).text = address
                }else if(screenType == "RSA_DROP") {
                    Paper.book().write("RSA_DROP_LOCATION", location)
                    Paper.book().write("RSA_DROP_LOCATION_TEXT", address)
                    findViewById<TextView>(R.id.location_drop_value_tv).text = address
                }

            }
        }
}
