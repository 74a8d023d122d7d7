/*
 * Wraps a user-detail lookup reply: a numeric code, a status string and optional user data.
 */
package zalvator.ixvatra.ae.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckUserDetailRespModel : Serializable {
    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("status")
    val status: String = ""

    /**
     * Stays null when absent, and UserDetailModel is Serializable too, so the whole reply can be
     * serialized.
     */
    @SerializedName("data")
    var data: UserDetailModel? = null
        private set
}
