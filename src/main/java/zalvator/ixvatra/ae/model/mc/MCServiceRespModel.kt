/*
 * Wraps a list of services with a message and a boolean status; data is nullable, so check it
 * before use.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCServiceRespModel(
    @SerializedName("data") val data: ArrayList<MCServiceDataModel>?,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Boolean = false
)
