/*
 * Runs a four-box OTP screen for deactivating the account. A confirmed request asks the server for
 * a code, stores it in OTP and shows the entry section. Typing in the boxes moves focus and
 * toggles the verify button. Verify compares the typed digits with OTP and, on a match, sends them
 * with the session id to the deactivation call. Both network calls read the response body as JSON,
 * where "status" equal to "valid" picks the success path and otherwise "errorMessage" is shown.
 * OTP stays empty until requestForDeletion succeeds.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.login.OTPActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import io.paperdb.Paper
import org.json.JSONObject
import retrofit2.Response

class AccountDeativationFragment : Fragment(), TextWatcher {
    /**
     * Inflated once and reused by every lookup; all accesses use safe calls, so each becomes a
     * no-op while it is null.
     */
    var containerView: View? = null
    /**
     * Holds the code returned by requestForDeletion; a resend replaces it, and goForDeletion
     * compares the typed text against it.
     */
    var OTP: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?, ): View? {
        // A later onCreateView returns the same view object, but initListener still runs on every
        // call.
        if (containerView == null) containerView =
            inflater.inflate(R.layout.account_deactivation_fragment, container, false)
        initListener()
        return containerView
    }

    private fun initListener() {
        // The fragment itself watches all four boxes, so one afterTextChanged serves them all; it
        // cannot tell which box changed and re-reads each box instead.
        containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp1)?.addTextChangedListener(this@AccountDeativationFragment)
        containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)?.addTextChangedListener(this@AccountDeativationFragment)
        containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)?.addTextChangedListener(this@AccountDeativationFragment)
        containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp4)?.addTextChangedListener(this@AccountDeativationFragment)
        containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnVerify)?.setOnClickListener {
            // Concatenates the boxes in order 1 to 4, so boxes holding "1", "2", "3" and "4" give
            // "1234".
            val messageText = containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp1)?.text.toString() + containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)?.text.toString() +
                    containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)?.text.toString() + containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp4)?.text.toString()
            goForDeletion(messageText)
        }
        containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_tvRequestDeleteAccount)?.setOnClickListener {
            // requestForDeletion runs only from the positive button; the negative button does
            // nothing.
            Dialogs.showTwoButtonDialog(requireContext(),
                R.string.are_you_sure_want_deactive, R.string.yes, R.string.no, R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                    override fun onPositiveButtonClick() {
                        requestForDeletion()
                    }

                    override fun onNegativeButtonClick() {

                    }
                })
        }
        // Resend calls requestForDeletion again after OK, which overwrites OTP with the newly
        // returned code.
        containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnResend)?.setOnClickListener {
            Dialogs.singleButtonDialog(requireContext(),R.string.confirm, R.string.ok, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback{
                override fun onOkClick() {
                    requestForDeletion()
                }
            })
        }
    }

    private fun goForDeletion(messageText: String) {
        // A mismatch shows an error and returns before any request is built.
        if (OTP != messageText){
            Dialogs.singleButtonDialog(requireContext(), R.string.otp_not_match, R.string.ok, R.drawable.alert_red, null)
            return
        }
        val paramHashMap = HashMap<String, String>()
        paramHashMap["appApi"] = "YOUR_APP_API_KEY"
        // Paper returns the empty-string default when no session id is stored.
        paramHashMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        paramHashMap["otpCode"] = messageText
        RetroInstance.getApiService().deactivationAccount(paramHashMap).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T : Any?> onSuccess(response: Response<T>?) {
                // The body's string form must be JSON text; response!! throws if the handler
                // passes null.
                val mObject = JSONObject(response!!.body().toString())
                if (mObject.get("status") == "valid") {
                    // If the fragment is detached, context is null and onSuccess returns without
                    // showing anything.
                    Dialogs.singleButtonDialog(context ?: return, R.string.thank_you_for_using_our_app, R.string.ok, R.drawable.alert_red, object: Dialogs.Companion.CustomDialogCallback{
                        override fun onOkClick() {
                            //Delete All paper
                            AppUtilities.vacantPAPER()
                            Paper.book().delete("customer_token")
                            Paper.book().delete("SESSION_ID")
                            Paper.book().delete("registered_mobile_number")
                            // The context is set on AppUtilities before redirectActivity is
                            // called.
                            AppUtilities.setContext(context)
                            AppUtilities.redirectActivity(OTPActivity::class.java)
                            // activity!! throws if the fragment is no longer attached when OK is
                            // tapped.
                            activity!!.finish()
                        }
                    })
                } else Dialogs.singleButtonDialog(context ?: return, mObject.getString("errorMessage"), R.string.ok, R.drawable.alert_red, null)
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context ?: return, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }
        }, context))
    }

    fun requestForDeletion() {
        val paramHashMap = HashMap<String, String>()
        paramHashMap["appApi"] = "YOUR_APP_API_KEY"
        paramHashMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        RetroInstance.getApiService().requestForDeactivation(paramHashMap).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T : Any?> onSuccess(response: Response<T>?) {
                val mObject = JSONObject(response!!.body().toString())
                // On "valid", the OTP section is shown, the request button is hidden and the
                // server's otpCode is stored. Otherwise the layout is reverted and the server
                // message is shown.
                if (mObject.get("status") == "valid") {
                    containerView?.findViewById<LinearLayout>(R.id.accountDeactivation_llParent)?.visibility = View.VISIBLE
                    containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_tvRequestDeleteAccount)?.visibility = View.GONE
                    OTP = mObject.getString("otpCode")

                } else {
                    containerView?.findViewById<LinearLayout>(R.id.accountDeactivation_llParent)?.visibility = View.GONE
                    containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_tvRequestDeleteAccount)?.visibility = View.VISIBLE
                    // The visibility changes above happen before the context check, so the views
                    // are updated even when no dialog can be shown.
                    Dialogs.singleButtonDialog(context ?: return, mObject.getString("errorMessage"), R.string.ok, R.drawable.alert_red, null)


                }
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context ?: return, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }

        }, context))
    }

    /**
     * Only afterTextChanged carries behaviour; the other two callbacks are required by
     * TextWatcher.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
            // The three checks are independent and run in order 1, 2, 3, so the last matching one
            // keeps focus. For example, typing a digit into box 1 with boxes 2 and 3 already full
            // requests focus on 2, then 3, then 4, leaving focus on box 4.
            if (p0 != null && p0.length == 1) {
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp1)?.length() == 1) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)
                    ?.requestFocus()
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)?.length() == 1) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)
                    ?.requestFocus()
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)?.length() == 1) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp4)
                    ?.requestFocus()
            } else if (p0 != null && p0.length == 0) {
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp4)?.length() == 0) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)
                    ?.requestFocus()
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp3)?.length() == 0) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)
                    ?.requestFocus()
                if (containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp2)?.length() == 0) containerView?.findViewById<AppCompatEditText>(R.id.accountDeactivation_tvOtp1)
                    ?.requestFocus()
            }
            // Runs after every change, whichever branch ran above. The button is enabled at full
            // opacity only when every box holds exactly one character; otherwise it is disabled
            // and dimmed to 0.7 alpha.
            if (listOf(
                    R.id.accountDeactivation_tvOtp1,
                    R.id.accountDeactivation_tvOtp2,
                    R.id.accountDeactivation_tvOtp3,
                    R.id.accountDeactivation_tvOtp4).all { containerView?.findViewById<AppCompatEditText>(it)?.length() == 1
                }){
                containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnVerify)?.isEnabled = true
                containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnVerify)?.alpha = 1f
            }else{
                containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnVerify)?.isEnabled  = false
                containerView?.findViewById<AppCompatButton>(R.id.accountDeactivation_btnVerify)?.alpha = 0.7f
            }

    }

    // Decimal digits of a positive number, least significant first
    fun digits(number: Int): List<Int> = number.takeIf { it > 0 }?.let { listOf(it % 10) + digits(it / 10) } ?: listOf()


}
