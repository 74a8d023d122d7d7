/*
 * Shows one stored service appointment and lets the user move it to another date and time slot, or
 * cancel it. onCreate reads the appointment token from Paper and posts it to the details endpoint.
 * Only after that reply arrives does it fill the vehicle fields, decide whether the date, slot and
 * cancel controls stay usable, load the slots for the shown date and attach the date, reschedule
 * and cancel handlers. The date text view, the cal calendar and the first entry of
 * AppointmentDetailsArray are shared state: the picker writes cal, updateDateInView copies it into
 * the text, and showTimeSlot reads that text to fetch slots and compares it with the booked
 * record. Each network helper calls back with the string "has_data" on success or with a message
 * that the caller shows in a Snackbar, and the progress bar is hidden in both cases.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.autoxpress.AutoxpressApiMethodClass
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

/**
 * Screen for the single appointment whose token is in Paper; its controls get listeners only
 * inside the details callback in onCreate, so nothing is interactive until that reply succeeds.
 */
class MotorcheckAppointmentDetailsActivity : BaseActivity() {

    /**
     * Set once in onCreate and then read with !! by updateDateInView, showTimeSlot and the click
     * handlers; its MM/dd/yyyy text is the date the picker opens on and the date sent to the slot
     * and reschedule requests.
     */
    var appointmentDateTextView: TextView? = null

    /**
     * Spinner row that matches the booked time; showTimeSlot resets it to 0 on each load, so a
     * date with no matching slot starts on the first row.
     */
    var spinnerSelect = 0

    /**
     * Supplies getTimeSlotApi, which showTimeSlot calls with the shown date.
     */
    val ApiClass = AutoxpressApiMethodClass()

