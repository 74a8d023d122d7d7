/*
 * Holds one progress status in three text variants, each read by Gson from its own key.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

data class RSAActiveProgressStatusModel(
    @SerializedName("progressStatusUr") val progressStatusUr: String = "",
    @SerializedName("progressStatus") val progressStatus: String = "",
    @SerializedName("progressStatusAr") val progressStatusAr: String = ""
)
