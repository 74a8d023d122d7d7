package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

/**
 * The recovery request itself, the "data" object of an active request. Coordinates are strings:
 * recoveryLatitude and recoveryLongitude are numbers as text, recoveryImpoundLocation is
 * "lat,lng"; recoveryToken is the request's key in the live tracking data.
 */
data class RSAActiveDataDetailModel(
    @SerializedName("recoveryToken") val recoveryToken: String = "",
    @SerializedName("recoveryLatitude") val recoveryLatitude: String = "",
    @SerializedName("recoveryLongitude") val recoveryLongitude: String = "",
    @SerializedName("recoveryImpoundLocation") val recoveryImpoundLocation: String = "",
    @SerializedName("recoveryStatus") val recoveryStatus: String = "",
    @SerializedName("dateAddedReadable") val dateAddedReadable: String = ""
)
