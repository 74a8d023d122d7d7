/*
 * Lets a customer book a service appointment. onCreate reads a stored user-exists flag to pick a
 * path: it either loads the customer's vehicles or requests vehicle makes and fills a year list,
 * and on both paths it requests the service types. Choosing a date updates the shared calendar,
 * shows the date as MM/dd/yyyy and requests time slots for it. The submit button checks the form
 * in a fixed order, builds one SubmitAppointmentParameter from view values and Paper-stored
 * selections, and asks for confirmation; submitAppointmentApi posts that parameter as form fields.
 * Going back clears the stored time slot, vehicle and service selections.
 */
package zalvator.ixvatra.ae.activity.motorcheck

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
import com.github.kittinunf.result.Result
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class MotorcheckMakeAppointmentActivity : BaseActivity() {

    /**
     * One shared instance serves the vehicle list, vehicle make and time-slot requests made from
     * this screen.
     */
    val apiClass = MotorcheckApiMethodClass()
    /**
     * Holds the chosen appointment date. The date picker writes to it and reads from it, so the
     * picker reopens on the last chosen day. addNewVehicle reads its year while it still holds the
     * current date.
     */
    var cal: Calendar = Calendar.getInstance()

    val containerActivity = ContainerActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make_appointment)

        // Read as a non-null Boolean. True means the existing-customer path, where customer
        // details are hidden. False means the customer name, email and new-vehicle fields must be
        // filled.
        val userExist: Boolean = Paper.book().read(Constant.PAPER_TAG.USER_EXIST)
        val customerDetailsDiv = findViewById<LinearLayout>(R.id.customerDetailsDiv)
        val newVehicleDiv: LinearLayout = findViewById<LinearLayout>(R.id.newVehicleDiv)
        val appointmentDate: TextView = findViewById(R.id.appointmentDate)
        val servicesSpinner = findViewById<Spinner>(R.id.selectServicesSpinner)
        val vehicleSpinner = findViewById<Spinner>(R.id.selectVehicleSpinner)
        val brandSpinner = findViewById<Spinner>(R.id.selectVehicleBrandSpinner)
        val modelSpinner = findViewById<Spinner>(R.id.selectVehicleModelSpinner)
        val yearSpinner = findViewById<Spinner>(R.id.selectVehicleYearSpinner)


        if (userExist) {
            customerDetailsDiv.visibility = View.GONE
            // vehicleListArray is a property initialised at construction, so it already exists
            // here even though it is declared after onCreate.
            apiClass.getUserVehicleApi(vehicleListArray, VehiclesLoaded(vehicleSpinner, this, newVehicleDiv))
        } else {
            // For a new user the progress overlay stays visible until the vehicle brand request
            // finishes and addNewVehicle hides it.
            findViewById<RelativeLayout>(R.id.progressBarLayout)?.visibility = View.VISIBLE
            newVehicleDiv.visibility = View.VISIBLE
            vehicleSpinner.visibility = View.GONE
            addNewVehicle()
        }

        // Runs on both paths. The parsed list goes to ServicesLoaded together with a status
        // string.
        getAutoxpressServiceApi(ServicesLoaded(servicesSpinner, this))

        // updateDateInView must run before getTimeSlotApi, because the request sends the text of
        // the date view rather than the calendar itself.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
            findViewById<RelativeLayout>(R.id.progressBarLayout)?.visibility = View.VISIBLE
            apiClass.getTimeSlotApi(appointmentDate.text.toString(), TimeSlotLoaded(this))
        }

        appointmentDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // 86,400,000 ms is one day, so the earliest day the picker allows is two days after
            // the moment it opens.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() + (86400000 * 2)
            datePickerDialog.show()
        }



        // Each check compares a spinner's selected item with its placeholder text. A selection
        // equal to that text counts as no choice.
        findViewById<AppCompatButton>(R.id.submitMakeAppointment).setOnClickListener {
            val parameters = ArrayList<DataClasses.SubmitAppointmentParameter>()
            if(userExist) {
                // In this branch every failed check shows its message and returns, so only the
                // first missing field is reported.
                if(vehicleSpinner.selectedItem == "Select a Vehicle"){
                    Snackbar.make(it, getString(R.string.please_select_vehicle), Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if(yearSpinner.selectedItem == "Select Vehicle Year"){
                    Snackbar.make(it, getString(R.string.please_select_a_year), Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // A VIN counts as present only when it has exactly 17 characters. In this branch
                // the missing-VIN message appears only when a new vehicle is being entered.
                if(findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString().isEmpty() || findViewById<AppCompatEditText>(R.id.vehicleViNumber).text!!.length != 17) {
                    // An empty stored vehicle id means a new vehicle is being described rather
                    // than one picked from the customer's list.
                    if(Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID) == ""){
                        Snackbar.make(it, getString(R.string.please_enter_vin), Snackbar.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                if(appointmentDate.text.isEmpty()){
                    Snackbar.make(it, getString(R.string.please_select_appointment_date), Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if(findViewById<AppCompatSpinner>(R.id.selectTimeSlot).selectedItem == "Select a time slot"){
                    Snackbar.make(it, getString(R.string.please_select_time_slot), Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Without a stored vehicle id, the brand, model, year and VIN come from the form.
                // With one, only the id is set, and the other vehicle properties keep their
                // current values, which start empty.
                if(Paper.book().read<String>(Constant.PAPER_TAG.SELECTED_VEHICLE_ID) == ""){
                    parameterVehicleId = ""
                    parameterVehicleBrand = brandSpinner.selectedItem.toString()
                    parameterVehicleModel = modelSpinner.selectedItem.toString()
                    parameterVehicleYear = yearSpinner.selectedItem.toString()
                    parameterVehicleVIN = findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString()
                } else {
                    parameterVehicleId = Paper.book().read(Constant.PAPER_TAG.SELECTED_VEHICLE_ID)
                }

                // The list always gets exactly one entry, and submitAppointmentApi reads only
                // index 0.
                parameters.add(
                    DataClasses.SubmitAppointmentParameter(
                        isCustomerExist = true,
                        customerId = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_ID),
                        customerName = "",
                        customerEmail = "",
                        customerMobileNumber = "",
                        serviceId = Paper.book().read(Constant.PAPER_TAG.SELECTED_SERVICE_ID),
                        vehicleId = parameterVehicleId,
                        vehicleBrand = parameterVehicleBrand,
                        vehicleModel = parameterVehicleModel,
                        vehicleYear = parameterVehicleYear,
                        vehicleVIN = parameterVehicleVIN,
                        appointmentDate = appointmentDate.text.toString(),
                        timeSlot = Paper.book().read(Constant.PAPER_TAG.TIME_SLOT),
                        additionalDetails = findViewById<AppCompatEditText>(R.id.additionalDetails).text.toString()
                    )
                )
                // Nothing is sent here. The parameter list and the clicked view are handed to
                // ConfirmExistingCustomer, which runs when the dialog is answered.
                Dialogs.showTwoButtonDialog(
                    this@MotorcheckMakeAppointmentActivity,
                    R.string.are_you_sure_you_want_to_continue,
                    R.string.continue_text,
                    R.string.cancel,
                    R.drawable.alert_red,
                    ConfirmExistingCustomer(this, parameters, it)
                )
            } else {
                // This branch uses an else-if chain instead of early returns. The order of checks
                // is vehicle, year, VIN, date, time slot, name and email, and only the first
                // failure is shown.
                if(vehicleSpinner.selectedItem == "Select a Vehicle"){
                    Snackbar.make(it, getString(R.string.please_select_vehicle), Snackbar.LENGTH_SHORT).show()
                }else if(yearSpinner.selectedItem == "Select Vehicle Year"){
                    Snackbar.make(it, getString(R.string.please_select_a_year), Snackbar.LENGTH_SHORT).show()
                }else if(!findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString().isEmpty() && findViewById<AppCompatEditText>(R.id.vehicleViNumber).text!!.length == 17) {
                    if(appointmentDate.text.isEmpty()){
                        Snackbar.make(it, getString(R.string.please_select_appointment_date), Snackbar.LENGTH_SHORT).show()
                    }else if(findViewById<AppCompatSpinner>(R.id.selectTimeSlot).selectedItem == "Select a time slot"){
                        Snackbar.make(it, getString(R.string.please_select_time_slot), Snackbar.LENGTH_SHORT).show()
                    }else if(findViewById<AppCompatEditText>(R.id.customerAppointmentName).text!!.isEmpty()){
                        Snackbar.make(it, getString(R.string.please_enter_your_name), Snackbar.LENGTH_SHORT).show()
                    }else if(findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text!!.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text).matches()){
                        parameters.add(
                            DataClasses.SubmitAppointmentParameter(
                                isCustomerExist = false,
                                customerId = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_TOKEN),
                                customerName = findViewById<AppCompatEditText>(R.id.customerAppointmentName).text.toString(),
                                customerEmail = findViewById<AppCompatEditText>(R.id.customerAppointmentEmail).text.toString(),
                                customerMobileNumber = Paper.book().read(Constant.PAPER_TAG.MOBILE_NUMBER),
                                serviceId = Paper.book().read(Constant.PAPER_TAG.SELECTED_SERVICE_ID),
                                vehicleId = "",
                                vehicleBrand = brandSpinner.selectedItem.toString(),
                                vehicleModel = modelSpinner.selectedItem.toString(),
                                vehicleYear = yearSpinner.selectedItem.toString(),
                                vehicleVIN = findViewById<AppCompatEditText>(R.id.vehicleViNumber).text.toString(),
                                appointmentDate = appointmentDate.text.toString(),
                                timeSlot = Paper.book().read(Constant.PAPER_TAG.TIME_SLOT),
                                additionalDetails = findViewById<AppCompatEditText>(R.id.additionalDetails).text.toString()
                            )
                        )
                       Dialogs.showTwoButtonDialog(
                           this@MotorcheckMakeAppointmentActivity,
                           R.string.are_you_sure_you_want_to_continue,
                           R.string.continue_text,
                           R.string.cancel,
                           R.drawable.alert_red,
                           ConfirmNewCustomer(this, parameters, it)
                       )
                    }else{
                        Snackbar.make(it, getString(R.string.please_enter_valid_emailAddress), Snackbar.LENGTH_SHORT).show()
                    }
                }else{
                    Snackbar.make(it, getString(R.string.please_enter_vin), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Property initialisers run at construction, before onCreate, even though these appear after
     * it.
     */
    private val servicesArrayList: ArrayList<DataClasses.Services> = ArrayList()
    private var vehicleListArray: ArrayList<DataClasses.Vehicles> = ArrayList()
    private var parameterVehicleId = ""
    private var parameterVehicleBrand = ""
    private var parameterVehicleModel = ""
    private var parameterVehicleYear = ""
    private var parameterVehicleVIN = ""

    /**
     * The back press is held behind a yes/no dialog. Choosing no leaves the activity open with its
     * state unchanged.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ ->
                Paper.book().delete(Constant.PAPER_TAG.TIME_SLOT)
                // These stored selections are read again at submit time, so deleting them stops
                // the next booking from reusing this one's choices.
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_VEHICLE_ID)
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_SERVICE_ID)
                // Called inside the dialog callback, so the activity only goes back once the user
                // has confirmed.
                super.onBackPressed()
            }
            .setNegativeButton(R.string.no) { _, _ ->
            }
            .show()
    }

    private fun updateDateInView() {
        val myFormat = "MM/dd/yyyy"
        // A fixed US locale keeps the MM/dd/yyyy text the same on every device. That matters
        // because the same text is shown, sent for time slots and sent as appointmentDate.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        findViewById<AppCompatTextView>(R.id.appointmentDate).text = sdf.format(cal.time).toString()
    }

    /**
     * Precondition: parameters is non-empty, since every field comes from element 0. Boolean
     * isCustomerExist is sent alongside strings as a form value.
     */
    fun submitAppointmentApi(parameters: ArrayList<DataClasses.SubmitAppointmentParameter>, completion: (returnStatus: String) -> Unit) {
        var returnStatus = "false"
        val url = Constant.API_DOMAIN_MOTORCHECK + "createAppointment/"
        Fuel.post(url, listOf(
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
        )).responseString { _, _, result ->
            when (result) {
                is Result.Failure<*> -> {
                    // Any request failure maps to "failure", and any successful response maps to
                    // "success" without the body being read. The completion therefore only learns
                    // whether the request completed.
                    returnStatus = "failure"
                }
                is Result.Success<*> -> {
                    returnStatus = "success"
                }
            }
            completion.invoke(returnStatus)
        }

    }

    /**
     * Calls completion with the filled list and "has_data" on a "valid" status, and with null and
     * "error" otherwise.
     */
    private fun getAutoxpressServiceApi(completion: (servicesArrayList: ArrayList<DataClasses.Services>?, returnStatusServices: String) -> Unit) {
        var returnStatusServices = "false"
        val url = Constant.API_DOMAIN_MOTORCHECK + "getServiceType"
        Fuel.post(url, listOf("appApi" to Constant.APP_TOKEN)).responseString { _, _, result ->
            val response = try { JSONObject(result.get()) } catch (e: Exception) { completion.invoke(null, "error"); return@responseString }
            if (response.getString("status") == "valid") {
                val servicesArray = response.getJSONArray("data")
                for (i in 0 until servicesArray.length()) {
                    val thisObject = servicesArray.getJSONObject(i)
                    val thisId: String = thisObject.getString("id")
                    val thisServiceName: String = thisObject.getString("serviceName")
                    val thisServicePrice: String = thisObject.getString("price")
                    // Entries are appended to the activity's own servicesArrayList, which is the
                    // same list passed to completion. The list keeps the server's order.
                    servicesArrayList.add(
                        DataClasses.Services(
                            serviceId = thisId,
                            serviceName = thisServiceName,
                            servicePrice = thisServicePrice
                        )
                    )
                }
                returnStatusServices = "has_data"
                completion.invoke(servicesArrayList, returnStatusServices)
            } else {
                returnStatusServices = "error"
                completion.invoke(null, returnStatusServices)
            }
        }
    }

    /**
     * Sets up the new-vehicle form: the year spinner is filled at once and the brand spinner once
     * the make request returns.
     */
    fun addNewVehicle() {
        val years = ArrayList<String>()
        years.add("Select Vehicle Year")

        // Years run from the current year down to 1990 inclusive. For example, a current year 25
        // above 1990 gives 26 year entries after the placeholder.
        for (i in cal.get(Calendar.YEAR) downTo 1990) {
            years.add(i.toString())
        }
        // findViewById returns null when the layout has no such id. In that case the year spinner
        // is skipped.
        if (findViewById<AppCompatSpinner>(R.id.selectVehicleYearSpinner) != null) {
            val yearAdapter = ArrayAdapter(
                this, R.layout.spinner_textview,
                years
            )
            findViewById<AppCompatSpinner>(R.id.selectVehicleYearSpinner).adapter = yearAdapter
        }

        apiClass.getVehicleMakeApi { vehicleBrandList: ArrayList<DataClasses.VehicleBrand>?, returnStatusVehicleModel: String ->
            val vehicleBrandIds = ArrayList<String>()
            val vehicleBrands = ArrayList<String>()
            if (returnStatusVehicleModel == "has_data") {
                // vehicleBrandIds and vehicleBrands are built in step. A brand spinner position
                // therefore indexes the matching id in the list given to BrandSelected.
                for (i in 0 until vehicleBrandList!!.size) {
                    vehicleBrandIds.add(vehicleBrandList[i].makeId)
                    vehicleBrands.add(vehicleBrandList[i].makeDisplay)
                }
                if (findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner) != null) {
                    val brandAdapter = ArrayAdapter(
                        this, R.layout.spinner_textview,
                        vehicleBrands
                    )
                    findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner).adapter = brandAdapter
                    findViewById<RelativeLayout>(R.id.progressBarLayout)?.visibility = View.GONE
                    // The listener is attached after the adapter is set, so each brand choice can
                    // be resolved through the id list built above.
                    findViewById<AppCompatSpinner>(R.id.selectVehicleBrandSpinner).onItemSelectedListener =
                        BrandSelected(vehicleBrandIds, this)
                }
            } else {
                // The overlay is also hidden when the make request brings no data. In that case
                // the brand spinner gets no adapter and no listener.
                findViewById<RelativeLayout>(R.id.progressBarLayout)?.visibility = View.GONE
            }
        }
    }
}
