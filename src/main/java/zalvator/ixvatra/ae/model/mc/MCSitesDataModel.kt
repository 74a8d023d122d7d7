/*
 * Pairs a site code with a name, both read from JSON by Gson.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

data class MCSitesDataModel(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = ""
)
