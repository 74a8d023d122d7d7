/*
 * Wraps the list of recovery-type options together with the message and status of the services
 * response.
 */
package zalvator.ixvatra.ae.model.rsa

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RSAServicesRespModel(

    @SerializedName("data") val data: ArrayList<RSAServiceModel>?,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
)
