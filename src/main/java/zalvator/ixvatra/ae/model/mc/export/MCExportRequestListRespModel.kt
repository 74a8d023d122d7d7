/*
 * Holds a Gson-parsed export request list response: a nullable data list plus response and status
 * strings.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportRequestListRespModel(
    @SerializedName("data")
    val data: List<MCExportRequestListDataModel>?,

    @SerializedName("response")
    val response: String = "",

    @SerializedName("status")
    val status: String = ""
)
