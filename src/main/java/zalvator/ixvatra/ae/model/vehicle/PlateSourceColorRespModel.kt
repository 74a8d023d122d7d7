/*
 * Wraps a response holding a numeric code, a status text and a nullable list of color entries.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateSourceColorRespModel(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<PlateSourceColorDataModel>?,
    @SerializedName("status")
    val status: String = ""
)
