/*
 * Shows one booked appointment and lets the user reschedule or cancel it. onCreate reads the
 * appointment token from Paper storage and posts it to the details endpoint. Only when that
 * request answers does it fill the vehicle fields, load time slots and wire the date picker and
 * both buttons, so all of these rely on AppointmentDetailsArray holding an entry at index 0. The
 * date TextView is shared state: updateDateInView writes it, while showTimeSlot and the reschedule
 * request read it. Each network method reports through a callback with "has_data" on success or a
 * message string otherwise, and the loading overlay is shown before a request and hidden on either
 * outcome.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.DataClasses
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import com.github.kittinunf.fuel.Fuel
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class AppointmentDetailsActivity : BaseActivity() {

    /**
     * Supplies getTimeSlotApi, which showTimeSlot calls to fetch the slots for the shown date.
     */
    val ApiClass = AutoxpressApiMethodClass()
    /**
     * Holds the date picked in the dialog; only year, month and day are set, and updateDateInView
     * formats it into the date text.
     */
    var cal = Calendar.getInstance()
    /**
     * Filled by getAppointmentDetailsApi with one entry per successful call; every reader uses
     * index 0, so the first loaded appointment is the one compared against.
     */
    var AppointmentDetailsArray : ArrayList<DataClasses.AppointmentDetails> = ArrayList()
    /**
     * Assigned in onCreate before any other method reads it; the !! uses below depend on that
     * order and on the layout having aptAppointmentDate.
     */
    var appointmentDateTextView : TextView? = null
    /**
     * Spinner position to restore after slots load; showTimeSlot resets it to 0 on each successful
     * load.
     */
    var spinnerSelect : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appoitment_details)

        // The lookup is nullable, so a layout without the overlay simply skips showing it.
        val llLoading : RelativeLayout? = findViewById(R.id.llLoading)
        if(llLoading!=null) {
            llLoading.visibility = View.VISIBLE
        }

        val appointmentToken = Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN)
        appointmentDateTextView = findViewById<TextView>(R.id.aptAppointmentDate)

        // Both are cast to Button; Cancel keeps the layout's initial state unless the appointment
        // date is after today.
        val RescheduleBtn = findViewById<View>(R.id.rescheduleAppointment) as Button
        val CancelBtn = findViewById<View>(R.id.cancelAppointment) as Button

        // Everything in this lambda runs only after the details response arrives; on failure only
        // the overlay is hidden and a message shown, so neither button gets a listener.
        getAppointmentDetailsApi(appointmentToken) {appointmentDetailsDataClass, responseStatusAppointmentDetails ->
            if(responseStatusAppointmentDetails=="has_data") {

                // Fields are read from the activity's list rather than the callback argument; on
                // success both refer to the same list.
                findViewById<AppCompatTextView>(R.id.aptVehicleBrand).text = AppointmentDetailsArray[0].brand.capitalize()
                findViewById<AppCompatTextView>(R.id.aptVehicleModel).text = AppointmentDetailsArray[0].model
                findViewById<AppCompatTextView>(R.id.aptVehicleYear).text = AppointmentDetailsArray[0].year
                findViewById<AppCompatTextView>(R.id.aptVehicleVIN).text = AppointmentDetailsArray[0].VIN

                val dbAppointmentDate = AppointmentDetailsArray[0].appointmentDate
                // The date is shown exactly as the server sends it; the click listener below later
                // splits this text on "/" as MM/dd/yyyy.
                appointmentDateTextView!!.text = dbAppointmentDate

                // Formatting today and parsing it again drops the time of day, so the comparison
                // below is by whole days.
                val currentDate : String = SimpleDateFormat("MM/dd/yyyy").format(Date())

                // Both strings are parsed as MM/dd/yyyy and compared as dates, so the order holds
                // across a year boundary, such as 12/30/2024 against 01/05/2025.
                if (SimpleDateFormat("MM/dd/yyyy").parse(currentDate)!! < SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(dbAppointmentDate)!!){
                    // Cancel is enabled only for a strictly later date: with today 03/10/2025, an
                    // appointment on 03/10/2025 takes the else branch.
                    CancelBtn.isEnabled = true
                    CancelBtn.alpha = 1f
                } else {
                    // An appointment today or earlier gets its date and slot controls dimmed and
                    // disabled; Reschedule is left unchanged here.
                    findViewById<AppCompatTextView>(R.id.aptAppointmentDate).isEnabled = false
                    findViewById<AppCompatTextView>(R.id.aptAppointmentDate).alpha = 0.5f

                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).isEnabled = false
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).alpha = 0.5f
                }

                // Loads the slots for the server's date; this can set the spinner position and
                // disable Reschedule.
                showTimeSlot()

                val llLoading : RelativeLayout? = findViewById(R.id.llLoading)
                if(llLoading!=null) {
                    llLoading.visibility = View.GONE
                }

                // Writes the picked date into cal, then shows it and reloads the slots for it.
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        cal.set(Calendar.YEAR, year)
                        // DatePicker months are zero-based, as Calendar.MONTH is, so the value is
                        // stored unchanged.
                        cal.set(Calendar.MONTH, monthOfYear)
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // The order matters: the new date must be in the text view before
                        // showTimeSlot reads it for its request.
                        updateDateInView()
                        showTimeSlot()
                    }

                // Reopens the picker at the shown date, so a second pick starts from the first
                // one.
                appointmentDateTextView!!.setOnClickListener {
                    val dateText: String = appointmentDateTextView!!.text.toString()
                    // For "03/15/2025" the parts are ["03","15","2025"], giving month 3, day 15
                    // and year 2025; text with fewer than three parts would throw on the index.
                    val parts = dateText.split("/")
                    val toDay: String = parts[1]
                    val toMonth = parts[0]
                    val toYear: String = parts[2]
                    Logger.print("PARTS " + toMonth)
                    // The month is reduced by one because the picker counts from 0, so "03" opens
                    // March as 2; the minimum-date offset is 172,800,000 ms, which fits in an Int
                    // before it is added to the Long time.
                    DatePickerDialog(
                        this@AppointmentDetailsActivity,
                        dateSetListener,
                        // open the picker at the date currently shown
                        toYear.toInt(),
                        toMonth.toInt() - 1,
                        toDay.toInt()
                    ).apply {
                        // earliest selectable date is two days from now
                        datePicker.minDate = System.currentTimeMillis() + (60 * 60 * 24 * 1000 * 2)
                    }.show()
                }

                // Kept so the dialog and listener objects below can reach the activity, since this
                // inside them refers to the listener.
                val activity = this@AppointmentDetailsActivity

                RescheduleBtn.setOnClickListener {

                    // Reads the label text of the chosen row, not the stored slot value.
                    val selectTimeSlot =
                        findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).selectedItem.toString()

                    // Both a non-placeholder label and a stored time under the TIME_SLOT tag are
                    // needed; a stored value that is absent reads as null, which is not equal to
                    // "", so only an empty string blocks here.
                    if (selectTimeSlot != "Select a time slot" && Paper.book()
                            .read<String>(Constant.PAPER_TAG.TIME_SLOT) != ""
                    ) {
                        // The request is sent only from the positive button; the negative button
                        // does nothing and leaves the screen as it was.
                        Dialogs.showTwoButtonDialog(
                            activity,
                            R.string.are_you_sure_you_want_to_continue,
                            R.string.continue_text,
                            R.string.cancel,
                            R.drawable.alert_red,
                            object : Dialogs.Companion.PositiveNegativeClickListener {
                                override fun onPositiveButtonClick() {
                                    val llLoading: RelativeLayout? = findViewById(R.id.llLoading)
                                    if (llLoading != null) {
                                        llLoading.visibility = View.VISIBLE
                                    }

                                    // Sends whatever date is shown, either the server's date or
                                    // the last one picked.
                                    val appointmentDate: String =
                                        findViewById<AppCompatTextView>(R.id.aptAppointmentDate).text.toString()

                                    submitRescheduleApi(appointmentDate) { responseRescheduleStatus ->
                                        if (responseRescheduleStatus == "has_data") {

                                            // This lookup shadows the overlay variable; the else
                                            // branch below uses the one found when the dialog was
                                            // confirmed.
                                            val llLoading: RelativeLayout? =
                                                findViewById(R.id.llLoading)
                                            if (llLoading != null) {
                                                llLoading.visibility = View.GONE
                                            }

                                            //RESCHEDULE POPUP MAKE START

                                            val v = LayoutInflater.from(activity)
                                                .inflate(R.layout.reschedule_cancel_popup, null)
                                            // The same popup layout serves both reschedule and
                                            // cancel; only this note text differs.
                                            val appointmentPopupNote = v.findViewById<TextView>(R.id.appointmentPopupNote)
                                            appointmentPopupNote.text = activity.getString(R.string.reschedule_appointment_note)

                                            val aBuilder = AlertDialog.Builder(activity).setView(v)
                                            val alertDialog = aBuilder.create()
                                            alertDialog.show()
                                            val closeBtn = v.findViewById<AppCompatButton>(R.id.closeBtn)
                                            // Closing the popup opens the history screen; this
                                            // activity is not finished here, so it stays below it.
                                            closeBtn.setOnClickListener {
                                                alertDialog.dismiss()
                                                startActivity(Intent(activity,AppointmentHistoryActivity::class.java))
                                            }

                                        } else {
                                            if (llLoading != null) {
                                                llLoading.visibility = View.GONE
                                            }
                                            // Inside this completion, it refers to the clicked
                                            // Reschedule button, since the completion's own
                                            // parameter is named; the Snackbar attaches through
                                            // that view.
                                            Snackbar.make(it, responseRescheduleStatus, Snackbar.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }

                                override fun onNegativeButtonClick() {

                                }
                            })
                    } else {
                        // Shown when the label is the placeholder or the stored time is an empty
                        // string.
                        Snackbar.make(it, activity.getString(R.string.please_select_time_slot), Snackbar.LENGTH_SHORT).show()
                    }
                }

                // Cancel asks only for confirmation; it checks no slot or date.
                CancelBtn.setOnClickListener {

                    Dialogs.showTwoButtonDialog(
                        activity,
                        R.string.are_you_sure_you_want_to_continue,
                        R.string.continue_text,
                        R.string.cancel,
                        R.drawable.alert_red,
                        object : Dialogs.Companion.PositiveNegativeClickListener {
                            override fun onPositiveButtonClick() {
                                val llLoading: RelativeLayout? = findViewById(R.id.llLoading)
                                if (llLoading != null) {
                                    llLoading.visibility = View.VISIBLE
                                }

                                // The cancel request sends only the stored customer id and
                                // appointment token.
                                cancelAppoitmentApi() { responseCancelStatus ->
                                    if (responseCancelStatus == "has_data") {

                                        val llLoading: RelativeLayout? =
                                            findViewById(R.id.llLoading)
                                        if (llLoading != null) {
                                            llLoading.visibility = View.GONE
                                        }

                                        val v = LayoutInflater.from(activity)
                                            .inflate(R.layout.reschedule_cancel_popup, null)
                                        val appointmentPopupNote = v.findViewById<TextView>(R.id.appointmentPopupNote)
                                        appointmentPopupNote.text = activity.getString(R.string.cancel_appointment_note)

                                        val aBuilder = AlertDialog.Builder(activity).setView(v)
                                        val alertDialog = aBuilder.create()
                                        alertDialog.show()
                                        val closeBtn = v.findViewById<AppCompatButton>(R.id.closeBtn)
                                        closeBtn.setOnClickListener {
                                            alertDialog.dismiss()
                                            startActivity(Intent(activity,AppointmentHistoryActivity::class.java))
                                        }

                                    } else {
                                        if (llLoading != null) {
                                            llLoading.visibility = View.GONE
                                        }
                                        // As in the reschedule path, it here is the clicked Cancel
                                        // button, not the status string.
                                        Snackbar.make(it, responseCancelStatus, Snackbar.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            }

                            override fun onNegativeButtonClick() {

                            }
                        })
                }
            } else {
                // Uses the overlay found at the top of onCreate.
                if(llLoading!=null) {
                    llLoading.visibility = View.GONE
                }
                // Shows either the server's message or an exception's message from the details
                // request.
                Snackbar.make(findViewById<View>(android.R.id.content), responseStatusAppointmentDetails, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Back asks for confirmation first; only on yes is the stored slot deleted before normal back
     * handling runs.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ ->
                Paper.book().delete(Constant.PAPER_TAG.TIME_SLOT)
                super.onBackPressed()
            }
            .setNegativeButton(R.string.no) { _, _ ->
            }
            .show()
    }

    /**
     * Posts the stored customer id, appointment token and TIME_SLOT value with the given date as
     * form fields, then calls completion with "has_data" when status is "valid", otherwise with
     * the server message.
     */
    fun submitRescheduleApi(appointmentDate: String, completion: (String) -> Unit)
    {
        val API_END_POINT = Constant.API_DOMAIN_AUTOXPRESS + "rescheduleAppointment/"

        Fuel.post(
            API_END_POINT, listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN),
                "appointmentTime" to Paper.book().read<String>(Constant.PAPER_TAG.TIME_SLOT),
                "appointmentDate" to appointmentDate,
            )
        ).responseString { _, _, result ->
            Logger.print("RESULT: " + result)
            // result.get() throws when the request fails, and getString throws when a key is
            // missing; either is caught below and its message passed to the completion.
            try {
                val jsonDataString = result.get()
                val json = JSONObject(jsonDataString)

                // A reply without "status" throws here and reaches the catch.
                val status = json.getString("status")

                if (status == "valid") {
                    completion("has_data")
                } else {
                    val message = json.getString("message")
                    completion(message)
                }
            } catch (e: Exception) {
                // localizedMessage can be null, so toString serves as the fallback and completion
                // always receives a non-null string.
                completion(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * Posts the stored customer id and appointment token to the cancel endpoint and reports
     * "has_data" or a message as submitRescheduleApi does.
     */
    fun cancelAppoitmentApi(completion: (String) -> Unit)
    {
        val API_END_POINT = Constant.API_DOMAIN_AUTOXPRESS + "cancelAppointment/"
        Fuel.post(
            API_END_POINT, listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN),
            )
        ).responseString { _, _, result ->
            Logger.print("RESULT: " + result)
            // On a failed request or a missing key the exception message goes to completion, as in
            // the reschedule call.
            try {
                val jsonDataString = result.get()
                val json = JSONObject(jsonDataString)

                val status = json.getString("status")

                if (status == "valid") {
                    completion("has_data")
                } else {
                    val message = json.getString("message")
                    completion(message)
                }
            } catch (e: Exception) {
                completion(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * Formats cal as MM/dd/yyyy in Locale.US, so the text keeps ASCII digits for the "/" split in
     * the date click listener; it then enables Reschedule and the spinner, undoing any dimming
     * done in onCreate.
     */
    fun updateDateInView() {
        val format = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(format, Locale.US)
        appointmentDateTextView!!.text = sdf.format(cal.time)

        // showTimeSlot runs right after this and can disable the button again if the booked slot
        // is found on the booked date.
        val RescheduleBtn = findViewById<View>(R.id.rescheduleAppointment) as Button
        RescheduleBtn.isEnabled = true
        RescheduleBtn.alpha = 1f

        findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).isEnabled = true
        findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).alpha = 1.0f
    }

    /**
     * Posts the token and stored customer id; on status "valid" it appends one AppointmentDetails
     * built from the "data" object and passes the list with "has_data", otherwise null with a
     * message.
     */
    private fun getAppointmentDetailsApi(
        appointmentToken: String,
        completion: (ArrayList<DataClasses.AppointmentDetails>?, String) -> Unit
    ) {
        val API_END_POINT = Constant.API_DOMAIN_AUTOXPRESS + "getAppointmentDetails"

        Fuel.post(
            API_END_POINT, listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to appointmentToken
            )
        ).responseString { _, _, result ->
            try {
                val jsonDataString = result.get()
                val jObject = JSONObject(jsonDataString)
                val status = jObject.getString("status")
                // The appointment is added only on status "valid"; any other status reports the
                // server message, or "error", which onCreate shows after hiding the loading overlay.
                if (status == "valid") {
                    // Any of these keys missing from "data" throws, so no entry is added and the
                    // catch reports the error.
                    val customerObject = jObject.getJSONObject("data")
                    val appointmentToken = customerObject.getString("appointmentToken")
                    val appointmentDate = customerObject.getString("appointmentDate")
                    val appointmentTime = customerObject.getString("appointmentTime")
                    val brandName = customerObject.getString("Brand")
                    val modelName = customerObject.getString("Model")
                    val yearName = customerObject.getString("Year")
                    val VINName = customerObject.getString("VIN")

                    // Entries are appended, not replaced, so if this ran twice the list would hold
                    // two items and readers would still use the first.
                    AppointmentDetailsArray.add(
                        DataClasses.AppointmentDetails(
                            appointmentToken,
                            appointmentDate,
                            appointmentTime,
                            brandName,
                            modelName,
                            yearName,
                            VINName
                        )
                    )
                    completion(AppointmentDetailsArray, "has_data")

                } else {
                    completion(null, jObject.optString("message", "error"))
                }
            } catch (e: Exception) {
                // Falls back to "error" when the exception has no localized message.
                completion(null, e.localizedMessage ?: "error")
            }
        }
    }

    /**
     * Requests slots for the date currently shown and, on "has_data", rebuilds the spinner from
     * them; any other status leaves the spinner and its listener as they were.
     */
    fun showTimeSlot() {
        ApiClass.getTimeSlotApi(appointmentDateTextView!!.text.toString()) { timeSlotDataClass, responseStatusTimeSlot ->
            val addTimeSlotLabelArray = ArrayList<String>()
            val addTimeSlotArray = ArrayList<String>()

            if (responseStatusTimeSlot == "has_data") {
                findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).visibility =
                    View.VISIBLE
                spinnerSelect = 0
                for (i in 0 until timeSlotDataClass!!.size) {
                    addTimeSlotArray.add(timeSlotDataClass[i].appointmentTime)
                    // A slot with label "9:00 AM" and slotLeft "3" appears as "9:00 AM (3 slots
                    // left)".
                    addTimeSlotLabelArray.add(timeSlotDataClass[i].label + " (" + timeSlotDataClass[i].slotLeft + " slots left)")
                    // spinnerSelect keeps the index of the slot equal to the booked time, so
                    // setSelection below reopens on it; if no slot matches, the first row is used.
                    if (AppointmentDetailsArray[0].appointmentTime == timeSlotDataClass[i].appointmentTime) {
                        spinnerSelect = i
                        // While the booked slot is in the list for the booked date, Reschedule is
                        // disabled until the user picks a different slot or a new date.
                        val RescheduleBtn = findViewById<View>(R.id.rescheduleAppointment) as Button
                        // With the booked date 03/15/2025 shown the button is disabled; after
                        // picking 03/18/2025 the same time still leaves it enabled.
                        RescheduleBtn.isEnabled = appointmentDateTextView!!.text.toString() != AppointmentDetailsArray[0].appointmentDate
                        RescheduleBtn.alpha = if (RescheduleBtn.isEnabled) 1f else 0.5f
                    }
                }

                if (findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot) != null) {
                    val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this@AppointmentDetailsActivity,
                        R.layout.spinner_textview,
                        addTimeSlotLabelArray
                    )

                    // A new adapter replaces the previous one on each load, so older labels do not
                    // remain.
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).adapter = arrayAdapter

                    // Restores the booked slot's row when it is in the list, otherwise row 0.
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).setSelection(spinnerSelect)

                    // The listener is replaced on each load and captures this load's lists, so
                    // position always indexes the slots just fetched.
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Choosing the slot already booked on the booked date disables
                                // Reschedule, because sending the same date and time again would
                                // change nothing; any other slot or date enables it.
                                if (AppointmentDetailsArray[0].appointmentTime != timeSlotDataClass[position].appointmentTime || appointmentDateTextView!!.text.toString() != AppointmentDetailsArray[0].appointmentDate) {
                                    val RescheduleBtn =
                                        findViewById<View>(R.id.rescheduleAppointment) as Button
                                    RescheduleBtn.isEnabled = true
                                    RescheduleBtn.alpha = 1f
                                } else {
                                    val RescheduleBtn =
                                        findViewById<View>(R.id.rescheduleAppointment) as Button
                                    RescheduleBtn.isEnabled = false
                                    RescheduleBtn.alpha = 0.5f
                                }
                                // The check compares the row's label with the placeholder text
                                // before any value is stored.
                                if (addTimeSlotLabelArray[position] != "Select a time slot") {
                                    // slotLeft is compared as a string, so a full slot "0" stores
                                    // an empty value instead of its time.
                                    if (timeSlotDataClass[position].slotLeft == "0") {
                                        Paper.book().write("autoTimeSlot", "")
                                    } else {
                                        Logger.print("TIME CHOOSE: " + addTimeSlotArray[position])
                                        // Stores the slot's appointmentTime value, not the
                                        // displayed label.
                                        Paper.book().write("autoTimeSlot", addTimeSlotArray[position])
                                    }
                                } else {
                                    Paper.book().write("autoTimeSlot", "")
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
                }
            }
        }
    }
}
