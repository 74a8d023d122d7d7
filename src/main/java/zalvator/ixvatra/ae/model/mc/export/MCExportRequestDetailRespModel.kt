/*
 * Wraps a detail response: its data payload plus response and status strings.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportRequestDetailRespModel(
    @SerializedName("data")
    val data: MCExportRequestDetailDataModel,
    @SerializedName("response")
    val response: String = "",
    @SerializedName("status")
    val status: String = "",
)
