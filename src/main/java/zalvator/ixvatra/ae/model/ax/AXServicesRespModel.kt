/*
 * Response wrapper with a status flag, a message and a nullable list of service items.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXServicesRespModel(
    @SerializedName("data")
    val data: ArrayList<AXServiceDataModel>?,

    @SerializedName("message")
    val message:String="",

        @SerializedName("status")
    val status:Boolean=false

)
