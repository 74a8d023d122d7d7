/*
 * Runs the screen for booking a mobile service appointment, collecting a service, a location, a
 * vehicle, a date and a time slot before submitting them to the server. onCreate starts loading
 * the service list, and the first service is selected once it arrives. The location comes back
 * from SelectLocationActivity through locationRequestLauncher and is kept in Paper. The vehicle is
 * read from Paper in each onResume. Picking a date clears any earlier slot and fetches that date's
 * slots, so the flow runs location, then date, then slot. The book button runs goForValidation and
 * submits only if every check passes.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.autoxpress.adapter.AXMobileServicesAdapter
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXDateBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXTimeSlotBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXDateSelectedListener
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXTimeSlotSelectedListener
import zalvator.ixvatra.ae.activity.common.SelectLocationActivity
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.control.addOnItemClickListener
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.ax.AXMobileServiceDataModel
import zalvator.ixvatra.ae.model.ax.AXMobileServicesRespModel
import zalvator.ixvatra.ae.model.ax.AXSlotDataModel
import zalvator.ixvatra.ae.model.ax.AXSlotRespModel
import zalvator.ixvatra.ae.model.ax.AXSubmitRespModel
import zalvator.ixvatra.ae.model.login.UserDetailModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.retrofit.AXApiServices
import zalvator.ixvatra.ae.retrofit.AXRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_auto_xpress_mobile_home.*

import retrofit2.Response

/**
 * Implements both selection listeners so the date and slot bottom sheets report back here. The
 * fields hold the current choices that goForValidation checks and axSubmitAppointment sends.
 */
class AutoXpressMobileHomeActivity : BaseActivity(), OnAXTimeSlotSelectedListener, OnAXDateSelectedListener {
    /**
     * Assigned only in openDateBottomSheet, so onDateSelected relies on that sheet having been
     * opened first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var axDateBottomSheetFragment: AXDateBottomSheetFragment
    /**
     * Holds the date string exactly as the date sheet delivers it. It is sent as aptDate for slots
     * and as appointmentDate on submit, and it stays null until a date is picked.
     */
    private var selectedDate: String? = null
    private var selectedService: AXMobileServiceDataModel? = null
    private var selectedTimeSlotDetail: AXSlotDataModel? = null
    private var servicesAdapter: AXMobileServicesAdapter? = null
    private lateinit var timeSlotBottomSheetFragment: AXTimeSlotBottomSheetFragment
    private var vehicleDataModel: PlateDetailsMOIDataModel? = null
    private var services: ArrayList<AXMobileServiceDataModel>? = ArrayList()

    /**
     * The slot sheet gets whatever list this field holds when it opens. A later slot response
     * replaces the field, not a list that an open sheet already holds.
     */
    private var timeSlots: ArrayList<AXSlotDataModel>? = ArrayList()


