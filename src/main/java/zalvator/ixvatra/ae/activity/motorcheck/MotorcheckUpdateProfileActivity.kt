/*
 * Edits the customer profile: the form is prefilled from values in Paper storage, checked on
 * submit, and sent only after the user confirms in a two-button dialog. Submit gathers the inputs
 * and stores the nationality in custNation. It then hands the other values to
 * MotorcheckUpdateProfileConfirmListener, which calls submitProfileData on confirm.
 * submitProfileData posts the fields and reports back through its completion callback with
 * "has_data" or "error". The date of birth travels as month/day/year text: the picker parses it
 * and updateDateInView writes it back in that layout.
 */
package zalvator.ixvatra.ae.activity.motorcheck

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.adapters.AutomFillAdapter
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.NationalityModel
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.github.kittinunf.fuel.Fuel
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class MotorcheckUpdateProfileActivity : BaseActivity() {

    var dob: TextView? = null
    /**
     * Holds the date chosen in the picker. It is set only by the date listener and rendered by
     * updateDateInView.
     */
    var cal = Calendar.getInstance()
    var name: EditText? = null
    var email: EditText? = null

    private var adapterNationalityList: AutomFillAdapter? = null
    /**
     * Set by the submit handler just before the confirm dialog opens, and read back by the confirm
     * listener through the activity. It must therefore be assigned before the positive click.
     */
    var custNation = ""

    private var nationalities = ArrayList<NationalityModel>()


    /**
     * These five values are read once, when the activity object is constructed before onCreate.
     * They only prefill the form, and later writes to storage do not refresh them while this
     * instance lives.
     */
    var customerName: String = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_NAME)
    var customerEmail: String = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_EMAIL)
    var customerDOB: String = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_DOB)
    var customerGender: String = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_GENDER)
    var customerNationality: String = Paper.book().read(Constant.PAPER_TAG.CUSTOMER_NATIONALITY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)

        dob = findViewById(R.id.customerDOB)
        name = findViewById(R.id.customerName)
        email = findViewById(R.id.customerEmail)
        val radioMale = findViewById<View>(R.id.radioMale) as RadioButton
        val radioFemale = findViewById<View>(R.id.radioFemale) as RadioButton
        val submit = findViewById<View>(R.id.submitProfile) as Button

        val autoCompleteNationality = findViewById<View>(R.id.autoCompleteNationality) as AutoCompleteTextView
        // If no list is stored, the default empty list is used, and the field then offers no
        // suggestions.
        nationalities = Paper.book().read(Constant.PAPER_TAG.NATIONALITY_LIST, ArrayList<NationalityModel>())
        adapterNationalityList = AutomFillAdapter(this, R.layout.dropdpwn_item, nationalities)
        autoCompleteNationality.setAdapter(adapterNationalityList)
        // Suggestions appear after a single typed character.
        autoCompleteNationality.threshold = 1
        autoCompleteNationality.onItemClickListener = AdapterView.OnItemClickListener{
            parent, view, position, id ->
            val selectedPoi = adapterNationalityList!!.getItem(position) as NationalityModel
            // The field ends up holding the item's englishDescription, and that text is what gets
            // sent as the nationality.
            autoCompleteNationality.setText(selectedPoi.englishDescription)
        }


        // Any stored gender other than exactly "Male", including an empty one, checks the female
        // button.
        if(customerGender == "Male"){
            radioMale.isChecked = true
        } else {
            radioFemale.isChecked = true
        }
        dob!!.text = customerDOB
        name!!.setText(customerName)
        email!!.setText(customerEmail)
        autoCompleteNationality.setText(customerNationality)

        submit.setOnClickListener{
            // This is an else-if chain, so only the first failing check shows a message.
            if(name?.text.toString().isEmpty()){
                Snackbar.make(it,getString(R.string.please_enter_your_name), Snackbar.LENGTH_SHORT).show()
            } else if(email?.text.toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email?.text).matches()){
                Snackbar.make(it,getString(R.string.please_enter_valid_emailAddress), Snackbar.LENGTH_SHORT).show()
            } else if(dob?.text.toString().isEmpty()){
                Snackbar.make(it,getString(R.string.please_select_dob), Snackbar.LENGTH_SHORT).show()
            } else if(autoCompleteNationality.text.toString().isEmpty()){
                Snackbar.make(it,getString(R.string.please_select_your_nationality), Snackbar.LENGTH_SHORT).show()
            }


            // The checks run again here to decide whether to continue. If any check fails, the
            // click stops after the message above.
            if(name?.text.toString().isNotEmpty() &&
                email?.text.toString().isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email?.text).matches() &&
                dob?.text.toString().isNotEmpty() &&
                autoCompleteNationality.text.toString().isNotEmpty()){

                val custName = name!!.text.toString()
                val custEmail = email!!.text.toString()
                val custDOB = dob!!.text.toString()
                val custGender : String
                // Kept in a field, not a local, because the confirm listener reads it from the
                // activity.
                custNation = autoCompleteNationality.text.toString()

                // If neither radio button is checked, the gender is sent as an empty string.
                if(radioMale.isChecked) custGender = "Male"
                else if(radioFemale.isChecked) custGender = "Female"
                else custGender = ""


                // No request is made yet. The listener sends these captured values only if the
                // user confirms, and it uses the clicked view to anchor its snackbars.
                Dialogs.showTwoButtonDialog(this, R.string.are_you_sure_you_want_to_continue,
                    R.string.continue_text, R.string.cancel,  R.drawable.alert_red,
                    MotorcheckUpdateProfileConfirmListener(this, custName, custEmail, custDOB, custGender, it))
            }

        }

        // Copies the chosen date into cal, then renders it into the dob field.
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        dob!!.setOnClickListener {

            // The picker always opens at the stored DOB, not at a date picked earlier in this
            // session, and reads it as month/day/year. For example, "07/15/1990" splits to
            // ["07","15","1990"], giving day 15, month 7 and year 1990.
            val dobParts = customerDOB.split("/")
            val dobDay = dobParts[1]
            val dobMonth = dobParts[0]
            val dobYear = dobParts[2]

            Logger.print("PARTS ${dobMonth}")

            DatePickerDialog(
                this, date, dobYear.toInt(),
                dobMonth.toInt() - 1,
                dobDay.toInt()
            ).show()

        }
    }

    /**
     * Back asks for confirmation first. Only "yes" calls super and closes the activity, while "no"
     * just dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, which -> super.onBackPressed() }
            .setNegativeButton(R.string.no) { dialog, which -> }
            .show()
    }

    private fun updateDateInView() {
        // Uses the same month/day/year layout that the dob click handler splits. The fixed locale
        // keeps the output independent of the device language.
        val myFormat = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dob!!.text = sdf.format(cal.time)
    }
    ///////////////////////////////////////////
    // API Calls



    internal fun submitProfileData(custName: String,
                                   custEmail: String,
                                   custDOB: String,
                                   custGender: String,
                                   custNation: String,
                                   completion: (String) -> Unit) {

        val apiUrl = Constant.API_DOMAIN_MOTORCHECK + "submitProfileData/"
        // customerId is read from storage at call time, not from the form.
        val params = listOf(
            "appApi" to Constant.APP_TOKEN,
            "customerId" to Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_ID),
            "customerName" to custName,
            "customerEmail" to custEmail,
            "customerGender" to custGender,
            "customerDOB" to custDOB,
            "customerNationality" to custNation,
        )
        // The request runs asynchronously, so this method returns before the response arrives. The
        // caller gets the outcome only through completion.
        Fuel.post(apiUrl, params).responseString { request, response, result ->
            // The body must be a JSON object with a "status" string. Otherwise the status is
            // treated as empty.
            val status = try {
                val str_response = result.get()
                val jsonObj = JSONObject(str_response)
                jsonObj.getString("status")
            } catch (e: Exception) {
                ""
            }
            // Any status other than exactly "valid" maps to "error", including the empty status
            // from a failed or unparsable response.
            if (status != "valid") {
                completion("error")
            } else {
                completion("has_data")
            }
        }
    }


}
