/*
 * Carries a login reply: status, session id, OTP, a numeric code and an integer expiry, each
 * mapped from its JSON key.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginRespModel : Serializable {

    @SerializedName("status")
    val status: String = ""

    @SerializedName("sessionId")
    val sessionId: String = ""

    @SerializedName("otp")
    val otp: String = ""

    /**
     * The private setter lets other code read code and expires but never reassign them.
     */
    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("expires")
    var expires = 0
        private set
}
