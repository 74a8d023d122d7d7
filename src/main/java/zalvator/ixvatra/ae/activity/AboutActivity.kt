/*
 * Shows the mission, vision and about text from the server on one screen. onCreate sets the
 * layout, starts the request, then wires the back button. The request is asynchronous, so its
 * callback fills aboutUs_tv only after the views exist. A valid reply is built into one HTML
 * string and rendered. Any other status, or a request error, shows the generic failure message
 * instead.
 */
package zalvator.ixvatra.ae.activity

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.helper.AppUtilities
import zalvator.ixvatra.ae.retrofit.RequestHandler
import zalvator.ixvatra.ae.retrofit.RetroInstance
import zalvator.ixvatra.ae.retrofit.SetOnResponseListener

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import java.util.HashMap

import org.json.JSONObject

import retrofit2.Response

class AboutActivity() : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_about)

		getAboutUs()
		initViews()
	}

	private fun initViews() {
		val back_button = findViewById<ImageButton>(R.id.back_button)
		back_button.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })

	}

	private fun getAboutUs() {
		val hashMap: MutableMap<String, String> = HashMap<String, String>()

		// The request sends this appApi entry as its only parameter.
		hashMap["appApi"] = "YOUR_APP_API_KEY"

		AppUtilities.hideKeyboard(this)
		RetroInstance.getApiService().getMissionAndVision(hashMap)
			.enqueue(
				RequestHandler(object : SetOnResponseListener {

					override fun <T : Any?> onSuccess(response: Response<T?>?) {
						try {
							val obj = JSONObject(response?.body().toString())
							// Only the exact status "valid" counts as success. If the reply has no
							// status key, get throws JSONException.
							if (obj.get("status") == "valid") {
								// FROM_HTML_MODE_COMPACT needs API 24, so older devices use the
								// one-argument fromHtml. For example, a mission_header of "Our
								// Mission" becomes an h2 heading, followed by the mission text as
								// a paragraph, then the vision block and the about block.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
									findViewById<TextView>(R.id.aboutUs_tv)?.setText(
										Html.fromHtml(
											"<h2>" + obj.get("mission_header") + "</h2><br><p>\n" + obj.get(
												"mission"
											) + "</p><br><h2>" + obj.get("vision_header") + "</h2><br><p>\n" + obj.get(
												"vision"
											) + "</p><br><h2>" + resources.getString(R.string.AboutUs) + "</h2><p><br>" + obj.get(
												"aboutus_header"
											) + "<p>",
											Html.FROM_HTML_MODE_COMPACT
										)
									)
								} else {
									findViewById<TextView>(R.id.aboutUs_tv)?.setText(
										Html.fromHtml(
											"<h2>" + obj.get(
												"mission_header"
											) + "</h2><br><p>\n" + obj.get("mission") + "</p><br><h2>\n\n" + obj.get(
												"vision_header"
											) + "</h2><br><p>\n" + obj.get("vision") + "</p><br><h2>" + resources.getString(
												R.string.AboutUs
											) + "</h2><p><br>" + obj.get("aboutus_header") + "<p>"
										)
									)
								}
							} else {
								findViewById<TextView>(R.id.aboutUs_tv)?.setText(getString(R.string.something_went_wrong))
							}
						} finally {
						}

					}

					// Shows the same failure text as a reply whose status is not "valid".
					override fun onError(error: String?) {
						findViewById<TextView>(R.id.aboutUs_tv)?.setText(getString(R.string.something_went_wrong))
					}
				}, this)
			)

	}


}
