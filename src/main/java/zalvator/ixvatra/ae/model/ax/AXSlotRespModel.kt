/*
 * Response wrapper with a status flag, a message and a nullable list of slots.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXSlotRespModel(
    @SerializedName("data")
    val data: ArrayList<AXSlotDataModel>?,

    @SerializedName("message")
    val message:String="",

        @SerializedName("status")
    val status:Boolean=false

)
