package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Same envelope as PlateSourceDetailRespModel: the list of plate sources (emirates). The data list
 * may be null, so check before iterating.
 */
data class PlateSourceRespModel(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<PlateSourceDataModel>?,
    @SerializedName("status")
    val status: String = ""
)
