/*
 * Wraps the time slot list with a message and a boolean status; data is nullable, so check it
 * first.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCTimeSlotRespModel(
    @SerializedName("data") val data: ArrayList<MCTimeSlotDataModel>?,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Boolean = false
)
