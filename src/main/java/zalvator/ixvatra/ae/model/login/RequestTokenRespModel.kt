/*
 * Holds a token and its expiry, both as a number and as text, plus version data.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName

data class RequestTokenRespModel(
    @SerializedName("expires") val expires: Int = 0,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("expiresReadable") val expiresReadable: String = "",
    @SerializedName("versions") val versions: VersionDataModel,
    @SerializedName("status") val status: String = "",
    @SerializedName("token") val token: String = ""
)
