/*
 * Submit result that carries data as a single string rather than a list, plus statusStr beside
 * status.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

data class AXSubmitRespModel(
    @SerializedName("statusStr")
    val statusStr:String="",

    @SerializedName("data")
    val data:String="",

    @SerializedName("message")
    val message:String="",

        @SerializedName("status")
    val status:Boolean=false

)
