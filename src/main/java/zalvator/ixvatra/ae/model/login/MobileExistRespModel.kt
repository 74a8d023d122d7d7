/*
 * Holds the reply to a mobile-number existence check: status, message and a numeric code that
 * other code can only read.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MobileExistRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    @SerializedName("message")
    val message: String = ""

    @SerializedName("code")
    var code: Int = 0
        private set
}