    /**
     * The service request starts here, before the user touches anything, so a service can be
     * selected by the time they book.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_xpress_mobile_home)

        initViews()
        axServices()
    }


    private fun initViews() {

        book_cl.setOnClickListener {
            if (goForValidation()) {
                axSubmitAppointment()
            }
        }

        select_datetime_cl.setOnClickListener {

            // Location is checked by its Paper key rather than by a field, so a location stored in
            // an earlier session still counts.
            if (!Paper.book().contains("AX_PICK_LOCATION")) {
                createError(base_view, getString(R.string.ax_error_select_site))
                return@setOnClickListener
            }

            openDateBottomSheet()
        }

        select_slot_cl.setOnClickListener {

            if (!Paper.book().contains("AX_PICK_LOCATION")) {
                createError(base_view, getString(R.string.ax_error_select_site))
                return@setOnClickListener
            }

            // Slots are fetched per date, so there is nothing to offer until a date exists.
            if (selectedDate == null) {
                createError(base_view, getString(R.string.ax_error_select_date))
                return@setOnClickListener
            }

            openTimeSlotBottomSheet()
        }

        back_button.setOnClickListener { onBackPressed() }
        // SCREEN_TYPE "AX" goes out here and must come back unchanged for locationRequestLauncher
        // to store the result.
        select_location_cl.setOnClickListener {
            val intent = Intent(this, SelectLocationActivity::class.java)
            intent.putExtra("SCREEN_TYPE", "AX")
            locationRequestLauncher.launch(intent)
        }
        back_button.setOnClickListener { onBackPressed() }

        // Launched without a result callback; the chosen vehicle is picked up from the
        // SELECTED_OTHER_VEHICLE key in onResume.
        select_car_button.setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java)
            intent.putExtra("type", "ax")
            startActivity(intent)
        }

        // Clears both the Paper key and the field, so a later onResume does not restore the
        // removed vehicle.
        delete_car_iv.setOnClickListener {
            if (Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
                vehicleDataModel = null
                select_car_button.visibility = View.VISIBLE
                selected_car_cl.visibility = View.GONE
            }
        }

        // Keeps a single selection: every flag is cleared before the tapped item is set. For
        // example, tapping position 2 of three items leaves only services[2] selected, and a price
        // of 150 shows as "150 AED".
        ax_services_rv.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                services!!.forEach { it.selected = false }
                services!![position].selected = true
                selectedService = services!![position]
                servicesAdapter!!.notifyDataSetChanged()

                price_tv.text = "${selectedService!!.price} AED"
            }
        })


    }

    /**
     * Runs the checks in order and stops at the first failure, so the user sees one error message
     * at a time.
     */
    private fun goForValidation(): Boolean {
        if (vehicleDataModel == null) {
            createError(base_view, getString(R.string.please_select_vehicle))
            return false
        }
        if (!Paper.book().contains("AX_PICK_LOCATION")) {
            createError(base_view, getString(R.string.ax_error_select_site))
            return false
        }
        if (selectedDate == null) {
            createError(base_view, getString(R.string.ax_error_select_date))
            return false
        }
        if (selectedTimeSlotDetail == null) {
            createError(base_view, getString(R.string.ax_error_select_time_slot))
            return false
        }
        // A null id covers both an empty or failed service load and a service that has no id.
        if (selectedService?.id == null) {
            createError(base_view, getString(R.string.something_went_wrong))
            return false
        }
        val mobile = mobile_number_value_et.text.toString()
        if (mobile.isEmpty()) {
            createError(mobile_number_value_et, getString(R.string.please_enter_valid_phone_number))
            return false
        } else {
            // The number must be exactly 9 characters and must not start with 0. For example,
            // "501234567" passes, while "0501234567" fails on both counts.
            if (mobile.length != 9 || mobile.startsWith("0")) {
                createError(mobile_number_value_et, getString(R.string.please_enter_valid_phone_number))
                return false
            }
        }
        return true
    }

    /**
     * Builds a new sheet on every open, so it always receives the current timeSlots reference.
     */
    private fun openTimeSlotBottomSheet() {
        timeSlotBottomSheetFragment = AXTimeSlotBottomSheetFragment(this, timeSlots)
        timeSlotBottomSheetFragment.show(supportFragmentManager, timeSlotBottomSheetFragment.tag)
    }

    private fun openDateBottomSheet() {
        axDateBottomSheetFragment = AXDateBottomSheetFragment(this)
        axDateBottomSheetFragment.show(supportFragmentManager, axDateBottomSheetFragment.tag)
    }

    /**
     * Dismisses the sheet before storing the choice; the label shown is the slot's label, while
     * appointmentTime is what gets submitted.
     */
    override fun onTimeSlotSelected(selected: AXSlotDataModel) {
        timeSlotBottomSheetFragment.dismiss()
        selectedTimeSlotDetail = selected
        slot_tv.text = selected.label
    }

    /**
     * A new date makes the old slot invalid, so the slot text, the selection and the list are
     * cleared before the slot row is shown and the new slots are fetched.
     */
    override fun onDateSelected(selectedDate: String) {
        axDateBottomSheetFragment.dismiss()
        this.selectedDate = selectedDate
        schedule_datetime_tv.text = selectedDate
        slot_tv.text = ""
        selectedTimeSlotDetail = null
        timeSlots = ArrayList()
        select_slot_cl.visibility = View.VISIBLE
        workshopSlotAvailability()
    }

