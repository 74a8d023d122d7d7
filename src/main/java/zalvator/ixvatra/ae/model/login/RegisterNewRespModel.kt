/*
 * Holds a registration reply: a status, the OTP as text and a numeric code that other code can
 * only read.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegisterNewRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    @SerializedName("otp")
    val otp: String = ""

    @SerializedName("code")
    var code: Int = 0
        private set
}
