/*
 * Holds the reply to an OTP send request: a status, a numeric code and the OTP itself.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SendOTPRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    /**
     * Unlike the other otp fields here, this one is nullable and starts null.
     */
    @SerializedName("otp")
    var otp: String? = null
        private set

    @SerializedName("code")
    var code: Int = 0
        private set
}
