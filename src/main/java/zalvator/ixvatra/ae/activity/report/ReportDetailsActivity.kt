/*
 * Shows a report in a WebView and offers pay-now, pay-later and back actions. The report is looked
 * up by the reference number stored in Paper under SELECTED_REPORT_REFERENCE_NUMBER. onCreate
 * configures the WebView, attaches a client that keeps navigation inside the view and toggles the
 * progress dialog, loads the lookup page, and then wires the buttons through initViews. Pay-now
 * opens a PaymentDialogFragment with the report's link and registers this activity as its dismiss
 * listener. Both dismissal and pay-later return to ContainerActivity and finish this screen.
 */
package zalvator.ixvatra.ae.activity.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.fragments.PaymentDialogFragment
import zalvator.ixvatra.ae.fragments.SetOnPaymentDismissListener
import zalvator.ixvatra.ae.model.accident.AccidentSubmitRespModel
import zalvator.ixvatra.ae.model.report.CheckReportDataModel

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import io.paperdb.Paper

class ReportDetailsActivity : BaseActivity(), SetOnPaymentDismissListener {
    /**
     * Report record behind pay-now and the summary fields; while it is null the pay-now click
     * returns early and populateData leaves every field untouched.
     */
    var data: CheckReportDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_details)

        // Read before the WebView is set up because the lookup URL loaded at the end of onCreate
        // embeds it as a path segment.
        val reportReferenceNumber = Paper.book().read("SELECTED_REPORT_REFERENCE_NUMBER", "")

        findViewById<WebView>(R.id.web_view).settings.allowFileAccess = false
        findViewById<WebView>(R.id.web_view).settings.allowContentAccess = true

        // JavaScript, DOM storage and the database are enabled for the lookup page, while cross
        // access from file URLs stays off, in line with the file-access setting above.
        findViewById<WebView>(R.id.web_view)?.apply {
            settings?.cacheMode = WebSettings.LOAD_DEFAULT
            settings?.databaseEnabled = true
            settings?.domStorageEnabled = true
            settings?.javaScriptEnabled = true
            settings?.mediaPlaybackRequiresUserGesture = false
            settings?.allowFileAccessFromFileURLs = false
            settings?.allowUniversalAccessFromFileURLs = false
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isLongClickable = false
        }

        findViewById<WebView>(R.id.web_view).isVerticalScrollBarEnabled = true

        // flush writes the cookie store's in-memory cookies to persistent storage before the
        // lookup page is requested.
        CookieManager.getInstance().flush()
        CookieManager.getInstance()
            .getCookie("https://accident-portal.example/")

        findViewById<WebView>(R.id.web_view)
            .webViewClient = object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView; a null url is turned into the text "null" by toString.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url.toString())
                return true
            }

            // Every page start, including pages reached through shouldOverrideUrlLoading, shows
            // the progress dialog, and onPageFinished hides it again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showProgressDialog(this@ReportDetailsActivity)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideProgressDialog()
                super.onPageFinished(view, url)
            }
        }
        findViewById<WebView>(R.id.web_view)
            .loadUrl("https://accident-portal.example/LookUp/fromReportingLogin/$reportReferenceNumber/app")

        initViews()
    }

    /**
     * Copies the report's fields into the summary TextViews. The liability line shows yes only
     * when aIsLiable is exactly "1"; any other value, null included, shows no.
     */
    private fun populateData() {
        data?.let {
            findViewById<TextView>(R.id.accident_number_tv).text = it.accidentNumber

            findViewById<TextView>(R.id.summeryDob).text = it.dob
            findViewById<TextView>(R.id.summeryEmailId).text = it.email
            findViewById<TextView>(R.id.summeryOwnerName).text = it.ownerTcfEnglishName
            findViewById<TextView>(R.id.summeryGenderr).text = it.gender

            findViewById<TextView>(R.id.summeryLicenseNumber).text = it.licenseNumber
            findViewById<TextView>(R.id.summeryDriverName).text = it.driverEnglishName
            findViewById<TextView>(R.id.summerySourceL).text = it.licenseSourceName
            findViewById<TextView>(R.id.summeryMobileNumber).text = it.mobileNumber
            findViewById<TextView>(R.id.summeryNationality).text = it.nationalityName
            findViewById<TextView>(R.id.summeryPlateCodeCategory).text = it.trfPlateCombinationIdName
            findViewById<TextView>(R.id.summeryPlateNumber).text = it.plateNumber

            findViewById<TextView>(R.id.summerySource).text = it.sourceCodeName


            findViewById<TextView>(R.id.summeryIsLiable).text = if (it.aIsLiable == "1") {
                getString(R.string.yes)
            } else {
                getString(R.string.no)
            }
            findViewById<TextView>(R.id.summeryInsuName).text = it.insuranceCompanyName
            findViewById<TextView>(R.id.summeryInsuranceNumber).text = it.insurancePolicyNo
            findViewById<TextView>(R.id.summeryInsuType).text =
                it.insuranceKindEnglishDesc
            findViewById<TextView>(R.id.summeryExpirydate).text = it.insuranceExpiryDate
            findViewById<TextView>(R.id.summeryDob).text = it.dob
        }
    }

    private fun initViews() {
        // The click does nothing until data is set.
        findViewById<AppCompatButton>(R.id.pay_now_button).setOnClickListener {
            val reportData = data ?: return@setOnClickListener
            val response: AccidentSubmitRespModel = Paper.book().read("ACC_SUBMIT_RESPONSE")
            val paymentDialog = PaymentDialogFragment()
            // The dialog gets the report's payment-or-report link and calls onPaymentDialogDismiss
            // on this activity when it closes.
            paymentDialog.setPaymentUrl(reportData.linkForPaymentOrReport)
            paymentDialog.setSetOnPaymentDismissListener(this)
            paymentDialog.show(supportFragmentManager, "PaymentDialog")
        }

        findViewById<AppCompatButton>(R.id.pay_later_button).setOnClickListener {
            val intent = Intent(this, ContainerActivity::class.java)
            // CLEAR_TOP with NEW_TASK clears any activities above an existing ContainerActivity,
            // and finish removes this screen, so back does not come here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Takes no arguments, so every dismissal of the payment dialog leads to the same navigation as
     * pay-later, whatever happened inside the dialog.
     */
    override fun onPaymentDialogDismiss() {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
