/*
 * Gson fills every field by reflection from the key its annotation names, which is how newUser and
 * data, closed to callers' writes, still receive the backend's values.
 */
package zalvator.ixvatra.ae.model.uaepass

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import zalvator.ixvatra.ae.model.login.UserDetailModel
import java.io.Serializable

/**
 * Answer of the UAE PASS user check. data is the same user model the other sign-ins store.
 * isNewUser is 1 for a user the backend did not know before. toString() gives the JSON, because
 * the callers parse the body again from its text.
 */
class UaePassCheckUserDataRespModel : Serializable {
    @SerializedName("status")
    val status: String = ""

    @SerializedName("sessionId")
    val sessionId: String = ""

    @SerializedName("uaePassUUID")
    val uaePassUUID: String = ""

    @SerializedName("isNewUser")
    private val newUser: Int = 0

    /**
     * Stays null when the response has no "data" object, so callers must check it.
     */
    @SerializedName("data")
    var data: UserDetailModel? = null
        private set

    fun isNewUser(): Int = newUser

    /**
     * Gson writes the annotation names back as keys, e.g. isNewUser rather than newUser, and
     * leaves data out when it is null.
     */
    override fun toString(): String = Gson().toJson(this)
}
