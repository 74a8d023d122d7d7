/*
 * The response Gson reads: status and message strings plus a nullable list of RSAActiveDataModel
 * entries.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

data class RSAActiveRespModel(
    @SerializedName("data") val data: List<RSAActiveDataModel>?,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
)
