/*
 * Looks up accident details by a reference number, shows them, and then either opens a payment
 * dialog or the report link, depending on the payment status the server returned. onCreateView
 * inflates the layout once and caches it in containerView, and onViewCreated wires the two
 * buttons. The first button checks the input field and calls requestForReport. That method
 * enqueues a Retrofit call whose success callback stores accidentModel and fills the result views.
 * The second button reads that stored model, so it acts on whatever the most recent successful
 * response held.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.model.AccidentDetailsBaseModel
import zalvator.ixvatra.ae.model.AccidentModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import io.paperdb.Paper

import java.util.Objects

import retrofit2.Response

class CheckReportFragment : Fragment(), SetOnPaymentDismissListener {
    /**
     * Replaced by every successful response in requestForReport, even when its status is not
     * "valid", and read later by the pay-or-report button handler.
     */
    var accidentModel: AccidentModel? = null
    /**
     * Holds the inflated layout across onCreateView calls, so when the fragment's view is
     * recreated the same view object, with any text it already shows, is returned again.
     */
    var containerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        if (containerView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            containerView = inflater.inflate(R.layout.check_report, container, false)
        }
        val checkReportIsLiable = containerView?.findViewById<TextView>(R.id.checkReport_IsLiable)
        // Runs on every onCreateView, including when the cached view is reused, so this label is
        // always hidden when the view is handed back.
        checkReportIsLiable?.visibility = View.GONE

        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val checkReportBtnGetReport = containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnGetReport)
        checkReportBtnGetReport?.setOnClickListener(View.OnClickListener {

            val checkReportEtPlateNo = containerView?.findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo)
            // Only an empty field is rejected: a value made only of spaces passes and is sent as
            // the reference number.
            if (checkReportEtPlateNo?.text.toString().isEmpty()) {
                // The snackbar is anchored to the fragment's root view and the click returns
                // early, so no request is made.
                Snackbar.make(view, getString(R.string.putAccidentNumber), Snackbar.LENGTH_LONG).show()
                return@OnClickListener
            }

            //request for a report...
            requestForReport()
        })

        val checkReportBtnPayOrGetReport = containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)
        checkReportBtnPayOrGetReport?.setOnClickListener(View.OnClickListener {
            // Dispatches on paymentStatus: "0" opens the in-app payment dialog, "1" opens the link
            // externally, and any other status does nothing here, matching the disabled button
            // state set in requestForReport.
            if (accidentModel?.linkForPaymentOrReport?.isNotEmpty()!!) {
                if (Objects.equals(accidentModel?.paymentStatus, "0")) {
                    val paymentDialog = PaymentDialogFragment()
                    paymentDialog.setPaymentUrl(accidentModel?.linkForPaymentOrReport!!)
                    // Registers this fragment so the dialog can report its dismissal through
                    // onPaymentDialogDismiss.
                    paymentDialog.setSetOnPaymentDismissListener(this)
                    Logger.showErrorLog("URL" + accidentModel?.linkForPaymentOrReport!!)
                    // childFragmentManager ties the dialog to this fragment's lifecycle rather
                    // than the activity's.
                    paymentDialog.show(childFragmentManager, "PaymentDialog")
                } else if (Objects.equals(accidentModel?.paymentStatus, "1")) {
                    // ACTION_VIEW with the parsed link lets the system choose an app, typically a
                    // browser, to open the report.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(accidentModel?.linkForPaymentOrReport!!))
                    startActivity(browserIntent)
                }
            }
        })

    }

    private fun requestForReport() {
        val hashMap = HashMap<String, String>()
        hashMap["appApi"] = "YOUR_APP_API_KEY"
        // The session id is read from Paper storage under SESSION_ID, with an empty string as the
        // default when nothing is stored.
        hashMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        val referenceNumber = containerView?.findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo)
        // Reads the same field that the get-report button checked, so the text sent is the text
        // that passed the empty check.
        hashMap["referenceNumber"] = referenceNumber?.text.toString()

        // The call runs asynchronously. RequestHandler receives the listener and context and
        // forwards the result to onSuccess or onError.
        val call = RetroInstance.apiService.getAccidentDetails(hashMap)
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val body = response?.body() as AccidentDetailsBaseModel
                // Stored before the status check, so even a non-valid response overwrites the
                // model from an earlier lookup.
                this@CheckReportFragment.accidentModel = body.data

                // Only a "valid" status fills the detail views. Any other status, including null,
                // takes the no-result branch.
                if (Objects.equals(body.status, "valid")) {
                    containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.VISIBLE
                    containerView?.findViewById<TextView>(R.id.checkReport_EmailId)?.text = accidentModel?.email
                    containerView?.findViewById<TextView>(R.id.checkReport_OwnerName)?.text = accidentModel?.ownerTcfEnglishName
                    containerView?.findViewById<TextView>(R.id.checkReport_Genderr)?.text = accidentModel?.gender
                    containerView?.findViewById<TextView>(R.id.checkReport_LicenseNumber)?.text = accidentModel?.licenseNumber
                    containerView?.findViewById<TextView>(R.id.checkReport_DriverName)?.text = accidentModel?.driverEnglishName
                    containerView?.findViewById<TextView>(R.id.checkReport_SourceL)?.text = accidentModel?.licenseSourceName
                    containerView?.findViewById<TextView>(R.id.checkReport_MobileNumber)?.text = accidentModel?.mobileNumber
                    containerView?.findViewById<TextView>(R.id.checkReport_Nationality)?.text = accidentModel?.nationalityName
                    containerView?.findViewById<TextView>(R.id.checkReport_PlateCodeCategory)?.text = accidentModel?.trfPlateCombinationIdName
                    containerView?.findViewById<TextView>(R.id.checkReport_PlateNumber)?.text = accidentModel?.plateNumber
                    containerView?.findViewById<TextView>(R.id.checkReport_Source)?.text = accidentModel?.sourceCodeName
                    containerView?.findViewById<TextView>(R.id.checkReport_InsuName)?.text = accidentModel?.insuranceCompanyName
                    containerView?.findViewById<TextView>(R.id.checkReport_InsuranceNumber)?.text = accidentModel?.insurancePolicyNo
                    containerView?.findViewById<TextView>(R.id.checkReport_InsuType)?.text = accidentModel?.insuranceKindEnglishDesc
                    containerView?.findViewById<TextView>(R.id.checkReport_Expirydate)?.text = accidentModel?.insuranceExpiryDate
                    containerView?.findViewById<TextView>(R.id.checkReport_Dob)?.text = accidentModel?.dob

                    // Sets the action button from paymentStatus. For example, "0" enables it with
                    // the pay label, "1" enables it with the get-report label, and "2" shows the
                    // details with the button disabled and the not-approved label.
                    if (Objects.equals(accidentModel?.paymentStatus, "0")) {
                        containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.VISIBLE
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.isEnabled = true
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.text = getString(R.string.pay)
                    } else if (Objects.equals(accidentModel?.paymentStatus, "1")) {
                        containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.VISIBLE
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.isEnabled = true
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.text = getString(R.string.getReport)
                    } else if (Objects.equals(accidentModel?.paymentStatus, "2")) {
                        containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.VISIBLE
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.isEnabled = false
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.text = getString(R.string.notApproved)
                    } else {
                        // Any other paymentStatus, including null, hides the whole detail section
                        // and disables the button, even though the fields above were already
                        // filled.
                        containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.GONE
                        containerView?.findViewById<AppCompatButton>(R.id.checkReport_btnPayOrGetReport)?.isEnabled = false
                    }
                } else {
                    // No dialog is shown if the response arrives after the fragment has been
                    // detached.
                    context?.let { Dialogs.singleButtonDialog(it, R.string.no_result, R.string.ok, R.drawable.alert_red, null) }
                    // Hides the result section so details from a previous successful lookup are
                    // not left on screen beside the no-result dialog.
                    containerView?.findViewById<LinearLayout>(R.id.checkReport_llSecondaryParent)?.visibility = View.GONE
                }
            }

            // On failure only a generic dialog is shown. accidentModel and the views keep whatever
            // the last successful response set, and no dialog appears if the fragment has no
            // context.
            override fun onError(error: String) {
                context?.let { Dialogs.singleButtonDialog(it, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null) }
            }
        }, context))

    }

    override fun onPaymentDialogDismiss() {

    }
}
