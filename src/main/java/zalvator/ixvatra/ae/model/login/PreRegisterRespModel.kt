/*
 * Holds a pre-registration reply with status, message, session id and user token, all as strings.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PreRegisterRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    @SerializedName("message")
    val message: String = ""

    /**
     * Both statusCode and code are strings here, unlike the Int code in LoginRespModel,
     * SendOTPRespModel and similar models.
     */
    @SerializedName("statusCode")
    val statusCode: String = ""

    @SerializedName("sessionId")
    val sessionId: String = ""

    @SerializedName("code")
    val code: String = ""

    @SerializedName("userToken")
    val userToken: String = ""
}
