/*
 * Wraps a Gson-parsed response: a status string and a list of VehicleModel entries.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class VehicleBaseModel
{
    @SerializedName("status")
    var status:String = ""

    @SerializedName("data")
    var data: ArrayList<VehicleModel> = ArrayList()
}
