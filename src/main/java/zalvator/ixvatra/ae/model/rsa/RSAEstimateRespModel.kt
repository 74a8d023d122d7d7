/*
 * Holds an estimated amount and a status, both of which Gson parses as strings.
 */
package zalvator.ixvatra.ae.model.rsa

import com.google.gson.annotations.SerializedName

data class RSAEstimateRespModel(

    @SerializedName("estimatedAmt") val estimatedAmt: String = "",
    @SerializedName("status") val status: String = ""
)
