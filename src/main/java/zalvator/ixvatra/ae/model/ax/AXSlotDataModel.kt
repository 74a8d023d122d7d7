/*
 * Describes one appointment time slot with a display label and two counts.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXSlotDataModel(

    @SerializedName("appointmentTime")
    val appointmentTime:String="",

    @SerializedName("slotsAvailable")
    val slotsAvailable:Int=0,

    @SerializedName("label")
    val label:String="",

    @SerializedName("slotsTaken")
    val slotsTaken:Int=0
)
