/*
 * Fetches mission, vision and about-us text from the remote API and shows it as formatted HTML in
 * one TextView. The layout is inflated once and kept in containView. Each onCreateView call starts
 * a new request through getAboutUs. The response callback fills the TextView from the JSON body
 * when status is "valid"; otherwise, and on error, it shows the something-went-wrong string.
 */
package zalvator.ixvatra.ae.fragments

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.json.JSONObject

import retrofit2.Response

class AboutUsFragment : BaseFragment() {

    /**
     * Cached root view, kept across onCreateView calls so the response callbacks can still find
     * the TextView after the request returns.
     */
    private var containView: View? = null
    private val data: HashMap<String, String> = HashMap()

    private val nextFragment = FragmentAccidentCause()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (containView == null)
            containView = inflater.inflate(R.layout.about_us_fragment, container, false)
        // Runs on every view creation, so coming back to this fragment sends another request and
        // overwrites the text.
        getAboutUs()
        return containView
    }


    /**
     * Builds the request parameters and hides the keyboard, then enqueues getMissionAndVision
     * asynchronously; RequestHandler takes the listener and the context and calls onSuccess or
     * onError.
     */
    private fun getAboutUs() {
        val hashMap = HashMap<String, String>()
        hashMap["appApi"] = "YOUR_APP_API_KEY"
        AppUtilities.hideKeyboard(activity)
        RetroInstance.getApiService()
            .getMissionAndVision(hashMap)
            .enqueue(RequestHandler(object : SetOnResponseListener {
                override fun <T : Any?> onSuccess(response: Response<T>?) {
                    // The response can arrive after the fragment is detached; returning early
                    // avoids context!! and getString on a detached fragment, which would throw.
                    if (!isAdded) return
                    // The body is turned into text and parsed again as JSON; a body whose text is
                    // not a JSON object, such as a null body printed as "null", makes JSONObject
                    // throw here.
                    val jObject = JSONObject(response?.body().toString())

                    // get throws if "status" is missing; any value other than the string "valid"
                    // shows the error text.
                    if (jObject.get("status") == "valid") {
                        // The fromHtml overload with a mode flag exists only from API 24 (N), so
                        // older devices use the one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            containView?.findViewById<TextView>(R.id.aboutUs_tv)?.let {
                                // Each get throws JSONException when its key is absent, so all
                                // five keys must be in the response.
                                val mission_header = jObject.get("mission_header").toString()
                                val mission = jObject.get("mission").toString()
                                val vision_header = jObject.get("vision_header").toString()
                                val vision = jObject.get("vision").toString()
                                // The third heading comes from the local string resource; the
                                // about-us body text comes from the "aboutus_header" key.
                                val we_are_redmed =
                                    context!!.resources.getString(R.string.AboutUs)
                                val aboutus = jObject.get("aboutus_header").toString()
                                // Lays out heading and paragraph pairs for mission, vision, then
                                // about-us; server values are inserted as they are, so any markup
                                // in them is rendered.
                                var usageTxt = (
                                        "<h2>" + mission_header + "</h2><br><p>\n"

                                                + mission + "</p><br><h2>" +
                                                vision_header + "</h2><br><p>\n"

                                                + vision + "</p><br><h2>" + we_are_redmed + "</h2><p><br>"
                                                + aboutus +
                                                "<p>")


                                // Compact mode separates block elements with single line breaks.
                                it.text = Html.fromHtml(
                                    usageTxt,
                                    Html.FROM_HTML_MODE_COMPACT
                                )

                            }

                        } else {


                            containView?.findViewById<TextView>(R.id.aboutUs_tv)?.let {
                                val mission_header = jObject.get("mission_header").toString()
                                val mission = jObject.get("mission").toString()
                                val vision_header = jObject.get("vision_header").toString()
                                val vision = jObject.get("vision").toString()
                                val we_are_redmed =
                                    context!!.resources.getString(R.string.AboutUs)
                                val aboutus = jObject.get("aboutus_header").toString()
                                // Same section layout as the branch above, with extra newlines
                                // before the vision heading.
                                var usageTxt = (
                                        "<h2>" + mission_header + "</h2><br><p>\n"

                                                + mission + "</p><br><h2>" +
                                                "\n\n" +
                                                vision_header + "</h2><br><p>\n"

                                                + vision + "</p><br><h2>" + we_are_redmed + "</h2><p><br>"
                                                + aboutus +
                                                "<p>")

                                it.text = Html.fromHtml(usageTxt)
                            }
                        }
                    } else {
                        // A status other than "valid" shows the generic error instead of partial
                        // content.
                        containView?.findViewById<TextView>(R.id.aboutUs_tv)?.let {
                            it.text = getString(R.string.something_went_wrong)
                        }
                    }
                }

                // Failures show the same generic message; the isAdded check guards getString as in
                // onSuccess.
                override fun onError(error: String) {
                    if (!isAdded) return
                    containView?.findViewById<TextView>(R.id.aboutUs_tv)?.let {
                        it.text = getString(R.string.something_went_wrong)
                    }
                }

            }, context))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
