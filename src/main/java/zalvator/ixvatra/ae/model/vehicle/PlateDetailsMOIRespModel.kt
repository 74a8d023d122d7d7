/*
 * Pairs a numeric code and a status string with the nested plate details object from the response.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateDetailsMOIRespModel(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("details") val details: PlateDetailsMOIDataModel,
    @SerializedName("status") val status: String = "",
    )
