/*
 * Runs a booking screen for a vehicle service appointment. On creation it asks the server for the
 * service list, and only after that reply does it ask for the site list. The user then picks in a
 * fixed order: site, then date, then time slot. Picking a site clears the date and slot, and
 * picking a date clears the slot and fetches new slots. The vehicle is read from the Paper entry
 * SELECTED_OTHER_VEHICLE on every resume, so a value stored while another screen was open is
 * picked up on return. Booking checks every selection and the mobile number, then posts the
 * appointment.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXDateBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXDateSelectedListener
import zalvator.ixvatra.ae.activity.motorcheck.adapter.MCServicesAdapter
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.SiteBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.bottomsheet.TimeSlotBottomSheetFragment
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnSiteSelectedListener
import zalvator.ixvatra.ae.activity.motorcheck.listener.OnTimeSlotSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.login.UserDetailModel
import zalvator.ixvatra.ae.model.mc.MCServiceDataModel
import zalvator.ixvatra.ae.model.mc.MCServiceRespModel
import zalvator.ixvatra.ae.model.mc.MCSitesDataModel
import zalvator.ixvatra.ae.model.mc.MCSitesRespModel
import zalvator.ixvatra.ae.model.mc.MCSubmitRespModel
import zalvator.ixvatra.ae.model.mc.MCTimeSlotDataModel
import zalvator.ixvatra.ae.model.mc.MCTimeSlotRespModel
import zalvator.ixvatra.ae.model.vehicle.PlateDetailsMOIDataModel
import zalvator.ixvatra.ae.retrofit.MCApiServices
import zalvator.ixvatra.ae.retrofit.MCRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_motor_check_home.*

import retrofit2.Response

/**
 * Implements the three selection listeners so each bottom sheet can report its choice straight
 * back to this activity, which dismisses the sheet and updates the screen.
 */
class MotorCheckHomeActivity : BaseActivity(), OnTimeSlotSelectedListener, OnSiteSelectedListener, OnAXDateSelectedListener {

