/*
 * Holds one Gson-parsed vehicle type: its description in three language variants, its code, and a
 * nullable list of nested inspection types.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportVehicleTypeData(
    @SerializedName("veh_type_desc")
    val vehicleTypeDesc: String = "",

    @SerializedName("veh_type_desc_ar")
    val vehicleTypeDescAR: String = "",

    @SerializedName("veh_type_desc_ur")
    val vehicleTypeDescUR: String = "",

    @SerializedName("veh_type_code")
    val vehicleTypeCode: String = "",

    @SerializedName("inspection")
    val inspectionTypes: List<MCExportInspectionTypeData>?
)
