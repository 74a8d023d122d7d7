/*
 * Books a workshop appointment: the user picks a vehicle, a site, a date, a time slot and a
 * service, enters a mobile number, and submits. On create, services are fetched and the sites
 * request is chained from that response; slots are fetched only after a date is chosen. The
 * selected* fields are the shared state. Choosing a site clears the date and slot, and choosing a
 * date clears the slot, so an earlier choice is never sent with a later one it no longer matches.
 * The vehicle comes from the Paper key "SELECTED_OTHER_VEHICLE", read on every onResume.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.autoxpress.adapter.AXServicesAdapter
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXDateBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXSiteBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.bottomsheet.AXTimeSlotBottomSheetFragment
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXDateSelectedListener
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXSiteSelectedListener
import zalvator.ixvatra.ae.activity.autoxpress.listener.OnAXTimeSlotSelectedListener
import zalvator.ixvatra.ae.activity.vehicle.AccidentVehicleListActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.RecyclerViewItemClickListener
import zalvator.ixvatra.ae.model.ax.AXServiceDataModel
import zalvator.ixvatra.ae.model.ax.AXServicesRespModel
import zalvator.ixvatra.ae.model.ax.AXSiteDataModel
import zalvator.ixvatra.ae.model.ax.AXSitesRespModel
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

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_auto_xpress_home.*

import retrofit2.Response

/**
 * Each bottom sheet is built with this activity passed in, and each selection callback dismisses
 * its own lateinit sheet field. A callback that runs before its sheet has been opened would
 * therefore throw an UninitializedPropertyAccessException.
 */
