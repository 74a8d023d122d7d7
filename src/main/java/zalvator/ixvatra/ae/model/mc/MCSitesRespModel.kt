/*
 * Wraps the sites list with a message and a boolean status; the list is nullable.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCSitesRespModel(
    @SerializedName("data") val data: List<MCSitesDataModel>?,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Boolean = false
)