    /**
     * Filled by getAppointmentDetailsApi; every reader uses index 0, so showTimeSlot and the
     * spinner listener rely on the details call having added a record first.
     */
    var AppointmentDetailsArray = ArrayList<DataClasses.AppointmentDetails>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appoitment_details)

        // Stays visible until the details request answers; both branches of its callback hide it.
        findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.VISIBLE


        // Read under APPOINTMENT_TOKEN; the reschedule and cancel helpers read the same key again
        // when they post.
        val appointmentToken = Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN)

        appointmentDateTextView = findViewById(R.id.aptAppointmentDate)
        val rescheduleBtn = findViewById<Button>(R.id.rescheduleAppointment)
        val cancelBtn = findViewById<Button>(R.id.cancelAppointment)


        // All controls depend on the loaded record, so their listeners are set only on success; on
        // failure the layout stays as inflated and the message appears in a Snackbar.
        getAppointmentDetailsApi(appointmentToken) { res: ArrayList<DataClasses.AppointmentDetails>?, responseStatus: String ->
            if (responseStatus == "has_data") {
                // capitalize upper-cases only the first character, so a brand of "abc" shows as
                // "Abc".
                findViewById<AppCompatTextView>(R.id.aptVehicleBrand).text = AppointmentDetailsArray[0].brand.capitalize()
                findViewById<AppCompatTextView>(R.id.aptVehicleModel).text = AppointmentDetailsArray[0].model
                findViewById<AppCompatTextView>(R.id.aptVehicleYear).text = AppointmentDetailsArray[0].year
                findViewById<AppCompatTextView>(R.id.aptVehicleVIN).text = AppointmentDetailsArray[0].VIN

                // set Appointment Date
                val appointmentDateString = AppointmentDetailsArray[0].appointmentDate
                // The stored string is shown as is and must be in MM/dd/yyyy form, because it is
                // parsed below and split by the date click handler.
                appointmentDateTextView?.text = appointmentDateString
                // Today and the stored date are both parsed as "MM/dd/yyyy" and compared as dates,
                // so the order holds across a year boundary. The cancel button is enabled only when
                // the stored date is later than today.
                if (SimpleDateFormat("MM/dd/yyyy").parse(SimpleDateFormat("MM/dd/yyyy").format(Date()))!! < SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(appointmentDateString)!!){
                    cancelBtn.isEnabled = true
                    cancelBtn.alpha = 1.0f
                }
                else{
                    // When the appointment is today or earlier, the date text and slot spinner are
                    // disabled and dimmed to half opacity; a disabled view does not run the click
                    // listener set further down.
                    findViewById<AppCompatTextView>(R.id.aptAppointmentDate).isEnabled = false
                    findViewById<AppCompatTextView>(R.id.aptAppointmentDate).alpha = 0.5f

                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).isEnabled = false
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).alpha = 0.5f
                }
                // show autox time slot
                showTimeSlot()

                // The progress bar is hidden here after a successful load; a failed load hides it
                // in the else branch below.
                findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE

                // method to show calendar
                val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.YEAR, year)
                    // The picker's month is 0-based like Calendar.MONTH, so it is stored
                    // unchanged.
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The text must be updated before showTimeSlot runs, because showTimeSlot
                    // reads the text view to choose which date's slots to fetch.
                    updateDateInView()
                    showTimeSlot()
                }

                appointmentDateTextView!!.setOnClickListener {
                    // The text is MM/dd/yyyy, so part 0 is the month, part 1 the day and part 2
                    // the year.
                    val dateParts: List<String> = appointmentDateTextView!!.text!!.split("/")
                    val day: String = dateParts[1]
                    val month: String = dateParts[0]
                    val year: String = dateParts[2]

                    // The picker takes a 0-based month, so a shown month of 7 is passed as 6.
                    // minDate is now plus 172,800,000 ms (2 × 24 h), so today and tomorrow cannot
                    // be chosen.
                    DatePickerDialog(
                        this@MotorcheckAppointmentDetailsActivity, dateSetListener,
                        year.toInt(), month.toInt() - 1, day.toInt()
                    ).apply {
                        // add 2 days to today not to show current day
                        datePicker.minDate = (System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2))
                    }.show()
                }

                // reschedule API
                rescheduleBtn.setOnClickListener { reschedulePraticularView ->

                    if (findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).selectedItem.toString() != "Select a time slot" && Paper.book().read<String>(
                            Constant.PAPER_TAG.TIME_SLOT
                        ) != ""
                    ) {
                        // Reached only when the spinner is not on the placeholder text and the
                        // TIME_SLOT value in Paper is not empty. Continuing posts the shown date
                        // together with that stored slot.
                        Dialogs.showTwoButtonDialog(
                            this,
                            R.string.are_you_sure_you_want_to_continue,
                            R.string.continue_text,
                            R.string.cancel,
                            R.drawable.alert_red,
                            object : Dialogs.Companion.PositiveNegativeClickListener {
                                override fun onPositiveButtonClick() {
                                    // The progress bar is hidden again on success and on a
                                    // refused reschedule.
                                    findViewById<RelativeLayout>(R.id.progress_bar)?.visibility =
                                        View.VISIBLE

                                    // This is the booked date unless the user picked another one
                                    // through cal.
                                    val appointDate =
                                        findViewById<AppCompatTextView>(R.id.aptAppointmentDate).text.toString()

                                    // On success the popup replaces the progress bar; on refusal
                                    // the server message, or the request's exception text, is
                                    // shown under the pressed button.
                                    submitRescheduleApi(appointDate) { responseRescheduleStatus: String ->
                                        if (responseRescheduleStatus == "has_data") {
                                            findViewById<RelativeLayout>(R.id.progress_bar)?.visibility =
                                                View.GONE

                                            //show popup
                                            val layoutInflater = LayoutInflater.from(this@MotorcheckAppointmentDetailsActivity)
                                            // A null parent is passed because AlertDialog provides
                                            // the container through setView.
                                            val popupLayout: View = layoutInflater.inflate(R.layout.reschedule_cancel_popup, null)
                                            val appointmentPopupNote = popupLayout.findViewById<TextView>(R.id.appointmentPopupNote)
                                            appointmentPopupNote.text = getString(R.string.reschedule_appointment_note)
                                            val alertDialog = AlertDialog.Builder(this@MotorcheckAppointmentDetailsActivity).setView(popupLayout).create()
                                            alertDialog.show()

                                            val closeBtn = popupLayout.findViewById<AppCompatButton>(R.id.closeBtn)

                                            // Closing the popup is its only action: it dismisses
                                            // the popup and starts the history screen without
                                            // finishing this activity, so this screen stays on the
                                            // back stack.
                                            closeBtn.setOnClickListener {
                                                alertDialog.dismiss()
                                                startActivity(
                                                    Intent(
                                                        this@MotorcheckAppointmentDetailsActivity,
                                                        MotorcheckAppointmentHistoryActivity::class.java
                                                    )
                                                )
                                            }

                                        } else {
                                            findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE
                                            Snackbar.make(
                                                reschedulePraticularView,
                                                responseRescheduleStatus,
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }

                                // Declining leaves the appointment unchanged.
                                override fun onNegativeButtonClick() {

                                }
                            })

                    } else { // alert to select time slot
                        Snackbar.make(
                            reschedulePraticularView,
                            getString(R.string.please_select_time_slot),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                }

                // Cancel needs no date or slot; this code enables the button only when the booked
                // date is later than today.
                cancelBtn.setOnClickListener { canclePraticularView ->
                    Dialogs.showTwoButtonDialog(
                        this,
                        R.string.are_you_sure_you_want_to_continue,
                        R.string.continue_text,
                        R.string.cancel,
                        R.drawable.alert_red,
                        object : Dialogs.Companion.PositiveNegativeClickListener {
                            override fun onPositiveButtonClick() {
                                //cancel
                                findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.VISIBLE

                                // Posts only the customer id and the appointment token, both read
                                // from Paper.
                                cancelAppoitmentApi() { responseCancelStatus: String ->
                                    if (responseCancelStatus == "has_data") {
                                        findViewById<RelativeLayout>(R.id.progress_bar)?.visibility =
                                            View.GONE

                                        //show popup
                                        val layoutInflater = LayoutInflater.from(this@MotorcheckAppointmentDetailsActivity)
                                        val popupLayout: View = layoutInflater.inflate(R.layout.reschedule_cancel_popup, null)
                                        val appointmentPopupNote = popupLayout.findViewById<TextView>(R.id.appointmentPopupNote)
                                        appointmentPopupNote.text = getString(R.string.cancel_appointment_note)
                                        val alertDialog = AlertDialog.Builder(this@MotorcheckAppointmentDetailsActivity).setView(popupLayout).create()
                                        alertDialog.show()

                                        val closeBtn = popupLayout.findViewById<AppCompatButton>(R.id.closeBtn)

                                        // Same popup layout as reschedule, but it carries the
                                        // cancel note and leads to the history screen the same
                                        // way.
                                        closeBtn.setOnClickListener {
                                            alertDialog.dismiss()
                                            startActivity(
                                                Intent(
                                                    this@MotorcheckAppointmentDetailsActivity,
                                                    MotorcheckAppointmentHistoryActivity::class.java
                                                )
                                            )
                                        }

                                    } else {
                                        findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE
                                        Snackbar.make(canclePraticularView, responseCancelStatus, Snackbar.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            // Declining leaves the appointment in place.
                            override fun onNegativeButtonClick() {

                            }
                        })
                }
            } else {
                findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE
                // The window's content root serves as the anchor, because no button view is in
                // scope in this branch.
                Snackbar.make(findViewById<View>(android.R.id.content), responseStatus, Snackbar.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Asks for confirmation before leaving. Answering No leaves the screen open.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ ->

                Paper.book().delete(Constant.PAPER_TAG.TIME_SLOT)

                // This is BaseActivity's back handling and runs only after Yes, once the TIME_SLOT
                // entry has been removed from Paper.
                super.onBackPressed()

            }
            .setNegativeButton(R.string.no) { _, _ ->

            }
            .show()
    }

    /**
     * Posts the shown date with the customer id, token and TIME_SLOT value from Paper as form
     * fields. The callback gets "has_data" when status is "valid", and the server message
     * otherwise; for example, a reply with status "invalid" and message "Full" yields "Full".
     */
    private fun submitRescheduleApi(appointmentDate: String, completion: (String) -> Unit) {

        val API_URL = Constant.API_DOMAIN_MOTORCHECK + "rescheduleAppointment/"

        Fuel.post(
            API_URL,
            listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN),
                "appointmentTime" to Paper.book().read<String>(Constant.PAPER_TAG.TIME_SLOT),
                "appointmentDate" to appointmentDate
            )
        ).responseString { _, _, result ->
            Logger.print("RESULT: $result")
            // result.get() throws for a failed Fuel request, and JSONObject throws for a non-JSON
            // body; both land here, and the early return keeps the callback from running a second
            // time.
            val jObj = try { JSONObject(result.get()) } catch (e: Exception) { completion(e.localizedMessage ?: e.toString()); return@responseString }
            if (jObj.getString("status") == "valid") {
                completion("has_data")
            } else {
                // error
                val error = jObj.getString("message")
                completion(error)
            }
        }

    }

    /**
     * Cancels the booking with only the customer id and token. It handles the reply the same way
     * as submitRescheduleApi: "has_data" for a "valid" status, otherwise the message or the
     * exception text.
     */
    private fun cancelAppoitmentApi(completion: (String) -> Unit) {

        val API_URL = Constant.API_DOMAIN_MOTORCHECK + "cancelAppointment/"

        Fuel.post(
            API_URL,
            listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to Paper.book().read<String>(Constant.PAPER_TAG.APPOINTMENT_TOKEN)
            )
        ).responseString { _, _, result ->
            Logger.print("RESULT: $result")
            val jObj = try { JSONObject(result.get()) } catch (e: Exception) { completion(e.localizedMessage ?: e.toString()); return@responseString }
            if (jObj.getString("status") == "valid") {
                completion("has_data")
            } else {
                // error
                val error = jObj.getString("message")
                completion(error)
            }
        }

    }

    /**
     * Backs the date picker and starts at the current moment; only its year, month and day are
     * changed, by the picker listener.
     */
    var cal: Calendar = Calendar.getInstance()
    /**
     * Formats cal as MM/dd/yyyy with Locale.US, the same pattern onCreate parses and the click
     * handler splits. It then turns reschedule and the spinner back on.
     */
    private fun updateDateInView() {
        val myFormat = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        appointmentDateTextView!!.text = sdf.format(cal.time)

        // Choosing a new date turns reschedule and the time spinner back on, since any slot on a
        // different date is a change. showTimeSlot disables reschedule again only when the
        // booked date is shown and the booked time appears among its slots.
        findViewById<Button>(R.id.rescheduleAppointment).isEnabled = true
        findViewById<Button>(R.id.rescheduleAppointment).alpha = 1f

        findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).isEnabled = true
        findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).alpha = 1f

    }

    // Get Appointment Details
    private fun getAppointmentDetailsApi(
        appointmentToken: String,
        completion: (ArrayList<DataClasses.AppointmentDetails>?, String) -> Unit
    ) {

        val API_URL = Constant.API_DOMAIN_MOTORCHECK + "getAppointmentDetails"

        Fuel.post(
            API_URL,
            listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<String>(Constant.PAPER_TAG.CUSTOMER_ID),
                "appointmentToken" to appointmentToken
            )
        ).responseString { _, _, result ->
            val jObj = try { JSONObject(result.get()) } catch (e: Exception) { completion(null, e.localizedMessage ?: "error"); return@responseString }
            // On success, the single appointment in "data" is appended as one record. On any other
            // status the callback receives null and the server message, or "error", which onCreate
            // shows after hiding the progress bar.
            if (jObj.getString("status") == "valid") {

                // The vehicle keys are capitalised (Brand, Model, Year, VIN) while the appointment
                // keys are camelCase; the values go to the constructor in that order.
                val jObjData = jObj.getJSONObject("data")
                val appointmentTokenU = jObjData.getString("appointmentToken")
                val appointmentDateU = jObjData.getString("appointmentDate")
                val appointmentTimeU = jObjData.getString("appointmentTime")

                val brandU = jObjData.getString("Brand")
                val modelU = jObjData.getString("Model")
                val yearU = jObjData.getString("Year")
                val vinU = jObjData.getString("VIN")

                AppointmentDetailsArray.add(
                    DataClasses.AppointmentDetails(
                        appointmentTokenU, appointmentDateU, appointmentTimeU, brandU, modelU, yearU, vinU
                    )
                )

                // The list is passed on, but onCreate reads the field itself.
                completion(AppointmentDetailsArray, "has_data")

            } else {
                completion(null, jObj.optString("message", "error"))
            }
        }

    }

    /**
     * Loads the slots for the date currently shown and rebuilds the spinner. Two lists run in
     * parallel by index: timeSlotArray holds the raw time that gets stored, and timeSlotLabelArray
     * holds the visible text. For any status other than has_data nothing on screen changes.
     */
    private fun showTimeSlot() {
        ApiClass.getTimeSlotApi(appointmentDateTextView!!.text.toString()) { response: ArrayList<DataClasses.TimeSlots>?, responseStatusTimeSlot: String ->

            var timeSlotLabelArray = ArrayList<String>()
            var timeSlotArray = ArrayList<String>()
            if (responseStatusTimeSlot == "has_data") {

                findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).visibility = View.VISIBLE

                spinnerSelect = 0
                for (i in response?.indices!!) {
                    timeSlotArray.add(response[i].appointmentTime)
                    // For example, label "9:00 AM" with slotLeft "3" becomes "9:00 AM (3 slots
                    // left)".
                    timeSlotLabelArray.add(response[i].label + " (" + response[i].slotLeft + " slots left)")

                    // When the current booking's time matches a slot, the spinner starts on that
                    // slot; on the booked date reschedule is also disabled, because picking the same
                    // slot again changes nothing. If no slot matches, the spinner starts on the first row.
                    if (AppointmentDetailsArray[0].appointmentTime == response[i].appointmentTime) {
                        // The last matching slot wins if several share the booked time.
                        spinnerSelect = i

                        // disable reschedule button for the current slot on the booked date
                        findViewById<Button>(R.id.rescheduleAppointment).isEnabled = appointmentDateTextView!!.text.toString() != AppointmentDetailsArray[0].appointmentDate
                        findViewById<Button>(R.id.rescheduleAppointment).alpha = if (findViewById<Button>(R.id.rescheduleAppointment).isEnabled) 1f else 0.5f
                    }
                }

                if (findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot) != null) {
                    val spinnerAdapter = ArrayAdapter(this, R.layout.spinner_textview, timeSlotLabelArray)

                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).adapter = spinnerAdapter
                    // A new adapter and selection are set on every load, so changing the date
                    // replaces the previous list. The listener is attached after the selection.
                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).setSelection(spinnerSelect)

                    findViewById<AppCompatSpinner>(R.id.aptSelectTimeSlot).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                spinnerPosition: Int,
                                id: Long
                            ) {

                                // Reschedule is allowed when either the time or the date differs
                                // from the booking. The booked time on a new date enables it; the
                                // booked time on the booked date disables it.
                                if (AppointmentDetailsArray[0].appointmentTime != response[spinnerPosition].appointmentTime || appointmentDateTextView!!.text.toString() != AppointmentDetailsArray[0].appointmentDate) {
                                    // set availability on reschedule button
                                    findViewById<Button>(R.id.rescheduleAppointment).isEnabled = true
                                    findViewById<Button>(R.id.rescheduleAppointment).alpha = 1f
                                } else {
                                    // disable reschedule button for the current slot
                                    findViewById<Button>(R.id.rescheduleAppointment).isEnabled = false
                                    findViewById<Button>(R.id.rescheduleAppointment).alpha = 0.5f
                                }

                                // The chosen raw time is written under "autoTimeSlot". A slot
                                // whose slotLeft is "0", or the placeholder row, stores an empty
                                // string instead.
                                if (timeSlotLabelArray[spinnerPosition] != "Select a time slot") {
                                    if (response[spinnerPosition].slotLeft == "0") {
                                        // no slot left
                                        Paper.book().write("autoTimeSlot", "")
                                    } else {
                                        Paper.book()
                                            .write("autoTimeSlot", timeSlotArray[spinnerPosition])
                                    }
                                } else {
                                    Paper.book().write("autoTimeSlot", "")
                                }

                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                }
            }

        }
    }

}
