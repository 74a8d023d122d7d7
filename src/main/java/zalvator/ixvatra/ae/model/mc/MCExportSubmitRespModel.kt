/*
 * Holds the reply to an export submission as four strings mapped from JSON by Gson, each
 * defaulting to an empty string.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCExportSubmitRespModel(
    @SerializedName("requestNumber") val requestNumber: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("paymentLink") val paymentLink: String = "",
    @SerializedName("status")  val status: String = "",
)
