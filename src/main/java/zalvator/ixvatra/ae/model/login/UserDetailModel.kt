/*
 * Holds one user's profile as parsed from JSON: names, contact details, identifiers, session and
 * OTP data, and account-link values, with Serializable allowing it to travel inside
 * CheckUserDetailRespModel.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserDetailModel : Serializable {
    /**
     * oldId, otpExpire, dateAdded and status are Ints with private setters, so other code can read
     * them but never reassign them.
     */
    @SerializedName("oldId")
    var oldId = 0
        private set

    @SerializedName("firstName")
    val firstName: String = ""

    @SerializedName("lastName")
    val lastName: String = ""

    @SerializedName("mobile")
    val mobile: String = ""

    /**
     * Kept as a plain Int, with no unit conversion in this class.
     */
    @SerializedName("otpExpire")
    var otpExpire = 0
        private set

    @SerializedName("dateAdded")
    var dateAdded = 0
        private set

    @SerializedName("email")
    val email: String = ""

    /**
     * id and userId are separate strings, and neither is derived from the other.
     */
    @SerializedName("id")
    val id: String = ""

    @SerializedName("status")
    var status = 0
        private set

    @SerializedName("otp")
    val otp: String = ""

    @SerializedName("sessionId")
    val sessionId: String = ""

    @SerializedName("photo")
    val photo: String = ""

    @SerializedName("nationality")
    val nationality: String = ""

    @SerializedName("uaePassUUID")
    val uaePassUUID: String = ""

    /**
     * Typed String rather than Boolean, so treating it as true or false means comparing text.
     */
    @SerializedName("uaePassLinked")
    val uaePassLinked: String = ""

    @SerializedName("hasAcuData")
    val hasAcuData: String = ""

    @SerializedName("userToken")
    val userToken: String = ""

    @SerializedName("userId")
    val userId: String = ""
}
