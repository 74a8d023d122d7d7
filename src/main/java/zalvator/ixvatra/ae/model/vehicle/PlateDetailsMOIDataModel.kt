/*
 * Groups the nested plate data with insurance-expiry, error-message and status strings, each read
 * from the JSON key named in its annotation.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateDetailsMOIDataModel(
    @SerializedName("isInsuranceExpired") val isInsuranceExpired: String = "",
    @SerializedName("data") val data: PlateDataMOIDataModel,
    @SerializedName("errorMessage") val errorMessage: String = "",
    @SerializedName("status") val status: String = "",
)
