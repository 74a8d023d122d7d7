/*
 * Holds Android and iOS version strings, both empty by default.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName

data class VersionDataModel(
    @SerializedName("android") val android: String = "",
    @SerializedName("iOS") val iOS: String = ""
)
