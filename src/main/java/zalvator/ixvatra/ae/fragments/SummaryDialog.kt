/*
 * Fragment that shows the vehicle details stored in Paper under "vehicleDetails" as pager tabs
 * and, on submit, sends them as one multipart request. That request also carries the stored
 * combined data, the session id and one image part per captured photo. A "success" status opens
 * PaymentDialogFragment with the returned URL and registers this fragment as its dismiss listener.
 * When that dialog closes, the host ContainerActivity clears its back stack with rating. Error
 * statuses appear as Snackbars on the stored root view, and failed calls appear as a dialog.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.ContainerActivity
import zalvator.ixvatra.ae.adapters.SummaryViewPagerAdapter
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.model.CaptureImageModel
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import io.paperdb.Paper
import java.io.File
import kotlinx.android.synthetic.main.summary_dialog.view.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class SummaryDialog : androidx.fragment.app.Fragment(), SetOnPaymentDismissListener {
    /**
     * Kept so the response callback can anchor Snackbars. It is set in onCreateView, so that must
     * run before any submit.
     */
    private var containView: View? = null
    /**
     * Assumes the host activity is ContainerActivity, otherwise the cast throws
     * ClassCastException.
     */
    override fun onPaymentDialogDismiss() {
        (activity as ContainerActivity).clearBackStackWithRating()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        containView = inflater.inflate(R.layout.summary_dialog, container, false)
        containView?.summary_btnSubmit?.setOnClickListener {
            submitToServer()
        }


        // Paper returns the empty default when the key is absent, so the adapter never gets null.
        val vehicleDetailsList = Paper.book().read<ArrayList<HashMap<String, String>>>("vehicleDetails", ArrayList())

        val summaryTabAdapter = SummaryViewPagerAdapter(context!!, childFragmentManager, vehicleDetailsList)
        containView?.summaryViewPager?.adapter = summaryTabAdapter
        containView?.summary_tabs?.setupWithViewPager(containView?.summaryViewPager)

        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun submitToServer() {
        // With all three keys absent, the request goes out with empty JSON texts and no image
        // parts.
        val allCombinedMainData = Paper.book().read<HashMap<*, *>>("allCombinedData", HashMap<Any, Any>())
        val vehicleDetailsList = Paper.book().read<ArrayList<Any>>("vehicleDetails", ArrayList())
        val vehiclePhotoDetails = Paper.book().read<HashMap<*, *>>("vehicle_photo_details", HashMap<Any, Any>())

        val vehicleAllImages = ArrayList<MultipartBody.Part>()

        // Every value must be a CaptureImageModel whose path names a file, or the cast throws.
        // Each one becomes an "images[]" part named after the file, while map keys are ignored.
        for (imgIteration in 0 until vehiclePhotoDetails.size) {
            val captureImageModel = ArrayList(vehiclePhotoDetails.values)[imgIteration]

            captureImageModel as CaptureImageModel
            val imagePath = File(captureImageModel.path)
            val requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath)
            val body = MultipartBody.Part.createFormData("images[]", imagePath.name, requestFile)

            vehicleAllImages.add(body)
        }

        val imagesRequestFile = createPartFromString(Paper.book().read<String>("SESSION_ID", ""))
        // The combined map becomes a JSON object text and the vehicle list a JSON array text, each
        // sent as a plain form field.
        val requestJsonFile = createPartFromString(JSONObject(allCombinedMainData as Map<*, *>).toString())
        val imagesAppApiFile = createPartFromString("YOUR_APP_API_KEY")

        val vehicleDetailsAsJson = JSONArray(vehicleDetailsList).toString()
        val vehicleDetailsRequest = createPartFromString(vehicleDetailsAsJson)

        val bod = HashMap<String, RequestBody>()
        bod["sessionId"] = imagesRequestFile
        bod["appApi"] = imagesAppApiFile
        bod["otherInfo"] = requestJsonFile
        bod["jsonFile"] = vehicleDetailsRequest

        RetroInstance.getApiService().submitData(bod, vehicleAllImages).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val responseBody = "${response!!.body()}"

                val responseData = JSONObject(responseBody)
                // getString throws a JSONException if status is absent. Any status other than
                // success or error falls to the generic Snackbar.
                if (responseData.getString("status") == "success") {
                    var paymentUrl = responseData.getString("paymentUrl")
                    // Every dollar sign is stripped from the URL before the payment dialog loads
                    // it.
                    paymentUrl = paymentUrl.replace("$", "")

                    val paymentDialog = PaymentDialogFragment()
                    paymentDialog.setPaymentUrl(paymentUrl)
                    // This registration is what routes the payment dialog's dismissal back to
                    // onPaymentDialogDismiss.
                    paymentDialog.setSetOnPaymentDismissListener(this@SummaryDialog)
                    paymentDialog.show(childFragmentManager, "PaymentDialog")
                } else if (responseData.getString("status") == "error") {
                    Snackbar.make(containView!!, responseData.getString("errorMessage"), Snackbar.LENGTH_SHORT).show()
                } else {
                    Snackbar.make(containView!!, resources.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String?) {
                // Nothing is shown if the fragment has lost its context by the time the call
                // fails.
                context?.let { Dialogs.singleButtonDialog(it, R.string.something_went_wrong, R.string.ok, R.drawable.alert_red, null) }
            }
        }, context))
    }

    /**
     * Wraps each text field in a body typed multipart/form-data holding the string as is.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {

        return RequestBody.create(
                MultipartBody.FORM, descriptionString)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.setLogTag("Summary")
        Logger.showErrorLog("OnDestroy")
    }
}
