/*
 * Holds one time slot as a label string and a value string.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCTimeSlotDataModel(
    @SerializedName("label") val label: String = "",
    @SerializedName("value") val value: String = ""
)
