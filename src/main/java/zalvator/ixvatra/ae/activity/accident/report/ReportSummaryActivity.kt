/*
 * Shows a summary of a two-vehicle accident report and submits it to the server. The details and
 * photos for each vehicle are read from the Paper key-value store under the faulty and non-faulty
 * keys. The two detail maps feed a tabbed pager, and on submit they are sent again as one
 * multipart request together with the merged photos and the accident info from generateAccInfo. A
 * "success" status stores the response and feedback flags and then moves on to
 * AccidentPayActivity.
 */
package zalvator.ixvatra.ae.activity.accident.report

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.BaseActivity
import zalvator.ixvatra.ae.activity.accident.AccidentPayActivity
import zalvator.ixvatra.ae.adapters.SummaryViewPagerAdapter
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.model.accident.AccidentSubmitRespModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.paperdb.Paper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class ReportSummaryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_summary)
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the vehicle list in a fixed order, faulty vehicle first and non-faulty second, so the
     * pager's pages follow that order. A missing Paper key yields an empty map rather than null.
     */
    private fun initViews() {
        val backButton: ImageButton = findViewById(R.id.back_button)
        backButton.setOnClickListener { view: View? ->
            onBackPressed()
        }
        val btnSubmit: AppCompatButton? = findViewById(R.id.summary_btnSubmit)
        btnSubmit?.setOnClickListener { view ->
            submitToServer()
        }

        val vehicle1Data = Paper.book().read("SELECTED_FAULTY_VEHICLE_DETAILS", HashMap<String, String>())
        val vehicle2Data = Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_DETAILS", HashMap<String, String>())
        val vehicleList: ArrayList<HashMap<String, String>> = ArrayList()
        vehicleList.add(vehicle1Data)
        vehicleList.add(vehicle2Data)
        val vpAdapter = SummaryViewPagerAdapter(this@ReportSummaryActivity, supportFragmentManager, vehicleList)
        val viewPager: ViewPager? = findViewById(R.id.summaryViewPager)
        viewPager?.adapter = vpAdapter

        val tabLayout: TabLayout? = findViewById(R.id.summary_tabs)
        // The tabs are built from the pager's adapter, so they must be set up after the adapter is
        // assigned above.
        tabLayout?.setupWithViewPager(findViewById(R.id.summaryViewPager))
    }

    /**
     * Reads Paper again instead of using the pager's data, so the request reflects the store's
     * contents at the moment of the tap.
     */
    private fun submitToServer() {
        val vehicle1Data = Paper.book().read("SELECTED_FAULTY_VEHICLE_DETAILS", HashMap<String, String>())
        val vehicle2Data = Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_DETAILS", HashMap<String, String>())
        val vehicleList: ArrayList<HashMap<String, String>> = ArrayList()
        vehicleList.add(vehicle1Data)
        vehicleList.add(vehicle2Data)

        val vehicle1Images = Paper.book().read("SELECTED_FAULTY_VEHICLE_PHOTO", HashMap<String, CaptureImageModel>())
        val vehicle2Images = Paper.book().read("SELECTED_NON_FAULTY_VEHICLE_PHOTO", HashMap<String, CaptureImageModel>())
        val allImages = HashMap<String, CaptureImageModel>()
        allImages.putAll(vehicle1Images)
        // Both photo maps share one key space, so a key present in both maps keeps only the
        // non-faulty vehicle's photo. For example, if both hold "front", only one "front" image is
        // uploaded.
        allImages.putAll(vehicle2Images)
        val accidentInfo = generateAccInfo()
        val imageParts = ArrayList<MultipartBody.Part>()

        // Saves the merged photo map under the unknown-vehicle key before the upload starts.
        Paper.book().write("SELECTED_UNKNOWN_VEHICLE_IMAGES", allImages)
        // Upload order follows HashMap iteration order, so the order of the parts is not defined.
        for (i in allImages.values.indices) {
            val file = File(ArrayList(allImages.values)[i].path)
            // Each photo is read from its stored path and sent as an "images[]" form part named
            // after the file.
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val part = MultipartBody.Part.createFormData("images[]", file.name, requestBody)
            imageParts.add(part)
        }

        // A missing token or session id is sent as an empty string, not left out.
        val requestToken = createPartFromString(Paper.book().read("REQUEST_TOKEN", "") as String)
        val userToken = createPartFromString(Paper.book().read("USER_TOKEN", "") as String)
        val sessionId = createPartFromString(Paper.book().read("SESSION_ID", "") as String)
        val otherInfo = createPartFromString(JSONObject(accidentInfo as Map<*, *>).toString())
        val isPayNow = createPartFromString("1")
        // Serialises the two vehicle maps, faulty first, into a JSON array sent as the "jsonFile"
        // part.
        val vehicleInfo = createPartFromString(JSONArray(vehicleList as MutableCollection<Any?>).toString())
        val claimSaveParts = HashMap<String, RequestBody>()
        claimSaveParts["apiToken"] = requestToken
        claimSaveParts["userToken"] = userToken
        claimSaveParts["sessionId"] = sessionId
        claimSaveParts["jsonFile"] = vehicleInfo
        claimSaveParts["otherInfo"] = otherInfo
        claimSaveParts["isPayNow"] = isPayNow

        val call = RetroInstance.getApiService().saveAccidentDetails(claimSaveParts, imageParts)
        // The result is delivered asynchronously through RequestHandler, which wraps this listener
        // along with the activity.
        call.enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T : Any?> onSuccess(response: Response<T>?) {
                val possibleJson = response?.body()
                // The body's toString output is parsed again by Gson into the response model.
                val detailsResponseModel = Gson().fromJson(possibleJson.toString(), AccidentSubmitRespModel::class.java)
                if (detailsResponseModel.status == "success") {
                    // Stores the whole response and the returned accidentNo as the feedback
                    // reference before leaving this screen.
                    Paper.book().write("ACC_SUBMIT_RESPONSE", detailsResponseModel)
                    Paper.book().write("PAYMENT_PAGE_TYPE", "1")
                    Paper.book().write("FEEDBACK_PENDING", "1")
                    Paper.book().write("FEEDBACK_SELECTED_SERVICE", "2")
                    Paper.book().write("FEEDBACK_SELECTED_REFERENCE", detailsResponseModel.accidentNo)

                    AppUtilities.setContext(this@ReportSummaryActivity)
                    AppUtilities.redirectActivity(AccidentPayActivity::class.java)
                    // Finishing removes this screen from the back stack, so Back from the payment
                    // screen does not return here.
                    finish()
                } else if (detailsResponseModel.status == "error") {
                    val baseView = findViewById<ConstraintLayout>(R.id.base_view)
                    // An "error" status shows the server's own errorMessage. Any other status
                    // falls through to a generic message.
                    Snackbar.make(baseView, detailsResponseModel.errorMessage, Snackbar.LENGTH_SHORT).show()
                } else {
                    val baseView = findViewById<ConstraintLayout>(R.id.base_view)
                    Snackbar.make(baseView, resources.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String?) {
                // Every transport failure shows the same fixed dialog, whatever the error text.
                Dialogs.singleButtonDialog(this@ReportSummaryActivity, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null)
            }
        }, this@ReportSummaryActivity, true))
    }

    /**
     * Every value is a string because the map is later turned into the JSON "otherInfo" part. Only
     * "agreed" and the location fields depend on stored data.
     */
    private fun generateAccInfo() : HashMap<String, String> {
        val accidentInfo: HashMap<String, String> = HashMap()
        accidentInfo["invlovedVehicle"] = "2"
        // Gives "1" only when the stored value is exactly "known". A missing key falls back to
        // "unknown" and so gives "0".
        accidentInfo["agreed"] = if (Paper.book().read("SELECTED_FAULTY_AGREE", "unknown") as String? == "known") "1" else "0"
        // When no location has been stored, fixed default coordinate strings are used.
        accidentInfo["latitude"] = Paper.book().read("latitude", "25.3756")
        accidentInfo["longitude"] = Paper.book().read("longitude", "55.4566")
        accidentInfo["address"] = Paper.book().read("ACCIDENT_ADDRESS", "")
        accidentInfo["accCauseId"] = "0"
        accidentInfo["accidentCause"] = ""
        accidentInfo["injuryType"] = "0"
        accidentInfo["accidentType"] = "1"
        return accidentInfo
    }
}
