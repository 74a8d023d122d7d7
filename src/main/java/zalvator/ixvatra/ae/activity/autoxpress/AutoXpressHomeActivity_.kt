/*
 * Hosts the AutoXpress home layout and handles leaving it. On back press, a confirmation dialog
 * either does nothing or deletes eleven customer and appointment entries from Paper storage and
 * starts ContainerActivity. getACUCustomerData posts the stored customer token and session id to
 * the checkUserExist endpoint. It writes the returned profile fields, plus the mobile number and
 * user-exists flag, into Paper under literal key names. It reports through its callback a flag and
 * either "has_data" or "error".
 */
package zalvator.ixvatra.ae.activity.autoxpress

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.interfaces.Constant

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.github.kittinunf.fuel.Fuel

import io.paperdb.Paper

import org.json.JSONObject

class AutoXpressHomeActivity_ : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_xpress_home)




    }


    override fun onBackPressed() {

        // Yes clears the stored AutoXpress customer profile, time slot, vehicle, service and
        // appointment-token entries before starting ContainerActivity, without finishing this
        // activity. No only dismisses the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.alert)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, which ->
                Paper.book().delete(Constant.PAPER_TAG.USER_EXIST)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_NATIONALITY)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_GENDER)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_DOB)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_EMAIL)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_ID)
                Paper.book().delete(Constant.PAPER_TAG.CUSTOMER_NAME)
                Paper.book().delete(Constant.PAPER_TAG.TIME_SLOT)
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_VEHICLE_ID)
                Paper.book().delete(Constant.PAPER_TAG.SELECTED_SERVICE_ID)
                Paper.book().delete(Constant.PAPER_TAG.APPOINTMENT_TOKEN)

                val i = Intent(this, ContainerActivity::class.java)
                startActivity(i)
            }
            .setNegativeButton(R.string.no) { dialog, which ->
                // User cancelled the dialog
            }
        builder.show()

    }


    /* API for getting ACU Customer Data */
    private fun getACUCustomerData(completion:(isUserExist: Boolean?, getACUCustomerDataStatus: String?) -> Unit) {

        // The request carries appApi together with the CUSTOMER_TOKEN and SESSION_ID values read
        // from Paper.
        var autoXpressUrl = Constant.API_DOMAIN_AUTOXPRESS + "checkUserExist"

        Logger.print("URL " + autoXpressUrl)

        var queryPairs = listOf<Pair<String, Any?>>(
            "appApi" to Constant.APP_TOKEN,
            "userToken" to Paper.book().read(Constant.PAPER_TAG.CUSTOMER_TOKEN),
            "sessionId" to Paper.book().read(Constant.PAPER_TAG.SESSION_ID)
        )


        Fuel.post(autoXpressUrl, queryPairs).responseString { request, response, result ->

            Logger.print("RESULT " + result)
            // userExist is read before the status check, so responses are expected to carry it
            // whether or not status is "valid".
            val jsonObject = JSONObject(result.get())

            val userExist = jsonObject.getBoolean("userExist")

            if (jsonObject.getString("status") == "valid") {

                // getString returns a nested object's JSON text as well, so this parse works
                // whether "data" arrives as an object or as an encoded string.
                val customerData = JSONObject(jsonObject.getString("data"))

                val _mobileNumber = customerData.getString("mobileNumber")
                val _autoxpressCustomerId = customerData.getString("autoxpressCustomerId")
                val _name = customerData.getString("name")
                val _email = customerData.getString("email")
                val _dob = customerData.getString("dob")
                val _gender = customerData.getString("gender")
                val _nationality = customerData.getString("nationality")

                // These literal keys differ in form from the PAPER_TAG constants used elsewhere.
                // mobileNumber and autoUserExist are written in both branches.
                Paper.book().write("mobileNumber", _mobileNumber)
                Paper.book().write("autoUserExist", userExist)
                Paper.book().write("autoCustomerId", _autoxpressCustomerId)
                Paper.book().write("autoCustomerName", _name)
                Paper.book().write("autoCustomerEmail", _email)
                Paper.book().write("autoCustomerDOB", _dob)
                Paper.book().write("autoCustomerGender", _gender)
                Paper.book().write("autoCustomerNationality", _nationality)

                return@responseString completion(userExist, "has_data")
            } else {

                // Status is not valid
                val mobileNumber = jsonObject.getString("mobileNumber")

                // A non-valid response still stores the returned mobile number and the userExist
                // flag. The callback then gets false and "error" whatever userExist held.
                Paper.book().write("mobileNumber", mobileNumber)
                Paper.book().write("autoUserExist", userExist)

                return@responseString completion(false, "error")
            }
        }
    }
}