    /**
     * Both vehicle views are hidden first and exactly one is shown afterwards, so they cannot both
     * remain visible after returning from another screen.
     */
    override fun onResume() {
        super.onResume()

        select_car_button.visibility = View.GONE
        selected_car_cl.visibility = View.GONE

        if (Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
            try {
                // If the stored value is not a PlateDetailsMOIDataModel, the cast throws. The
                // catch then deletes the key and falls back to the select button.
                vehicleDataModel = Paper.book().read<Any>("SELECTED_OTHER_VEHICLE") as PlateDetailsMOIDataModel
                selected_car_cl.visibility = View.VISIBLE
                car_name_tv.text = vehicleDataModel?.data?.plateInfo?.plateNo
                car_details_tv.text = "${vehicleDataModel?.data?.makeEnglishDesc} - ${vehicleDataModel?.data?.modelEnglishDesc}"
            } catch (e: Exception) {
                select_car_button.visibility = View.VISIBLE
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
            }
        } else {
            select_car_button.visibility = View.VISIBLE
        }

        // The display text is read from a separate key that the launcher writes together with the
        // location.
        if (Paper.book().contains("AX_PICK_LOCATION")) {
            location_value_tv.text = Paper.book().read<String>("AX_PICK_LOCATION_TEXT")
        }

    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val locationRequestLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == SelectLocationActivity.ACTIVITY_RESULT_CODE_SUCCESS) {
            val data = result.data!!
            val location = data.getParcelableExtra<LatLng>("ACTIVITY_RESULT_DATA_LOCATION")!!
            val address = data.getStringExtra("ACTIVITY_RESULT_DATA_LOCATION_ADDRESS") as String
            val screenType = data.getStringExtra("SCREEN_TYPE") as String
            // The location and its text are written only when the echoed screen type is "AX".
            if (screenType == "AX") {
                Paper.book().write("AX_PICK_LOCATION", location)
                Paper.book().write("AX_PICK_LOCATION_TEXT", address)
                location_value_tv.text = address
            }
        }
    }

    /**
     * Loads the available services. The first one is auto-selected, so the price shows and the
     * service check in goForValidation passes without a tap.
     */
    private fun axServices() {

        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.API_KEY
        params["deviceType"] = "Android"

        AXRetroInstance.apiService
                .axMobileServices(params)
                .enqueue(
                        RequestHandler(object : SetOnResponseListener {
                            override fun <T> onSuccess(response: Response<T>?) {
                                // The body is turned into a string and parsed again with Gson. A
                                // false status shows the generic error, and an empty or null list
                                // leaves the adapter unset.
                                val mRespData = Gson().fromJson(response?.body().toString(), AXMobileServicesRespModel::class.java)
                                if (mRespData.status) {
                                    services = mRespData?.data
                                    if (services != null && services?.size!! > 0) {
                                        services?.get(0)?.selected = true
                                        selectedService = services?.get(0)
                                        price_tv.text = "${selectedService?.price} AED"
                                        servicesAdapter = AXMobileServicesAdapter(services!!, this@AutoXpressMobileHomeActivity)
                                        ax_services_rv.layoutManager = LinearLayoutManager(this@AutoXpressMobileHomeActivity, RecyclerView.HORIZONTAL, false)
                                        ax_services_rv.adapter = servicesAdapter
                                    }
                                } else {
                                    createError(base_view, getString(R.string.something_went_wrong))
                                }
                            }

                            override fun onError(error: String) {
                                createError(base_view, error)
                            }
                        }, this, false)
                )


    }

    /**
     * The forced unwrap of selectedDate holds because this is only called from onDateSelected,
     * after the date is assigned.
     */
    private fun workshopSlotAvailability() {

        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.API_KEY
        params["aptDate"] = selectedDate!!
        params["deviceType"] = "Android"

        AXRetroInstance.apiService
                .mobileSlotAvailability(params)
                .enqueue(
                        RequestHandler(object : SetOnResponseListener {
                            override fun <T> onSuccess(response: Response<T>?) {
                                val mRespData = Gson().fromJson(response?.body().toString(), AXSlotRespModel::class.java)
                                if (mRespData.status) {
                                    // On success the field is swapped for the server's list; on
                                    // failure the server's message is shown in a dialog and the
                                    // field stays empty.
                                    timeSlots = mRespData.data
                                } else {
                                    Dialogs.singleButtonDialog(this@AutoXpressMobileHomeActivity, mRespData.message, R.string.ok, R.drawable.alert_red, null)
                                }
                            }

                            override fun onError(error: String) {
                                createError(base_view, error)
                            }
                        }, this, false)
                )


    }

    /**
     * Builds and sends the booking. The user model is cast from Paper, and the location is joined
     * as "lat,lng"; for example, 25.2 and 55.3 become "25.2,55.3".
     */
    private fun axSubmitAppointment() {

        val userModel = Paper.book().read<Any>("USER_MODEL") as UserDetailModel

        val location = Paper.book().read<LatLng>("AX_PICK_LOCATION")
        val locationString = "${location.latitude},${location.longitude}"

        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.API_KEY
        // Both values fall back to an empty string when the key is absent.
        params["userId"] = Paper.book().read("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read("SESSION_ID", "")
        // The forced unwraps here rely on goForValidation having already confirmed the vehicle,
        // date, slot and service. The selected service comes from the services load.
        params["vehicleId"] = vehicleDataModel?.data?.chassisNo!!
        params["mobile"] = mobile_number_value_et.text.toString()
        params["location"] = locationString
        // The service center is left empty because this is a mobile booking, which the type value
        // below marks as "mobile".
        params["serviceCenter"] = ""
        params["serviceType"] = selectedService?.id!!
        params["appointmentDate"] = selectedDate!!
        params["appointmentTime"] = selectedTimeSlotDetail?.appointmentTime!!
        params["type"] = "mobile"
        params["comments"] = ""
        // The user and vehicle objects are sent as JSON strings nested inside the form parameters.
        params["userDetails"] = Gson().toJson(userModel)
        params["vehicleDetails"] = Gson().toJson(vehicleDataModel)
        params["deviceType"] = "Android"

        AXRetroInstance.apiService
                .axSubmitAppointment(params)
                .enqueue(
                        RequestHandler(object : SetOnResponseListener {
                            override fun <T> onSuccess(response: Response<T>?) {
                                val mRespData = Gson().fromJson(response?.body().toString(), AXSubmitRespModel::class.java)
                                // On success a summary popup appears and the feedback markers are
                                // stored, so the activity closes only when the popup's button is
                                // pressed.
                                if (mRespData.status) {

                                    val customLayout = LayoutInflater.from(this@AutoXpressMobileHomeActivity).inflate(R.layout.ax_summary_popup, null)
                                    val alertDialog = AlertDialog.Builder(this@AutoXpressMobileHomeActivity).setView(customLayout).create()
                                    alertDialog.show()

                                    // update to feedback screen
                                    Paper.book().write("FEEDBACK_PENDING", "1")
                                    Paper.book().write("FEEDBACK_SELECTED_SERVICE","4")
                                    // The reference stored is the data field of the submit
                                    // response.
                                    Paper.book().write("FEEDBACK_SELECTED_REFERENCE",mRespData.data)

                                    val closeBtn = customLayout.findViewById<AppCompatButton>(R.id.closeBtn)
                                    // Dismissing and then finishing returns the user to the
                                    // previous screen after the booking.
                                    closeBtn.setOnClickListener {
                                        alertDialog.dismiss()
                                        finish()
                                    }

                                } else {
                                    // A rejected booking shows the server's message and keeps the
                                    // screen open so the user can change the input and try again.
                                    Dialogs.singleButtonDialog(this@AutoXpressMobileHomeActivity, mRespData.message, R.string.ok, R.drawable.alert_red, null)
                                }
                            }

                            override fun onError(error: String) {
                                createError(base_view, error)
                            }
                        }, this, true)
                )


    }


}
