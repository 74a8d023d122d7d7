/*
 * Wraps a report-check response: the parsed CheckReportDataModel record plus status and message
 * strings.
 */
package zalvator.ixvatra.ae.model.report

import com.google.gson.annotations.SerializedName

data class CheckReportRespModel(

	@SerializedName("data")
	val data: CheckReportDataModel,

	@SerializedName("status")
	val status: String = "",

	@SerializedName("message")
	val message: String = ""
)
