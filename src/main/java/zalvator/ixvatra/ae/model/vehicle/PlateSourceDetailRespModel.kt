/*
 * Wraps a response holding a numeric code, a status text and a nullable list of kind entries.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateSourceDetailRespModel(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<PlateSourceDetailDataModel>?,
    @SerializedName("status")
    val status: String = ""
)
