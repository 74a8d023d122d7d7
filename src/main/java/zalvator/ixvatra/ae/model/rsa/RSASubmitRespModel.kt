/*
 * Holds the result of a submit call: status, message and the recovery number returned.
 */
package zalvator.ixvatra.ae.model.rsa

import com.google.gson.annotations.SerializedName

data class RSASubmitRespModel(

    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("recoveryNumber") val recoveryNumber: String = ""
)
