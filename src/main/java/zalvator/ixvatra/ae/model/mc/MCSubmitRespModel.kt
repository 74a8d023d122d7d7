/*
 * Holds a submission reply that carries both a boolean status and a separate statusStr string,
 * with data as plain text.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCSubmitRespModel(
    @SerializedName("statusStr") val statusStr: String = "",
    @SerializedName("data") val data: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Boolean = false
)
