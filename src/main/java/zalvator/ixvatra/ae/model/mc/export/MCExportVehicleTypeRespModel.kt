/*
 * Wraps a nullable Gson-parsed vehicle type list with response and status strings and a validYear
 * value kept as text.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportVehicleTypeRespModel(
    @SerializedName("data")
    val data: List<MCExportVehicleTypeData>?,

    @SerializedName("validYear")
    val validYear: String = "",

    @SerializedName("response")
    val response: String = "",

    @SerializedName("status")
    val status: String = ""
)
