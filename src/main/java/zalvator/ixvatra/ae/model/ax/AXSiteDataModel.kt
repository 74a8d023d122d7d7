/*
 * Holds one site as a code and name pair, both defaulting to empty.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXSiteDataModel(
    @SerializedName("code")
    val code:String="",
    @SerializedName("name")
    val name:String=""
)
