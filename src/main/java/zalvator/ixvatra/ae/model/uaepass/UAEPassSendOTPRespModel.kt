/*
 * Gson writes each value into the field its annotation names, reaching these read-only properties
 * by reflection; Serializable lets a parsed answer be stored or passed on whole.
 */
package zalvator.ixvatra.ae.model.uaepass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the UAE PASS OTP request, and of the link call, where only status is read. otp is ""
 * when the key is absent, never null, since it is stored as it is.
 */
class UAEPassSendOTPRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    @SerializedName("otp")
    val otp: String = ""
}
