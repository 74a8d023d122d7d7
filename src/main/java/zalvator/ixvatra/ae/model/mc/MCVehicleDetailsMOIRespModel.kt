/*
 * Pairs the vehicle details payload under the "response" key with a "status" string, as Gson reads
 * them.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCVehicleDetailsMOIRespModel(
    @SerializedName("response")
    val response: MCVehicleDetailsMOIDataModel,
    @SerializedName("status")
    val status: String = ""
)
