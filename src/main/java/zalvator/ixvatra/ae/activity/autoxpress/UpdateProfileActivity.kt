/*
 * Lets a signed-in customer edit their profile (name, email, date of birth, gender and
 * nationality) and posts the changes to the server. The stored profile is read from Paper when the
 * activity is constructed, and onCreate uses it to pre-fill the form. Submitting first validates
 * the fields and asks for confirmation. Only then does submitProfileData send the values, and its
 * completion callback hides the progress overlay and either saves the values locally or shows an
 * error. The date-of-birth field opens a picker that writes into the shared Calendar, and
 * updateDateInView formats that Calendar back into the field.
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.adapters.AutomFillAdapter
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.interfaces.Constant
import zalvator.ixvatra.ae.model.NationalityModel

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.kittinunf.fuel.Fuel
import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

class UpdateProfileActivity : BaseActivity() {


    var dob: TextView? = null
    var name: EditText? = null
    var email: EditText? = null

    var custNation = ""


    /**
     * Shared by the picker's date-set listener and updateDateInView: the listener writes the
     * chosen year, month and day into it, and updateDateInView then reads it.
     */
    var cal = Calendar.getInstance()
    private var nationalities = ArrayList<NationalityModel>()

    private var adapterNationalityList: AutomFillAdapter? = null


    /**
     * These are read once, at construction, and are never refreshed after a successful update.
     * Each key must hold a String; a missing value makes the cast throw before onCreate runs.
     */
    var customerName = Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_NAME) as String
    var customerEmail = Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_EMAIL) as String
    var customerDOB = Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_DOB) as String
    var customerGender = Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_GENDER) as String
    var customerNationality = Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_NATIONALITY) as String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)

        dob = findViewById(R.id.customerDOB)
        name = findViewById(R.id.customerName)
        email = findViewById(R.id.customerEmail)

        val maleRadio = findViewById<View>(R.id.radioMale) as RadioButton
        val femaleRadio = findViewById<View>(R.id.radioFemale) as RadioButton
        val submitProfile = findViewById<View>(R.id.submitProfile) as Button


        val autoCompleteNationality = findViewById<View>(R.id.autoCompleteNationality) as AutoCompleteTextView


        // If the list has never been stored, Paper returns the empty default, so the dropdown
        // simply offers no suggestions.
        nationalities = Paper.book().read(Constant.PAPER_TAG.NATIONALITY_LIST, ArrayList<NationalityModel>())
        adapterNationalityList = AutomFillAdapter(this, R.layout.dropdpwn_item, nationalities)
        autoCompleteNationality.setAdapter(adapterNationalityList)
        // Suggestions appear as soon as one character is typed.
        autoCompleteNationality.threshold = 1

        // Picking a suggestion replaces the typed text with the model's englishDescription, which
        // is the value validated and sent on submit.
        autoCompleteNationality.setOnItemClickListener { parent, view, position, id ->
            val nationalityModel = adapterNationalityList!!.getItem(position) as NationalityModel
            autoCompleteNationality.setText(nationalityModel.englishDescription)
        }



        // Any stored gender other than exactly "Male", including an empty string, pre-selects the
        // female option.
        if (customerGender == "Male") {
            maleRadio.isChecked = true
        } else {
            femaleRadio.isChecked = true
        }

        dob!!.setText(customerDOB)
        name!!.setText(customerName)
        email!!.setText(customerEmail)
        autoCompleteNationality.setText(customerNationality)


        submitProfile.setOnClickListener { view ->


            if (name?.text.toString().isEmpty()) {
                // Only the first failing check shows a message. An empty email and a malformed
                // email share the same message.
                val errorSnack = Snackbar.make(
                    view, getString(R.string.please_enter_your_name),
                    Snackbar.LENGTH_SHORT
                )
                errorSnack.show()

            } else if (email?.text.toString().isEmpty()) {
                val errorSnack = Snackbar.make(
                    view, getString(R.string.please_enter_valid_emailAddress),
                    Snackbar.LENGTH_SHORT
                )
                errorSnack.show()

            } else if (!Patterns.EMAIL_ADDRESS.matcher(email?.text).matches()) {
                val errorSnack = Snackbar.make(
                    view, getString(R.string.please_enter_valid_emailAddress),
                    Snackbar.LENGTH_SHORT
                )
                errorSnack.show()

            } else if (dob?.text.toString().isEmpty()) {
                val errorSnack = Snackbar.make(
                    view, getString(R.string.please_select_dob),
                    Snackbar.LENGTH_SHORT
                )
                errorSnack.show()

            } else if (autoCompleteNationality.text.toString().isEmpty()) {
                val errorSnack = Snackbar.make(
                    view, getString(R.string.please_select_your_nationality),
                    Snackbar.LENGTH_SHORT
                )
                errorSnack.show()
            }


            // Submission goes ahead only when name, email, date of birth and nationality are all
            // non-empty and the email is well formed.
            if (name?.text.toString().length > 0 &&
                email?.text.toString().length > 0 &&
                Patterns.EMAIL_ADDRESS.matcher(email?.text).matches() &&
                dob?.text.toString().length > 0 &&
                autoCompleteNationality.text.toString().length > 0
            ) {

                // Stays empty only if neither radio button is checked.
                var gender = ""

                // The values are captured now, so edits made while the confirmation dialog is open
                // do not change what is sent.
                val custName = name!!.text.toString()
                val custEmail = email!!.text.toString()
                val custDOB = dob!!.text.toString()
                custNation = autoCompleteNationality.text.toString()

                if (maleRadio.isChecked) {
                    gender = "Male"
                } else if (femaleRadio.isChecked) {
                    gender = "Female"
                }


                // Nothing is sent unless the positive button is pressed; the negative button just
                // closes the dialog.
                Dialogs.showTwoButtonDialog(this, R.string.are_you_sure_you_want_to_continue,
                    R.string.continue_text, R.string.cancel, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                        override fun onPositiveButtonClick() {


                            // The overlay stays visible until the response arrives; both branches
                            // of the callback hide it again.
                            val lo: RelativeLayout? = findViewById(R.id.progress)
                            lo?.visibility = View.VISIBLE

                            // The callback gets "has_data" only when the server reports status
                            // "valid"; a network failure or any other status arrives as "error".
                            submitProfileData(custName, custEmail, custDOB, gender, custNation) { response: String ->

                                if (response == "has_data") {

                                    val lo: RelativeLayout? = findViewById(R.id.progress)
                                    lo?.visibility = View.GONE

                                    // The new values are saved under these literal key strings
                                    // rather than through the Constant.PAPER_TAG keys used in the
                                    // field initialisers above.
                                    Paper.book().write("autoCustomerName", custName)
                                    Paper.book().write("autoCustomerEmail", custEmail)
                                    Paper.book().write("autoCustomerDOB", custDOB)
                                    Paper.book().write("autoCustomerGender", gender)
                                    Paper.book().write("autoCustomerNationality", custNation)


                                    val successSnack = Snackbar.make(
                                        view, "Profile Updated",
                                        Snackbar.LENGTH_SHORT
                                    )
                                    successSnack.show()


                                } else {

                                    val lo: RelativeLayout? = findViewById(R.id.progress)
                                    lo?.visibility = View.GONE

                                    val errorSnack = Snackbar.make(
                                        view, "Something went wrong. Please try later.",
                                        Snackbar.LENGTH_SHORT
                                    )
                                    errorSnack.show()
                                }
                            }

                        }


                        override fun onNegativeButtonClick() {

                        }

                    })


            }
        }


        // Android's picker reports monthOfYear zero-based, which matches Calendar.MONTH, so the
        // value is stored unchanged.
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }

        dob!!.setOnClickListener(View.OnClickListener {

            // The picker's starting date comes from the stored customerDOB, not from the field's
            // current text. It is split as month/day/year: "03/15/1990" gives month 3, day 15 and
            // year 1990, and the picker is opened at month index 2. A value without three numeric
            // parts makes get or parseInt throw.
            var dobParts = customerDOB.split("/")

            var day = dobParts.get(1)
            var month = dobParts.get(0)
            var year = dobParts.get(2)

            DatePickerDialog(
                this@UpdateProfileActivity, dateSetListener,
                // open the picker at the stored date of birth
                Integer.parseInt(year),
                Integer.parseInt(month) - 1,
                Integer.parseInt(day)
            ).show()
        })
    }


    /**
     * Leaving needs confirmation: "yes" performs the normal back navigation, and "no" leaves the
     * user on the screen.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(
                R.string.yes
            ) { dialog, which -> super@UpdateProfileActivity.onBackPressed() }
            .setNegativeButton(
                R.string.no
            ) { dialog, which -> }
            .show()
    }


    private fun updateDateInView() {
        // This is the same month/day/year layout the picker's opener parses. For example, 5 March
        // 1990 is shown as "03/05/1990". Locale.US keeps the digits ASCII.
        val myFormat = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dob!!.setText(sdf.format(cal.time))
    }


    fun submitProfileData(
        custName: String,
        custEmail: String,
        custDOB: String,
        custGender: String,
        custNation: String,
        completion: (String) -> Unit
    ) {
        val submitProfileURL = Constant.API_DOMAIN_AUTOXPRESS + "submitProfileData/"

        // The pairs are sent as form parameters. The customer id is read from Paper at call time,
        // and the app token goes with every request.
        Fuel.post(
            submitProfileURL,
            listOf(
                "appApi" to Constant.APP_TOKEN,
                "customerId" to Paper.book().read<Any>(Constant.PAPER_TAG.CUSTOMER_ID),
                "customerName" to custName,
                "customerEmail" to custEmail,
                "customerGender" to custGender,
                "customerDOB" to custDOB,
                "customerNationality" to custNation
            )
        )
            .responseString { _, _, result ->
                val data = result.component1()
                // component1 is the success value of Fuel's Result, so a failed request arrives
                // here as null and is reported as "error".
                if (data == null) {
                    completion("error")
                    return@responseString
                }
                // A body that is not JSON, or that has no "status" field, makes these calls throw
                // JSONException instead of calling completion.
                val json = JSONObject(data)
                val status = json.getString("status")


                if (status == "valid") {
                    completion("has_data")
                } else {
                    completion("error")
                }
            }


    }

}
