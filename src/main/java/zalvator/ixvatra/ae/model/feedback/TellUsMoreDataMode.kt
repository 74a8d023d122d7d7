/*
 * Holds a type, title and description parsed from JSON, each an empty string by default.
 */
package zalvator.ixvatra.ae.model.feedback

import com.google.gson.annotations.SerializedName

data class TellUsMoreDataMode(
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("desc") val desc: String = ""
)
