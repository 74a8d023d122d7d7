/*
 * Screen where the user enters a report reference number and opens the matching report in the
 * browser. The get-report button rejects an empty field with an inline error; otherwise it fires
 * an ACTION_VIEW intent whose URL holds the typed value. checkReferenceNumber instead posts stored
 * tokens and the same field through Retrofit and, for an approved result, caches the details in
 * Paper and opens ReportDetailsActivity.
 */
package zalvator.ixvatra.ae.activity.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.model.report.CheckReportRespModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson

import io.paperdb.Paper

import retrofit2.Response

class CheckReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_report)
        initViews()
    }

    private fun initViews() {
        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }

        findViewById<AppCompatButton>(R.id.checkReport_btnGetReport).setOnClickListener {
            // Only a zero-length entry is rejected, so spaces alone still pass.
            if (findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo).text.toString().length == 0) {
                findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo).error = getString(R.string.please_enter_ref_no)
                return@setOnClickListener
            }
            val value = findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo).text.toString()
            // The entered value forms the path segment just before the trailing app segment, and
            // the system picks the activity that handles the link.
            val intent=Intent(Intent.ACTION_VIEW, Uri.parse("https://acu.reportportal.example/LookUp/fromReportingLogin/$value/app"))
            startActivity(intent)
        }
    }

    //Check Reference Number
    private fun checkReferenceNumber() {
        val map = HashMap<String, Any>()
        // Each value falls back to an empty string when Paper has nothing stored under that key.
        map["apiToken"] = Paper.book().read("REQUEST_TOKEN", "")
        map["userToken"] = Paper.book().read("USER_TOKEN", "")
        map["sessionId"] = Paper.book().read("SESSION_ID", "")
        map["referenceNumber"] = findViewById<AppCompatEditText>(R.id.checkReport_etPlateNo).text.toString()

        map["deviceType"] = "Android"

        RetroInstance.getApiService().checkReferenceNumber(map)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any> onSuccess(response: Response<T>?) {
                    val responseData = response?.body()
                    // The body is converted to a string and parsed again with Gson to map it onto
                    // CheckReportRespModel.
                    val resp = Gson().fromJson(
                        responseData.toString(),
                        CheckReportRespModel::class.java
                    )
                    // There are three outcomes. A valid, approved result opens the details screen,
                    // and a valid result that is not approved reveals the inline error text.
                    // Anything else shows a not-found message on the base view.
                    if (resp.status == "valid") {
                        if (resp.data.isApproved == 1){
                            // Written under SELECTED_REPORT_DETAILS before the redirect starts the
                            // next screen.
                            Paper.book().write("SELECTED_REPORT_DETAILS", resp.data)
                            // AppUtilities is pointed at this activity before redirectActivity is
                            // called.
                            AppUtilities.setContext(this@CheckReportActivity)
                            AppUtilities.redirectActivity(
                                ReportDetailsActivity::class.java
                            )
                        }else findViewById<AppCompatTextView>(R.id.report_error_tv).visibility =
                            View.VISIBLE
                    } else createError(
                        findViewById<ConstraintLayout>(R.id.base_view),
                        getString(R.string.please_enter_not_found)
                    )
                }

                override fun onError(error: String?) {
                    createError(findViewById<ConstraintLayout>(R.id.base_view), error)
                }
            }, this, false))
    }
}
