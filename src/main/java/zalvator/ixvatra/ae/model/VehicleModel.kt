/*
 * Holds one vehicle entry from a Gson-parsed list: its token, plate number, source combination,
 * insurance fields, owner number and source code.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class VehicleModel
{
    // If a key is missing from the JSON, the field keeps its empty-string default.
    @SerializedName("vehicleToken")
    var vehicleToken:String = ""

    @SerializedName("vehiclePlateNumber")
    var vehiclePlateNumber:String = ""

    @SerializedName("sourceComb")
    var sourceComb:String = ""

    @SerializedName("insuranceName")
    var insuranceName:String = ""

    @SerializedName("insuranceExpiry")
    var insuranceExpiry:String = ""

    @SerializedName("insurancePolicy")
    var insurancePolicy:String = ""

    @SerializedName("ownerTcfNo")
    var ownerTcfNo:String = ""

    @SerializedName("sourceCode")
    var sourceCode:String = ""
}
