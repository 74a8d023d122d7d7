package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * The user's saved vehicles; also the answer to removing one, where only status is read. The data
 * list may be null.
 */
data class VehicleListRespModel(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: ArrayList<VehicleDataModel>?,
    @SerializedName("status")
    val status: String = ""
)
