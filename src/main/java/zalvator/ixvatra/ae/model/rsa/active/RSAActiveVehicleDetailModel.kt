/*
 * Carries one vehicle's details as Gson reads them from JSON, with position, status, contact and
 * token fields all held as Strings that default to empty.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

/**
 * currentLat, currentLong and lastLocationUpdate stay as text, so callers must parse them before
 * doing arithmetic or comparisons, and an empty value may mean the key was absent.
 */
data class RSAActiveVehicleDetailModel(
    @SerializedName("vehicleName") val vehicleName: String = "",
    @SerializedName("plateType") val plateType: String = "",
    @SerializedName("currentLong") val currentLong: String = "",
    @SerializedName("vehicleToken") val vehicleToken: String = "",
    @SerializedName("posTerminalId") val posTerminalId: String = "",
    @SerializedName("currentLat") val currentLat: String = "",
    @SerializedName("regNumber") val regNumber: String = "",
    @SerializedName("vehicleMobile") val vehicleMobile: String = "",
    @SerializedName("plateSource") val plateSource: String = "",
    @SerializedName("vehicleId") val vehicleId: String = "",
    @SerializedName("availabilityStatus") val availabilityStatus: String = "",
    @SerializedName("fcmToken") val fcmToken: String = "",
    @SerializedName("lastLocationUpdate") val lastLocationUpdate: String = "",
    @SerializedName("vehicleStatus") val vehicleStatus: String = ""
)
