/*
 * Collects a car-service appointment and sends it to the booking API, with one flow for a
 * logged-in customer and one for a guest. onCreate reads the stored login flag, loads saved
 * vehicles or the brand and year lists, loads services, and wires the date picker, the time-slot
 * request and the submit button. Choices made in the spinners' callbacks are kept in Paper storage
 * under the selected service, vehicle and time-slot keys and read back at submit time. The submit
 * button runs an ordered chain of checks, builds one SubmitAppointmentParameter and opens a
 * confirmation dialog, whose listener gets the list. submitAppointmentApi posts the first entry of
 * such a list as form fields.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import com.github.kittinunf.fuel.Fuel
import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen for booking a service appointment; all loading starts in onCreate and every network
 * answer comes back through callbacks that update the views.
 */
class MakeAppointmentActivity : BaseActivity() {
    val ApiClass = AutoxpressApiMethodClass()
    /**
     * Holds the chosen appointment date; the date picker opens on it and writes to it, and
     * addNewVehicle takes the current year from it to build the year list.
     */
    var cal = Calendar.getInstance()
    val ContainerActivity = ContainerActivity()
    /**
     * Vehicle fields for the logged-in submit. Only the new-vehicle branch writes the brand,
     * model, year and VIN fields, so after a saved vehicle is chosen they keep whatever an earlier
     * submit left, which is the empty string on first use.
     */
    private var parameterVehicleId: String = ""
    private var parameterVehicleBrand: String = ""
    private var parameterVehicleModel: String = ""
    private var parameterVehicleYear: String = ""
    private var parameterVehicleVIN: String = ""
    /**
     * Filled by getAutoxpressServiceApi. Nothing here clears it, so each call appends to what
     * earlier calls stored.
     */
    var servicesArrayList = ArrayList<DataClasses.Services>()
    var vehicleListArray = ArrayList<DataClasses.Vehicles>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make_appointment)
        // This stored flag picks the flow: saved vehicles and a stored customer id when true, or a
        // new-vehicle form plus name and email fields when false.
        val userLogStatus: Boolean = Paper.book().read(Constant.PAPER_TAG.USER_EXIST)
        val customerDetailsDiv: LinearLayout = findViewById(R.id.customerDetailsDiv)
        val newVehicleDiv: LinearLayout = findViewById(R.id.newVehicleDiv)
        val appointmentDate: TextView = findViewById(R.id.appointmentDate)
        val selectServicesSpinner: Spinner = findViewById(R.id.selectServicesSpinner)
        val selectVehicleSpinner: Spinner = findViewById(R.id.selectVehicleSpinner)
        val selectVehicleBrandSpinner: Spinner = findViewById(R.id.selectVehicleBrandSpinner)
        val selectVehicleModelSpinner: Spinner = findViewById(R.id.selectVehicleModelSpinner)
        val selectVehicleYearSpinner: Spinner = findViewById(R.id.selectVehicleYearSpinner)

        // if user is logged
        if (userLogStatus) {
            // Customer details are hidden because the logged-in submit takes the customer id from
            // storage, not from the form.
            customerDetailsDiv.visibility = View.GONE
            // api call to get vehicle list
            ApiClass.getUserVehicleApi(
                vehicleListArray,
                Vehicle.vehicleListCallback(
                    selectVehicleSpinner,
                    this@MakeAppointmentActivity,
                    newVehicleDiv
                )
            )
        }
        // if user is not logged
        else {
            // The progress bar shown here is hidden again once the brand request answers, whether
            // with data or with any other status.
            findViewById<RelativeLayout>(R.id.mainProgressBar)?.visibility = View.VISIBLE
            // Guests have no saved vehicles, so the vehicle spinner is hidden and the brand,
            // model, year and VIN form is shown.
            newVehicleDiv.visibility = View.VISIBLE
            selectVehicleSpinner.visibility = View.GONE
            // api call to get vehicle brand
            addNewVehicle()
        }
        // api call to get autoxpress service
        getAutoxpressServiceApi(Service.servicesCallback(selectServicesSpinner, this@MakeAppointmentActivity))

        // Runs when a date is picked: it stores the date in cal, writes it to the date view, then
        // asks for time slots for that date.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                // monthOfYear is zero-based, as Calendar.MONTH expects, so it is stored unchanged.
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Must run before the time-slot request below, which reads the date back from the
                // view's text; in the other order the request would carry the previously shown
                // date.
                updateDateInView()
                // api call to get time slot
                findViewById<RelativeLayout>(R.id.mainProgressBar)?.visibility = View.VISIBLE
                // The progress bar shown just before this call is left to the time-slot callback.
                ApiClass.getTimeSlotApi(
                    appointmentDate.text.toString(), TimeSlot.timeSlotCallback(this@MakeAppointmentActivity)
                )
            }
        // Each tap builds a new picker that starts on the date held in cal, so reopening shows the
        // last chosen date.
        appointmentDate.setOnClickListener(View.OnClickListener {
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(
                this,
                dateSetListener,
                year,
                month,
                day
            )
            // 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, or 48 hours, which fits in Int before
            // widening to Long. Any day before now plus two days cannot be chosen.
            dpd.datePicker.minDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2)
            dpd.show()
        })


        // The submit handler runs its checks in a fixed order; the first that fails shows a
        // Snackbar and stops. Only when every check passes is an appointment built and the
        // confirmation dialog shown.
        val submitMakeAppointment: AppCompatButton = findViewById(R.id.submitMakeAppointment)
        submitMakeAppointment.setOnClickListener {
            // A new list on each click, so it holds at most one appointment; submitAppointmentApi
            // reads only the entry at index 0.
            val submitAppointmentParameter = ArrayList<DataClasses.SubmitAppointmentParameter>()
            // check if user is logged
            if (userLogStatus) {
                // check if user selected any vehicle if vehicle exist
                if (selectVehicleSpinner.selectedItem == "Select a Vehicle") {
                    // Shown while the vehicle spinner still shows its placeholder text, so no
                    // vehicle has been picked.
                    Snackbar.make(
                        it, getString(R.string.please_select_vehicle), Snackbar.LENGTH_SHORT
                    ).show()
                } else if (selectVehicleYearSpinner.selectedItem == "Select Vehicle Year") {
                    // The year spinner's placeholder is entry 0 of the list built in
                    // addNewVehicle.
                    Snackbar.make(
                        it, getString(R.string.please_select_a_year), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // check if user enter a vehicle vin number or not
                else if ((findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString().isEmpty() || findViewById<AppCompatEditText>(
                        R.id.vehicleViNumber
                    ).text!!.length != 17) && Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID) == ""
                ) {
                    // Reached only when the stored selected vehicle id equals the empty string and
                    // the VIN is not exactly 17 characters. A 16-character VIN with an empty id
                    // lands here, while a stored non-empty id skips this check whatever the VIN
                    // field holds.
                    Snackbar.make(
                        it, getString(R.string.please_enter_vin), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // check if user select any appointment date or not
                else if (appointmentDate.text.isEmpty()) {
                    Snackbar.make(
                        it, getString(R.string.please_select_appointment_date), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // check if user select any time slot or not
                else if (findViewById<AppCompatSpinner>(R.id.selectTimeSlot).selectedItem == "Select a time slot") {
                    // The time-slot spinner is compared against its placeholder text; the chosen
                    // slot itself is read from storage under TIME_SLOT when the appointment is
                    // built.
                    Snackbar.make(
                        it, getString(R.string.please_select_time_slot), Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // check if a saved vehicle was selected or a new one was entered
                    if (Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID) == "") {
                        // An empty stored id means a new vehicle, so its details come from the
                        // brand, model and year spinners and the VIN field, and the id is sent
                        // empty.
                        parameterVehicleId = ""
                        parameterVehicleBrand = selectVehicleBrandSpinner.selectedItem.toString()
                        parameterVehicleModel = selectVehicleModelSpinner.selectedItem.toString()
                        parameterVehicleYear = selectVehicleYearSpinner.selectedItem.toString()
                        parameterVehicleVIN =
                            findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString()
                    } else {
                        // A saved vehicle is sent by its stored id alone; the brand, model, year
                        // and VIN fields are not refreshed in this branch.
                        parameterVehicleId =
                            Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID)!!
                    }

                    // add all appointment in appointment list
                    submitAppointmentParameter.add(
                        DataClasses.SubmitAppointmentParameter(
                            isCustomerExist = true,
                            customerId = Paper.book()
                                .read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                            customerName = "",
                            customerEmail = "",
                            customerMobileNumber = "",
                            serviceId = Paper.book()
                                .read<String>(Constant.PAPER_TAG.SELECTED_SERVICE_ID),
                            vehicleId = parameterVehicleId,
                            vehicleBrand = parameterVehicleBrand,
                            vehicleModel = parameterVehicleModel,
                            vehicleYear = parameterVehicleYear,
                            vehicleVIN = parameterVehicleVIN,
                            appointmentDate = appointmentDate.text.toString(),
                            timeSlot = Paper.book()
                                .read<String>(Constant.PAPER_TAG.TIME_SLOT),
                            additionalDetails = findViewById<AppCompatEditText>(R.id.additionalDetails).text.toString()
                        )
                    )
                    // show the alert dialog
                    Dialogs.showTwoButtonDialog(this,
                        R.string.are_you_sure_you_want_to_continue,
                        R.string.continue_text,
                        R.string.cancel,
                        R.drawable.alert_red,
                        Dialogs.vehicleAppointmentListener(this, submitAppointmentParameter, it))
                }
            }
            // if user is not logged then first check the vehicle details
            else {
                // Guest flow: the same vehicle, VIN, date and slot checks in the same order, then
                // name and email checks. A guest who leaves the name empty sees the name message
                // only once the checks above it pass.
                if (selectVehicleSpinner.selectedItem == "Select a Vehicle") {
                    Snackbar.make(
                        it, getString(R.string.please_select_vehicle), Snackbar.LENGTH_SHORT
                    ).show()
                } else if (selectVehicleYearSpinner.selectedItem == "Select Vehicle Year") {
                    Snackbar.make(
                        it, getString(R.string.please_select_a_year), Snackbar.LENGTH_SHORT
                    ).show()
                } else if ((findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString().isEmpty() || findViewById<AppCompatEditText>(
                        R.id.vehicleViNumber
                    ).text!!.length != 17) && Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID) == ""
                ) {
                    Snackbar.make(
                        it, getString(R.string.please_enter_vin), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // check if user select any appointment date or not
                else if (appointmentDate.text.isEmpty()) {
                    Snackbar.make(
                        it, getString(R.string.please_select_appointment_date), Snackbar.LENGTH_SHORT
                    ).show()
                }
                // check if user select any time slot
                else if (findViewById<AppCompatSpinner>(R.id.selectTimeSlot).selectedItem == "Select a time slot") {
                    Snackbar.make(
                        it, getString(R.string.please_select_time_slot), Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // check if user enter his name or not
                    if (findViewById<AppCompatEditText>(R.id.customerAppointmentName).text?.isEmpty()!!) {
                        // The name must be non-empty; any non-empty text passes.
                        Snackbar.make(
                            it, getString(R.string.please_enter_your_name), Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    // check if user enter his email address or not and check if the email address is valid or not
                    else if (findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text?.isEmpty()!! || !Patterns.EMAIL_ADDRESS.matcher(
                            findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text!!
                        ).matches()
                    ) {
                        Snackbar.make(
                            it,
                            getString(R.string.please_enter_valid_emailAddress),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    } else {
                        // add all appointment in appointment list
                        submitAppointmentParameter.add(
                            DataClasses.SubmitAppointmentParameter(
                                isCustomerExist = false,
                                customerId = Paper.book()
                                    .read<String>(Constant.PAPER_TAG.CUSTOMER_TOKEN),
                                customerName = findViewById<AppCompatEditText>(R.id.customerAppointmentName).text.toString(),
                                customerEmail = findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text.toString(),
                                customerMobileNumber = Paper.book()
                                    .read<String>(Constant.PAPER_TAG.MOBILE_NUMBER),
                                serviceId = Paper.book()
                                    .read<String>(Constant.PAPER_TAG.SELECTED_SERVICE_ID),
                                vehicleId = "",
                                vehicleBrand = selectVehicleBrandSpinner.selectedItem.toString(),
                                vehicleModel = selectVehicleModelSpinner.selectedItem.toString(),
                                vehicleYear = selectVehicleYearSpinner.selectedItem.toString(),
                                vehicleVIN = findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString(),
                                appointmentDate = appointmentDate.text.toString(),
                                timeSlot = Paper.book()
                                    .read<String>(Constant.PAPER_TAG.TIME_SLOT),
                                additionalDetails = findViewById<AppCompatEditText>(R.id.additionalDetails).text.toString()
                            )
                        )
                        // show the alert dialog
                        Dialogs.showTwoButtonDialog(this,
                            R.string.are_you_sure_you_want_to_continue,
                            R.string.continue_text,
                            R.string.cancel,
                            R.drawable.alert_red,
                            Dialogs.emailAppointmentListener(this, submitAppointmentParameter, it))
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving. Nothing happens on "no", and the screen stays open.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ ->
                Paper.book().delete(Constant.PAPER_TAG.TIME_SLOT)
                // The stored service, vehicle and time-slot picks are removed before leaving;
                // submit reads these keys, so clearing them stops a later visit from reusing this
                // visit's picks.
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_VEHICLE_ID)
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_SERVICE_ID)
                // Called last, so the keys are already removed when the screen closes.
                super.onBackPressed()
            }.setNegativeButton(R.string.no) { _, _ -> }.show()
    }

    /**
     * Writes the date held in cal into the date view. This text is also the value sent to the
     * time-slot request and in the appointment.
     */
    private fun updateDateInView() {
        val myFormat = "MM/dd/yyyy"
        // Locale.US keeps the digits and pattern fixed whatever the device language. Day 5 with
        // month index 2 gives "03/05/" followed by the four-digit year.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val appointmentDate: AppCompatTextView = findViewById(R.id.appointmentDate)
        appointmentDate.text = sdf.format(cal.time)
    }

    // api call to submit appointment
    fun submitAppointmentApi(
        parameters: ArrayList<DataClasses.SubmitAppointmentParameter>, completion: (String) -> Unit
    ) {
        // Posts form fields to createAppointment/ under the autoxpress API domain, with the app
        // token as appApi.
        val appointUrl = Constant.API_DOMAIN_AUTOXPRESS + "createAppointment/"
        // Only parameters[0] is read, so the list must hold at least one entry; an empty list
        // throws IndexOutOfBoundsException before any request is made. The response string goes to
        // Appointment.submitAppointmentHandler with the caller's completion.
        Fuel.post(
            appointUrl,
            listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to parameters[0].customerId,
                "customerName" to parameters[0].customerName,
                "customerEmail" to parameters[0].customerEmail,
                "isCustomerExist" to parameters[0].isCustomerExist,
                "customerMobileNumber" to parameters[0].customerMobileNumber,
                "serviceId" to parameters[0].serviceId,
                "vehicleId" to parameters[0].vehicleId,
                "vehicleBrand" to parameters[0].vehicleBrand,
                "vehicleModel" to parameters[0].vehicleModel,
                "vehicleYear" to parameters[0].vehicleYear,
                "vehicleVIN" to parameters[0].vehicleVIN,
                "appointmentDate" to parameters[0].appointmentDate,
                "timeSlot" to parameters[0].timeSlot,
                "additionalDetails" to parameters[0].additionalDetails
            )
        ).responseString(Appointment.submitAppointmentHandler(completion))
    }

    // api call to get autoxpress service
    private fun getAutoxpressServiceApi(
        completion: (ArrayList<DataClasses.Services>?, String) -> Unit
    ) {
        // Requests the service types with only the app token and reports through completion either
        // the filled list with "has_data" or null with "error".
        val serviceUrl = Constant.API_DOMAIN_AUTOXPRESS + "getServiceType"
        Fuel.post(serviceUrl, listOf("appApi" to Constant.APP_TOKEN))
            .responseString { request, response, result ->
                val (body, _) = result
                // No body means the request failed, so the caller gets null and "error" and no
                // JSON is parsed.
                if (body == null) {
                    completion(null, "error")
                    return@responseString
                }
                // JSONObject and getString throw JSONException when the body is not JSON or lacks
                // the status, data, id, serviceName or price keys.
                val jsonObject = JSONObject(body)
                // Only the status text "valid" is treated as success; any other status leads to
                // "error".
                if (jsonObject.getString("status") == "valid") {
                    val data: JSONArray = jsonObject.getJSONArray("data")
                    // Each array entry becomes one Services of id, name and price, kept as strings
                    // in array order.
                    for (i in 0 until data.length()) {
                        val service = data.getJSONObject(i)
                        val serviceId = service.getString("id")
                        val serviceName = service.getString("serviceName")
                        val servicePrice = service.getString("price")
                        servicesArrayList.add(DataClasses.Services(serviceId, serviceName, servicePrice))
                    }
                    // Passes the field itself, not a copy, so the callback sees every service
                    // appended so far.
                    completion(servicesArrayList, "has_data")
                } else {
                    completion(null, "error")
                }
            }
    }


    // get vehicle brand api call
    fun addNewVehicle() {
        // show vehicle year
        val vehicleYearList: ArrayList<String> = arrayListOf()
        // Entry 0 is the placeholder that submit checks for. For a current year N the list holds N
        // − 1990 + 2 entries: the placeholder, then N down to 1990.
        vehicleYearList.add("Select Vehicle Year")
        val year = cal.get(Calendar.YEAR)
        for (i in year downTo 1990) {
            vehicleYearList.add(i.toString())
        }
        // The adapter is set only when the year spinner exists in the layout; if it is missing,
        // the list is dropped.
        if (findViewById<AppCompatSpinner>(R.id.selectVehicleYearSpinner) != null) {
            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this@MakeAppointmentActivity, R.layout.spinner_textview, vehicleYearList
            )
            findViewById<AppCompatSpinner>(R.id.selectVehicleYearSpinner).adapter = arrayAdapter
        }
        // api call to get vehicle brand
        ApiClass.getVehicleMakeApi { data, returnStatusVehicleModel ->
            val vehicleMakeId = ArrayList<String>()
            // The id and display-name lists are built in step, so position i in the brand spinner
            // maps to vehicleMakeId[i]; brandSelectedListener gets the ids to resolve a pick.
            val vehicleDisplayNameList = ArrayList<String>()
            if (returnStatusVehicleModel == "has_data") {
                // On "has_data" data is dereferenced with !!, so that status must come with a
                // non-null list.
                for (i in 0 until data!!.size) {
                    vehicleMakeId.add(data[i].makeId)
                    vehicleDisplayNameList.add(data[i].makeDisplay)
                }
                if (findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner) != null) {
                    val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this@MakeAppointmentActivity, R.layout.spinner_textview, vehicleDisplayNameList
                    )
                    findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner).adapter = arrayAdapter
                    // On success the progress bar is hidden only after the brand adapter is set, so
                    // the form is not usable before brands exist.
                    findViewById<RelativeLayout>(R.id.mainProgressBar)?.visibility = View.GONE
                    // The brand listener is attached after the adapter, and presumably loads
                    // models for the chosen make through vehicleMakeId.
                    findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner).onItemSelectedListener = Vehicle.brandSelectedListener(vehicleMakeId, this@MakeAppointmentActivity)
                }
            } else {
                // Any status other than "has_data" hides the progress bar and leaves the brand
                // spinner without an adapter.
                findViewById<RelativeLayout>(R.id.mainProgressBar)?.visibility = View.GONE
            }
        }
    }
}
