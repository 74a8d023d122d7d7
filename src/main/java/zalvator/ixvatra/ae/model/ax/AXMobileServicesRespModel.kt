/*
 * Response wrapper with a status flag, a message and a nullable list of priced service items.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXMobileServicesRespModel(
    @SerializedName("data")
    val data: ArrayList<AXMobileServiceDataModel>?,

    @SerializedName("message")
    val message:String="",

        @SerializedName("status")
    val status:Boolean=false

)
