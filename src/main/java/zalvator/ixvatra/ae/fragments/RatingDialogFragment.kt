/*
 * Bottom-anchored, non-cancelable dialog where the user rates ease of use, presentation and
 * performance on three RatingBars and may write a review. Every bar change drives one shared
 * smiley view, and one second after the view exists all bars and the smiley are reset to 1. Submit
 * asks for confirmation, and only the positive answer posts the ratings, the review text and the
 * stored session id. A "valid" status shows a success message whose OK closes this dialog, while
 * any other outcome shows a message and leaves it open.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.Dialogs
import zalvator.ixvatra.ae.helper.Logger
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import io.paperdb.Paper
import kotlinx.android.synthetic.main.rating_fragment.view.*
import org.json.JSONObject
import retrofit2.Response

/**
 * A new instance for each show, so the system can rebuild it after a recreation.
 */
class RatingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScrrenDailogWithBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containView = inflater.inflate(R.layout.rating_fragment, container, false)
        Logger.showErrorLog("Rating Dialog On Create")

        initListener(containView)

        return containView
    }

    /**
     * All three bars feed the same smiley, so it shows whichever bar changed last, not a combined
     * value: presentation 4 then performance 2 leaves the smiley at 2.
     */
    private fun initListener(view: View) {
        view.rate_easyToUSe.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                view.smiley_view.setSmiley(rating)
            }

        view.rate_presentation.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                view.smiley_view.setSmiley(rating)
            }

        view.rate_performance.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                view.smiley_view.setSmiley(rating)
            }

        view.rate_submit.setOnClickListener {
            // The negative button does nothing, so the form stays open with its values intact.
            Dialogs.showTwoButtonDialog(context!!, R.string.confirm, R.string.yes, R.string.no,
                    R.drawable.alert_red, object : Dialogs.Companion.PositiveNegativeClickListener {
                        override fun onPositiveButtonClick() {
                            goForSubmission(view)
                        }

                        override fun onNegativeButtonClick() {

                        }
                    })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After 1000 ms on the main thread, every bar and the smiley become 1, overwriting any
        // change made during that second.
        Handler().postDelayed(Runnable {

            view.rate_presentation.rating = 1f
            view.smiley_view.setSmiley(1f)
            view.rate_performance.rating = 1f
            view.rate_easyToUSe.rating = 1f

        }, 1000)
    }

    private fun goForSubmission(view: View) {
        // Ratings are sent through Float.toString, so 3.5 goes as "3.5" and a whole 4 as "4.0".
        val hashMap = HashMap<String, String>()
        hashMap["appApi"] = "YOUR_APP_API_KEY"
        hashMap["sessionId"] = Paper.book().read("SESSION_ID", "")
        hashMap["customerReview"] = view.rate_etReview_box.text.toString()
        hashMap["easyOfUse"] = view.rate_easyToUSe.rating.toString()
        hashMap["performance"] = view.rate_performance.rating.toString()
        hashMap["presentation"] = view.rate_presentation.rating.toString()

        RetroInstance.getApiService().addReview(hashMap).enqueue(RequestHandler(object : SetOnResponseListener {
            override fun <T> onSuccess(response: Response<T>?) {
                val responseMessage = "${response!!.body()}"
                val jsonObject = JSONObject(responseMessage)

                // Only the exact status string "valid" counts as success, and a missing status key
                // makes get throw a JSONException.
                if (jsonObject["status"] == "valid") {
                    Dialogs.singleButtonDialog(context!!, R.string.succesfullySubmitted,
                            R.string.ok, R.drawable.alert_red, object : Dialogs.Companion.CustomDialogCallback {
                        override fun onOkClick() {
                            // This OK is the only path that closes the dialog, since
                            // onActivityCreated makes it non-cancelable.
                            dialog!!.dismiss()

                        }

                    })
                } else {
                    Dialogs.singleButtonDialog(context!!, jsonObject.getString("errorMessage"),
                            R.string.ok, R.drawable.alert_red, null)
                }
            }

            override fun onError(error: String?) {
                Dialogs.singleButtonDialog(context!!, R.string.something_went_wrong,
                        R.string.ok, R.drawable.alert_red, null)
            }
        }, context))
    }

    override fun onResume() {
        super.onResume()
        // Each resume reapplies full display width and display height less 300 pixels, anchored at
        // the bottom, so a 1080 x 1920 display gives a 1080 x 1620 dialog.
        val window = dialog!!.window


        val size = Point()

        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width = size.x
        val height = size.y
        window?.setLayout(width, height - 300)
        window?.setBackgroundDrawableResource(R.drawable.app_edit_text_back_white)
        window?.setGravity(Gravity.BOTTOM)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogFragmentBottomSheetAnimation
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.app_edit_text_back_white)
        // Back presses and outside touches no longer dismiss the dialog.
        dialog!!.setCancelable(false)
    }
}