    /**
     * Both sheet fields are reassigned each time a sheet is opened, so the selection callbacks
     * always dismiss the instance that is currently showing.
     */
    private lateinit var siteBottomSheetFragment: SiteBottomSheetFragment
    private lateinit var timeSlotBottomSheetFragment: TimeSlotBottomSheetFragment
    /**
     * Starts as an empty list and is filled only when mcSites succeeds, so the site sheet shows an
     * empty list if opened before that reply arrives.
     */
    private var siteDataList : List<MCSitesDataModel>? = ArrayList()
    /**
     * Stays null until mcTimeSlots succeeds, and is set back to null whenever the site or date
     * changes, so slots from an earlier choice are not offered again.
     */
    private var timeSlotDataList : List<MCTimeSlotDataModel>? = null
    private lateinit var axDateBottomSheetFragment: AXDateBottomSheetFragment
    private var selectedDate : String? = null
    private var selectedSite : MCSitesDataModel? = null
    private var selectedTimeSlotDetail : MCTimeSlotDataModel? = null
    private var servicesAdapter : MCServicesAdapter? = null
    private var selectedService: MCServiceDataModel? = null
    private var vehicleDataModel : PlateDetailsMOIDataModel? = null
    /**
     * Replaced by the server list in mcServiceList; the click handler indexes into it by adapter
     * position, so it must stay the same list the adapter was built with.
     */
    private var services : ArrayList<MCServiceDataModel>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_motor_check_home)
        initViews()
        // Only the service list is requested here; the site request is chained from its success
        // callback.
        mcServiceList()
    }

    private fun initViews(){
        select_location_cl.setOnClickListener { openSiteBottomSheet() }
        // A date can only be chosen once a site is set, because the slot request that follows a
        // date needs the site code.
        select_datetime_cl.setOnClickListener {
            if(selectedSite == null)
                createError(base_view, getString(R.string.mc_error_select_site))
            else
                openDateBottomSheet()
        }
        // The guards run in booking order, so with nothing selected the user is told to pick a
        // site first, not a date.
        select_slot_cl.setOnClickListener {
            if(selectedSite == null)
                createError(base_view, getString(R.string.mc_error_select_site))
            else if(selectedDate == null)
                createError(base_view, getString(R.string.ax_error_select_date))
            else
                openTimeSlotBottomSheet()
        }
        book_cl.setOnClickListener {
            if(goForValidation())
            mcSubmitAppointment()
        }
        back_button.setOnClickListener { onBackPressed() }
        // Opens the vehicle list with type "mc"; whatever it leaves in SELECTED_OTHER_VEHICLE is
        // read back in onResume.
        select_car_button.setOnClickListener {
            val i = Intent(this, AccidentVehicleListActivity::class.java)
            i.putExtra("type", "mc")
            startActivity(i)
        }
        delete_car_iv.setOnClickListener {
            // Deleting the stored entry also clears vehicleDataModel, so validation asks for a
            // vehicle again.
            if(Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
                vehicleDataModel = null
                select_car_button.visibility = View.VISIBLE
                selected_car_cl.visibility = View.GONE
            }
        }
        // Keeps exactly one service selected by clearing every flag and setting the clicked one.
        // For a service priced 150 the estimate reads "150 AED". notifyDataSetChanged redraws all
        // items so the old highlight disappears.
        addOnItemClickListener(
            mc_services_rv,
            object : RecyclerViewItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    for(service in services!!)
                        service.selected = false
                    services!![position].selected = true
                    selectedService = services!![position]
                    estimate_tv.text = "${selectedService!!.price} AED"
                    servicesAdapter!!.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Checks run in a fixed order, and the first failure shows its error and returns false. Errors
     * anchor on base_view, except the mobile error, which anchors on the field itself.
     */
    private fun goForValidation() : Boolean {
        if(vehicleDataModel == null) {
            createError(base_view, getString(R.string.please_select_vehicle))
            return false
        }
        if(selectedSite == null) {
            createError(base_view, getString(R.string.mc_error_select_site))
            return false
        }
        if(selectedDate == null) {
            createError(base_view, getString(R.string.ax_error_select_date))
            return false
        }
        if(selectedTimeSlotDetail == null) {
            createError(base_view, getString(R.string.ax_error_select_time_slot))
            return false
        }
        if(selectedService == null) {
            createError(base_view, getString(R.string.something_went_wrong))
            return false
        }
        val mobile = mobile_number_value_et.text.toString()
        // Accepts exactly 9 characters with no leading zero. For example "501234567" passes, while
        // "0501234567" fails on both length and the leading zero.
        if(mobile.isEmpty() || mobile.length != 9 || mobile.startsWith("0")) {
            createError(mobile_number_value_et, getString(R.string.please_enter_valid_phone_number))
            return false
        }
        return true
    }

    /**
     * A new sheet is built each time with the current siteDataList, so a list that arrived after
     * an earlier open is shown on the next open.
     */
    private fun openSiteBottomSheet() {
        siteBottomSheetFragment = SiteBottomSheetFragment(this, siteDataList)
        siteBottomSheetFragment.show(supportFragmentManager, siteBottomSheetFragment.tag)
    }

    /**
     * Passes timeSlotDataList as it stands, which is null while the slot request is pending or
     * after it failed.
     */
    private fun openTimeSlotBottomSheet() {
        timeSlotBottomSheetFragment = TimeSlotBottomSheetFragment(this, timeSlotDataList)
        timeSlotBottomSheetFragment.show(supportFragmentManager, timeSlotBottomSheetFragment.tag)
    }

    private fun openDateBottomSheet() {
        axDateBottomSheetFragment = AXDateBottomSheetFragment(this)
        axDateBottomSheetFragment.show(supportFragmentManager, axDateBottomSheetFragment.tag)
    }

    override fun onTimeSlotSelected(selected: MCTimeSlotDataModel) {
        timeSlotBottomSheetFragment.dismiss()
        selectedTimeSlotDetail = selected
        slot_tv.text = selected.label
    }

    /**
     * The site code is part of the slot request, so a new site makes the chosen date, slot and
     * cached slots invalid and they are all cleared.
     */
    override fun onSiteSelected(selected: MCSitesDataModel) {
        siteBottomSheetFragment.dismiss()
        selectedSite = selected
        location_value_tv.text = selected.name
        selectedDate = null
        schedule_datetime_tv.text = ""
        selectedTimeSlotDetail = null
        slot_tv.text = ""
        timeSlotDataList = null
    }

    /**
     * A new date invalidates the slot, so the slot is cleared, the slot selector is shown and new
     * slots are fetched for this site and date.
     */
    override fun onDateSelected(selectedDate: String) {
        axDateBottomSheetFragment.dismiss()
        this.selectedDate = selectedDate
        schedule_datetime_tv.text = selectedDate
        slot_tv.text = ""
        selectedTimeSlotDetail = null
        timeSlotDataList = null
        select_slot_cl.visibility = View.VISIBLE
        mcTimeSlots()
    }

    /**
     * Both vehicle views are hidden first, then exactly one is shown: the vehicle card if the
     * stored entry reads and casts, otherwise the select button.
     */
    override fun onResume() {
        super.onResume()
        select_car_button.visibility = View.GONE
        selected_car_cl.visibility = View.GONE
        if(Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
            try {
                val vehicle = Paper.book().read("SELECTED_OTHER_VEHICLE") as PlateDetailsMOIDataModel
                vehicleDataModel = vehicle
                selected_car_cl.visibility = View.VISIBLE
                car_name_tv.text = vehicle.data.plateInfo.plateNo
                car_details_tv.text = "${vehicle.data.makeEnglishDesc} - ${vehicle.data.modelEnglishDesc}"
            }catch (e : Exception) {
                select_car_button.visibility = View.VISIBLE
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
            }
        } else {
            select_car_button.visibility = View.VISIBLE
        }
    }

    // Forwards clicks on each attached child view along with its adapter position
    private fun addOnItemClickListener(
        recyclerView: RecyclerView,
        onClickListener: RecyclerViewItemClickListener
    ) {
        // Click listeners are set as child views attach and removed as they detach. The position
        // is read at click time, so a recycled view reports the item it currently shows.
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    onClickListener.onItemClicked(recyclerView.getChildViewHolder(view).adapterPosition, view)
                }
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }

    /**
     * Turns the response body into a string and parses it with Gson. A false status shows a
     * generic error and leaves siteDataList unchanged.
     */
    private fun mcSites() {
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.API_KEY
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().mcSites(params)
            .enqueue(RequestHandler<Any?>(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val  mcSitesRespModel = Gson().fromJson<MCSitesRespModel>(
                        response?.body().toString(),
                        MCSitesRespModel::class.java
                    )
                    if(mcSitesRespModel.status)
                        siteDataList = mcSitesRespModel.data
                    else
                        createError(base_view, getString(R.string.something_went_wrong))
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, false))
    }

    /**
     * Fetches services and, on a successful reply of either status, goes on to fetch sites. On
     * onError the site request is never made.
     */
    private fun mcServiceList() {
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.API_KEY
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().mcServiceList(params)
            .enqueue(RequestHandler<Any?>(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val  mcServiceRespModel = Gson().fromJson<MCServiceRespModel>(
                        response?.body().toString(),
                        MCServiceRespModel::class.java
                    )
                    if(mcServiceRespModel.status) {
                        // When the list is null or empty, selectedService stays null and no
                        // adapter is set, so booking fails validation.
                        services = mcServiceRespModel.data
                        // When the list is empty or null no adapter is attached and
                        // selectedService stays null, so goForValidation refuses the booking.
                        if(services!=null && services!!.size > 0) {
                            // The first service is preselected so that an estimate is shown and a
                            // service is chosen before the user taps anything.
                            services!![0].selected = true
                            selectedService = services!![0]
                            estimate_tv.text = "${selectedService!!.price} AED"
                            servicesAdapter = MCServicesAdapter(services!!, this@MotorCheckHomeActivity)
                            mc_services_rv.layoutManager = LinearLayoutManager(
                                this@MotorCheckHomeActivity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            mc_services_rv.adapter = servicesAdapter
                        }
                    } else
                        createError(base_view, getString(R.string.something_went_wrong))
                    // Runs after both status branches, so sites are still requested when the
                    // service status is false.
                    mcSites()
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, false))
    }

    /**
     * Only called from onDateSelected. A date can only be picked after a site, so both non-null
     * assertions below hold on that path.
     */
    private fun mcTimeSlots() {
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.API_KEY
        params["appointmentDate"] = selectedDate!!
        params["serviceCenter"] = selectedSite!!.code
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().mcTimeSlots(params)
            .enqueue(RequestHandler<Any?>(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val  mcTimeSlotRespModel = Gson().fromJson<MCTimeSlotRespModel>(
                        response?.body().toString(),
                        MCTimeSlotRespModel::class.java
                    )
                    if(mcTimeSlotRespModel.status)
                        timeSlotDataList = mcTimeSlotRespModel.data
                    else
                        createError(base_view, getString(R.string.something_went_wrong))
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, true))
    }

    /**
     * Sends the booking using the stored user model, token and session id, with missing token or
     * session read as empty strings. The non-null assertions rely on goForValidation having passed
     * just before this call.
     */
    private fun mcSubmitAppointment() {
        val userDetailModel = Paper.book().read("USER_MODEL") as UserDetailModel
        val params: HashMap<String, Any> = HashMap()
        params["apiKey"] = MCApiServices.API_KEY
        params["userId"] = Paper.book().read("USER_TOKEN", "")!!
        params["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        params["vehicleId"] = vehicleDataModel!!.data.chassisNo
        params["mobile"] = mobile_number_value_et.text.toString()
        // Location and comments are always sent as empty strings.
        params["location"] = ""
        params["serviceCenter"] = selectedSite!!.code
        params["serviceType"] = selectedService!!.serviceCode
        params["appointmentDate"] = selectedDate!!
        params["appointmentTime"] = selectedTimeSlotDetail!!.value
        params["comments"] = ""
        // User and vehicle details are nested as JSON strings inside the form map instead of as
        // separate fields.
        params["userDetails"] = Gson().toJson(userDetailModel)
        params["vehicleDetails"] = Gson().toJson(vehicleDataModel)
        params["deviceType"] = "Android"
        MCRetroInstance.getApiService().mcSubmitAppointment(params)
            .enqueue(RequestHandler<Any?>(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val  mcSubmitRespModel = Gson().fromJson<MCSubmitRespModel>(
                        response?.body().toString(),
                        MCSubmitRespModel::class.java
                    )
                    // On success the summary popup is shown and the feedback markers are written
                    // at once. The activity finishes only when the popup's close button is
                    // pressed.
                    if(mcSubmitRespModel.status) {
                        val inflater: LayoutInflater = LayoutInflater.from(this@MotorCheckHomeActivity)
                        val popupView : View = inflater.inflate(R.layout.ax_summary_popup, null)
                        val builder = AlertDialog.Builder(this@MotorCheckHomeActivity)
                        builder.setView(popupView)
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                        Paper.book().write("FEEDBACK_PENDING", "1")
                        Paper.book().write("FEEDBACK_SELECTED_SERVICE", "5")// 5 is Motorcheck service
                        Paper.book().write("FEEDBACK_SELECTED_REFERENCE", mcSubmitRespModel.data)
                        popupView.findViewById<AppCompatButton>(R.id.closeBtn).setOnClickListener {
                            dialog.dismiss()
                            finish()
                        }
                    } else {
                        // On failure the server's message is shown in a single-button dialog and
                        // the screen stays open, with every selection kept for another try.
                        Dialogs.singleButtonDialog(
                            this@MotorCheckHomeActivity,
                            mcSubmitRespModel.message,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }
                }

                // Network or handler errors appear as a message on base_view and leave all
                // selections as they were.
                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, true))
    }
}
