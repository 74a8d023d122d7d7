/*
 * Groups an active request's detail, truck location, optional status description, progress status
 * and token into one Gson-parsed response.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

data class RSAActiveDataModel(
    @SerializedName("data") val data: RSAActiveDataDetailModel,
    @SerializedName("recoveryTruckLocation") val recoveryTruckLocation: RSATruckLocation,
    @SerializedName("jobLogStatusDesc") val jobLogStatusDesc: RSAActiveProgressStatusModel? = null,
    @SerializedName("progressStatus") val progressStatus: String = "",
    @SerializedName("recoveryToken") val recoveryToken: String = "",
)
