/*
 * Collects a first name, last name and email, checks them, and then runs a three-step registration
 * chain: a pre-register request, a user-detail request and an anonymous Firebase sign-in. Each
 * step starts only when the step before it succeeds. The steps share state through the Paper book.
 * The request token and mobile number are read from it, pre-registration writes the user token and
 * session id that the detail check reads back, and the detail check stores the user model. A
 * failing step shows an error and ends the chain. Full success clears the task and opens
 * ContainerActivity.
 */
package zalvator.ixvatra.ae.activity.login

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.model.login.CheckUserDetailRespModel
import zalvator.ixvatra.ae.model.login.PreRegisterRespModel
import zalvator.ixvatra.ae.retrofit.AuthRetroInstance
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.poovam.pinedittextfield.SquarePinField

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_sign_up.*

import retrofit2.Response

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class SignupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        initViews()
    }

    private fun initViews() {
        sign_up_button.setOnClickListener {
            // Nothing is sent unless all three fields pass, so the chain never starts from an
            // invalid form.
            if (validateField()) {
                preRegisterUser()
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first bad one, so a single tap marks
     * only one field. For example, with an empty first name and a bad email, only the first name
     * gets an error. Returns true only when all three checks pass.
     */
    private fun validateField(): Boolean {
        if (first_name_et.text.toString().isEmpty()) {
            first_name_et.error = getString(R.string.sign_in_error_first_name)
        } else if (last_name_et.text.toString().isEmpty()) {
            last_name_et.error = getString(R.string.sign_in_error_last_name)
        } else if (email_name_et.text!!.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(
                email_name_et.text
            ).matches()
        ) {
            // Reached for empty text or text that does not match the platform email pattern, which
            // needs a dot in the domain, so "a@b" is rejected here.
            email_name_et.error = getString(R.string.please_enter_valid_emailAddress)
        } else
            return true

        return false
    }


    // API Functions
    private fun preRegisterUser() {
        val param = HashMap<String, Any>()
        // Missing entries fall back to the empty string, so the request is still sent, with a
        // blank value.
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        param["mobile"] = Paper.book().read("USER_MOBILE_NUMBER", "")!!
        param["firstName"] = first_name_et.text.toString()
        param["lastName"] = last_name_et.text.toString()
        param["email"] = email_name_et.text.toString()
        param["deviceType"] = "Android"


        AuthRetroInstance.getApiService().preRegisterUser(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {

                    // The body is turned into text with toString and parsed again, so this depends
                    // on that text being JSON for the model.
                    val resp = Gson().fromJson<PreRegisterRespModel>(
                            response?.body().toString(),
                            PreRegisterRespModel::class.java
                    )

                    // Only the exact status "valid" continues. Both values must be written before
                    // checkUserDetails, because it reads them back from the book rather than
                    // taking them as arguments.
                    if (resp.status == "valid") {
                        Paper.book().write("USER_TOKEN", resp.userToken)
                        Paper.book().write("SESSION_ID", resp.sessionId)
                        checkUserDetails()
                    } else {
                        // The server's message is shown on the first-name field, whichever value
                        // it concerns.
                        createError(first_name_et, resp.message)
                    }

                }

                override fun onError(error: String) {
                    createError(first_name_et, error)
                }
            }, this))
    }

    /**
     * Second step, reached only from a valid pre-registration, so the user token and session id
     * are normally present here.
     */
    private fun checkUserDetails() {

        val param = HashMap<String, Any>()
        param["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")!!
        param["userToken"] = Paper.book().read("USER_TOKEN", "")!!
        param["sessionId"] = Paper.book().read("SESSION_ID", "")!!
        param["deviceType"] = "Android"


        AuthRetroInstance.getApiService().checkUserDetails(param)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T> onSuccess(response: Response<T>?) {

                    val resp = Gson().fromJson<CheckUserDetailRespModel>(
                            response?.body().toString(),
                            CheckUserDetailRespModel::class.java
                    )

                    if (resp.status == "valid") {
                        // Saved before the Firebase step, so the user model is stored even if the
                        // anonymous sign-in fails afterwards.
                        Paper.book().write("USER_MODEL", resp.data)
                        createAccountInFirebase()
                    } else {
                        createError(first_name_et, getString(R.string.something_went_wrong))
                    }

                }

                override fun onError(error: String) {
                    createError(first_name_et, error)
                }
            }, this))

    }

    private fun createAccountInFirebase() {
        // Last step. A new anonymous Firebase user is created, and its uid is kept in the book.
        FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        val user = FirebaseAuth.getInstance().currentUser
                        val uid = user!!.uid
                        Paper.book().write("FirebaseId", uid)
                        val intent = Intent(this, ContainerActivity::class.java)
                        // Clearing the task removes this screen and the earlier login screens, so
                        // Back cannot return to the signup form.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)

                    } else {
                        MotionToast.createToast(
                            this,
                            getString(R.string.error),
                            getString(R.string.something_went_wrong), MotionToastStyle.ERROR,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(this, R.font.neo_sans_pro_regular)

                        )
                        Snackbar.make(findViewById<SquarePinField>(R.id.otp_line_field), getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show()
                    }
                }
    }
}
