/*
 * Holds a Gson-parsed passcode response: a showPasscode value stored as a string, a nullable
 * passcode list, and status.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCPasscodeRespModel(
    @SerializedName("showPasscode")
    val showPasscode: String = "",

    @SerializedName("passcodes")
    val passcodes: List<String>?,

    @SerializedName("status")
    val status: String = ""
)
