/*
 * Gson-mapped vehicle plate record; each string field binds to the capitalised JSON key named in
 * its SerializedName.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys stay
 * empty strings.
 */
data class MCVehicleDetailsMOIPlateInfoModel(
    @SerializedName("PlateOrgNo")
    val plateOrgNo: String = "",
    @SerializedName("PlateSourceCode")
    val plateSourceCode: String = "",
    @SerializedName("PlateColorCode")
    val plateColorCode: String = "",
    @SerializedName("PlateKindCode")
    val plateKindCode: String = "",
    @SerializedName("PlateTypeCode")
    val plateTypeCode: String = "",
    @SerializedName("PlateNo")
    val plateNo: String = ""
)
