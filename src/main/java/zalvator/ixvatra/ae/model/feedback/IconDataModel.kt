/*
 * Holds three strings read from JSON keys "1", "2" and "3", each empty by default.
 */
package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

data class IconDataModel(
    @SerializedName("1")
    val one: String = "",
    @SerializedName("2")
    val two: String = "",
    @SerializedName("3")
    val three: String = ""
)
