/*
 * Gson envelope that pairs a status string with one vehicle-details record under data.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class BaseVechicleDetails {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    var data: VehicleDetailsModel = VehicleDetailsModel()
}
