/*
 * Response wrapper with a status flag, a message and a nullable list of sites.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXSitesRespModel(
    @SerializedName("data")
    val data: ArrayList<AXSiteDataModel>?,

    @SerializedName("message")
    val message:String="",

        @SerializedName("status")
    val status:Boolean=false

)
