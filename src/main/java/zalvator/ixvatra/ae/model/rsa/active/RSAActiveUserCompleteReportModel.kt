/*
 * Carries one user entry that Gson fills from JSON, binding each key by its serialized name to a
 * String.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys keep the empty default, and even isOnline arrives as text rather than a
 * Boolean.
 */
data class RSAActiveUserCompleteReportModel(
    @SerializedName("userToken") val userToken: String = "",
    @SerializedName("lastLogin") val lastLogin: String = "",
    @SerializedName("vehicleName") val vehicleName: String = "",
    @SerializedName("compId") val compId: String = "",
    @SerializedName("empName") val empName: String = "",
    @SerializedName("isOnline") val isOnline: String = "",
    @SerializedName("vehicleToken") val vehicleToken: String = "",
    @SerializedName("recUserId") val recUserId: String = "",
    @SerializedName("username") val username: String = ""
)
