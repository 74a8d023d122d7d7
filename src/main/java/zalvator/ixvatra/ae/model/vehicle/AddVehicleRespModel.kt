/*
 * Holds the numeric code, status and token that Gson reads from an add-vehicle response.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class AddVehicleRespModel(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("token") val token: String = ""
)
