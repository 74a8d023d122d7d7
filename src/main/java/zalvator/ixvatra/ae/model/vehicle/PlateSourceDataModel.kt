/*
 * Holds one plate source as an identifier with English and Arabic names, each defaulting to an
 * empty string.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateSourceDataModel(
    @SerializedName("sourceId")
    val sourceId: String="",
    @SerializedName("sourceNameEn")
    val sourceNameEn: String="",
    @SerializedName("sourceNameAr")
    val sourceNameAr: String=""
)