class AutoXpressHomeActivity : BaseActivity(), OnAXTimeSlotSelectedListener,
    OnAXSiteSelectedListener, OnAXDateSelectedListener {
    /**
     * Replaced as a whole by the list in the services response, which may be null. The click
     * listener and the adapter work on whatever list is held here at that moment.
     */
    private var services: ArrayList<AXServiceDataModel>? = ArrayList()
    private lateinit var timeSlotBottomSheetFragment: AXTimeSlotBottomSheetFragment
    private lateinit var siteBottomSheetFragment: AXSiteBottomSheetFragment
    /**
     * Stays empty until the chained sites request succeeds. A site sheet opened before then is
     * built with the empty list.
     */
    private var sites: ArrayList<AXSiteDataModel>? = ArrayList()
    private lateinit var axDateBottomSheetFragment: AXDateBottomSheetFragment
    /**
     * Reset to a new empty list on every site or date change, then filled by
     * workshopSlotAvailability. A slot sheet opened before the response arrives gets the empty
     * list.
     */
    private var timeSlots: ArrayList<AXSlotDataModel>? = ArrayList()
    private var selectedSite: AXSiteDataModel? = null
    private var selectedTimeSlotDetail: AXSlotDataModel? = null
    private var selectedService: AXServiceDataModel? = null
    private var servicesAdapter: AXServicesAdapter? = null
    /**
     * Holds the string exactly as the date sheet passes it. It is sent unchanged as both "aptDate"
     * and "appointmentDate".
     */
    private var selectedDate: String? = null
    private var vehicleDataModel: PlateDetailsMOIDataModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_xpress_home)
        initViews()
        // Only the services request starts here. If it ends in onError, axSites is never called
        // and the site list stays empty.
        axServices()
    }

    private fun initViews() {
        book_cl.setOnClickListener {
            if (goForValidation()) {
                axSubmitAppointment()
            }
        }

        select_location_cl.setOnClickListener {
            openSiteBottomSheet()
        }

        select_datetime_cl.setOnClickListener {
            // Slots are queried by site code, so a date cannot be picked before a site.
            if (selectedSite == null) {
                createError(base_view, getString(R.string.ax_error_select_site))
            } else {
                openDateBottomSheet()
            }
        }

        select_slot_cl.setOnClickListener {
            // The slot list depends on both site and date, so both are checked here, in the same
            // order goForValidation uses.
            if (selectedSite == null) {
                createError(base_view, getString(R.string.ax_error_select_site))
            } else if (selectedDate == null) {
                createError(base_view, getString(R.string.ax_error_select_date))
            } else {
                openTimeSlotBottomSheet()
            }
        }

        back_button.setOnClickListener {
            onBackPressed()
        }

        select_car_button.setOnClickListener {
            val intent = Intent(this, AccidentVehicleListActivity::class.java)
            intent.putExtra("type", "ax")
            startActivity(intent)
        }

        delete_car_iv.setOnClickListener {
            // onResume reads the same key and sets vehicleDataModel from it each time the screen
            // comes back.
            if (Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
                vehicleDataModel = null
                select_car_button.visibility = View.VISIBLE
                selected_car_cl.visibility = View.GONE
            }
        }

        ax_services_rv.addOnItemClickListener(object : RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Single selection: every item is cleared before the tapped one is set, and then
                // the whole list is redrawn. For example, tapping position 2 while 0 is selected
                // leaves only 2 selected, and selectedService follows it.
                services!!.forEach {
                    it.selected = false
                }
                services!![position].selected = true
                selectedService = services!![position]
                servicesAdapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. selectedService is null
     * only when the services list never loaded or was empty, so that case shows the generic error.
     */
    private fun goForValidation(): Boolean {

        if (vehicleDataModel == null) {
            createError(base_view, getString(R.string.please_select_vehicle))
            return false
        }

        if (selectedSite == null) {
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

        if (selectedService == null) {
            createError(base_view, getString(R.string.something_went_wrong))
            return false
        }

        // Mobile number must be 9 digits without a leading zero
        val phone = mobile_number_value_et.text.toString()
        // "501234567" passes. "0501234567" fails on length (10). "050123456" has nine digits but
        // fails on the leading zero.
        if (phone.isEmpty() || phone.length != 9 || phone.startsWith("0")) {
            createError(mobile_number_value_et, getString(R.string.please_enter_valid_phone_number))
            return false
        }

        return true
    }

    private fun openSiteBottomSheet() {
        // A new sheet is made on each open, using the sites reference held at that moment. Later
        // changes to the field do not reach a sheet that is already open.
        siteBottomSheetFragment = AXSiteBottomSheetFragment(this, sites)
        siteBottomSheetFragment.show(
            supportFragmentManager, siteBottomSheetFragment.tag
        );
    }

    private fun openTimeSlotBottomSheet() {
        timeSlotBottomSheetFragment = AXTimeSlotBottomSheetFragment(this, timeSlots)
        timeSlotBottomSheetFragment.show(
            supportFragmentManager, timeSlotBottomSheetFragment.tag
        );
    }

    private fun openDateBottomSheet() {
        axDateBottomSheetFragment = AXDateBottomSheetFragment(this)
        axDateBottomSheetFragment.show(
            supportFragmentManager, axDateBottomSheetFragment.tag
        );
    }

    override fun onTimeSlotSelected(selected: AXSlotDataModel) {
        // The sheet is closed before the choice is stored. The slot label shows the label, while
        // the submit call uses appointmentTime from the same object.
        timeSlotBottomSheetFragment.dismiss()
        selectedTimeSlotDetail = selected
        slot_tv.text = selected.label
    }

    override fun onSiteSelected(selected: AXSiteDataModel) {
        siteBottomSheetFragment.dismiss()
        selectedSite = selected
        location_value_tv.text = selected.name
        // A new site invalidates the date and slot, because slots belong to one site and date. The
        // slot row's visibility is left as it was.
        selectedDate = null
        schedule_datetime_tv.text = ""
        slot_tv.text = ""
        selectedTimeSlotDetail = null
        timeSlots = ArrayList()
    }

    /**
     * A new date makes any earlier slot stale. The slot label, selection and list are cleared
     * before slots are fetched again for this date.
     */
    override fun onDateSelected(selectedDate: String) {
        axDateBottomSheetFragment.dismiss()
        this.selectedDate = selectedDate
        schedule_datetime_tv.text = this.selectedDate
        slot_tv.text = ""
        selectedTimeSlotDetail = null
        timeSlots = ArrayList()
        // The slot row becomes visible only once a date has been chosen.
        select_slot_cl.visibility = View.VISIBLE
        // Runs after this.selectedDate is set. selectedSite is non-null here because the date
        // sheet opens only after a site has been picked.
        workshopSlotAvailability()
    }

    override fun onResume() {
        super.onResume()
        // Both views are hidden first, and exactly one is shown again by the branches below. This
        // runs after onCreate and again on every return from the vehicle list.
        select_car_button.visibility = View.GONE
        selected_car_cl.visibility = View.GONE
        if (Paper.book().contains("SELECTED_OTHER_VEHICLE")) {
            try {
                // If the stored value cannot be read as this model, or its nested fields throw,
                // the catch removes the key. The next resume then shows the select button.
                vehicleDataModel =
                    Paper.book().read("SELECTED_OTHER_VEHICLE") as PlateDetailsMOIDataModel
                selected_car_cl.visibility = View.VISIBLE
                // The plate number is used as the car's title. The details line joins make and
                // model with " - ", for example "Make - Model".
                car_name_tv.text = vehicleDataModel!!.data.plateInfo.plateNo
                car_details_tv.text =
                    vehicleDataModel!!.data.makeEnglishDesc + " - " + vehicleDataModel!!.data.modelEnglishDesc

            } catch (e: java.lang.Exception) {
                select_car_button.visibility = View.VISIBLE
                Paper.book().delete("SELECTED_OTHER_VEHICLE")
            }
        } else {
            select_car_button.visibility = View.VISIBLE
        }
    }

    /**
     * Attaches a click listener to each row as it joins the window and removes it on detach, so
     * recycled rows do not keep listeners they no longer need. The position is read from the row's
     * holder when the click happens, not when the row is attached.
     */
    private fun RecyclerView.addOnItemClickListener(onClickListener: RecyclerViewItemClickListener) {
        this.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(p0: View) {
                p0?.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(p0: View) {
                p0?.setOnClickListener(View.OnClickListener {
                    val holder = getChildViewHolder(p0)
                    onClickListener.onItemClicked(holder.adapterPosition, p0)
                })
            }
        })
    }

    private fun axServices() {
        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.getAPI_KEY()
        params["deviceType"] = "Android"

        AXRetroInstance.getApiService().axWorkshopServices(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    // The body is turned into text through string interpolation and parsed by Gson
                    // into the response model. The same pattern is used in every request below.
                    val model = Gson().fromJson(
                        "${response?.body()}", AXServicesRespModel::class.java
                    )
                    if (model.status) {
                        services = model.data
                        // The first service is preselected, so selectedService is set whenever the
                        // list is non-empty, without a tap.
                        if (services != null && services!!.size > 0) {
                            services!![0].selected = true
                            selectedService = services!![0]
                            servicesAdapter = AXServicesAdapter(
                                services!!, this@AutoXpressHomeActivity
                            )
                            ax_services_rv.layoutManager = LinearLayoutManager(
                                this@AutoXpressHomeActivity, RecyclerView.HORIZONTAL, false
                            )
                            ax_services_rv.adapter = servicesAdapter
                        }
                    } else {
                        createError(base_view, getString(R.string.something_went_wrong))
                    }
                    // Called after either branch, so sites load even when the services status is
                    // false.
                    axSites()
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, false))
    }

    private fun axSites() {
        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.getAPI_KEY()
        params["deviceType"] = "Android"

        AXRetroInstance.getApiService().axSites(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val model = Gson().fromJson(
                        "${response?.body()}", AXSitesRespModel::class.java
                    )
                    if (model.status) {
                        // The list is taken as it arrives, which may be null. The site sheet then
                        // receives that value.
                        sites = model.data
                    } else {
                        createError(base_view, getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, true))
    }

    private fun workshopSlotAvailability() {
        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.getAPI_KEY()
        // The non-null assertions rely on onDateSelected having set the date, and on the date
        // sheet being reachable only after a site is chosen.
        params["aptDate"] = selectedDate!!
        params["serviceCenter"] = selectedSite!!.code
        params["deviceType"] = "Android"

        AXRetroInstance.getApiService().workshopSlotAvailability(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val model = Gson().fromJson(
                        "${response?.body()}", AXSlotRespModel::class.java
                    )
                    if (model.status) {
                        // On a false status, timeSlots keeps the empty list set in onDateSelected,
                        // and the server's message is shown in a dialog.
                        timeSlots = model.data
                    } else {
                        Dialogs.singleButtonDialog(
                            this@AutoXpressHomeActivity,
                            model.message,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, false))
    }

    private fun axSubmitAppointment() {
        // The stored user and vehicle models are also sent whole as JSON strings in "userDetails"
        // and "vehicleDetails".
        val userModel = Paper.book().read("USER_MODEL") as UserDetailModel
        val params = HashMap<String, Any>()
        params["apiKey"] = AXApiServices.getAPI_KEY()
        params["userId"] = Paper.book().read<String>("USER_TOKEN", "")
        params["sessionId"] = Paper.book().read<String>("SESSION_ID", "")
        // The vehicle is identified to the server by its chassis number, not by its plate.
        params["vehicleId"] = vehicleDataModel!!.data.chassisNo
        params["mobile"] = mobile_number_value_et.text.toString()
        params["location"] = ""
        // The non-null assertions below hold because book_cl calls this only after goForValidation
        // returns true.
        params["serviceCenter"] = selectedSite!!.code
        params["serviceType"] = selectedService!!.id
        params["appointmentDate"] = selectedDate!!
        params["appointmentTime"] = selectedTimeSlotDetail!!.appointmentTime
        params["type"] = "workshop"
        params["comments"] = ""
        params["userDetails"] = Gson().toJson(userModel)
        params["vehicleDetails"] = Gson().toJson(vehicleDataModel)
        params["deviceType"] = "Android"

        AXRetroInstance.getApiService().axSubmitAppointment(params)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {
                    val model = Gson().fromJson(
                        "${response?.body()}", AXSubmitRespModel::class.java
                    )
                    if (model.status) {
                        val popupBuilder = AlertDialog.Builder(this@AutoXpressHomeActivity)
                        val popupView = LayoutInflater.from(this@AutoXpressHomeActivity)
                            .inflate(R.layout.ax_summary_popup, null)
                        popupBuilder.setView(popupView)
                        val popup = popupBuilder.create()
                        popup.show()
                        // These three feedback keys are written only after a successful submit.
                        // The reference stored is the response's data.
                        Paper.book().write("FEEDBACK_PENDING", "1")
                        Paper.book().write("FEEDBACK_SELECTED_SERVICE", "4")
                        Paper.book().write("FEEDBACK_SELECTED_REFERENCE", model.data)

                        val closeButton = popupView.findViewById<AppCompatButton>(R.id.closeBtn)
                        // The screen closes only when the popup's close button is pressed.
                        // Dismissing the popup any other way leaves the activity open.
                        closeButton.setOnClickListener {
                            popup.dismiss()
                            finish()
                        }

                    } else {
                        Dialogs.singleButtonDialog(
                            this@AutoXpressHomeActivity,
                            model.message,
                            R.string.ok,
                            R.drawable.alert_red,
                            null
                        )
                    }
                }

                override fun onError(error: String?) {
                    createError(base_view, error)
                }
            }, this, true))
    }

}
