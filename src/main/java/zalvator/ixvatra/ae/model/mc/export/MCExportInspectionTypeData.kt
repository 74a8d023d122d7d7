/*
 * Gson-mapped inspection type option with three description variants, a price and a
 * supporting-document flag.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

/**
 * Price is kept as a string, support_doc must be a JSON boolean, and code and veh_insp_code come
 * from separate keys.
 */
data class MCExportInspectionTypeData(
    @SerializedName("veh_insp_desc")
    val vehInspectionDesc: String = "",
    @SerializedName("veh_insp_desc_ar")
    val vehInspectionDescAR: String = "",
    @SerializedName("veh_insp_desc_ur")
    val vehInspectionDescUR: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("support_doc")
    val isSupportDocument: Boolean = false,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("veh_insp_code")
    val vehInspectionCode: String = ""
)
