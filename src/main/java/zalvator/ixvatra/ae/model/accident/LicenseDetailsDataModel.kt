/*
 * Details block of a licence reply: a LisenseDataDataModel payload plus status and error-message
 * strings, nested under LicenseMOIRespModel's details.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class LicenseDetailsDataModel(

    @SerializedName("data")
    val data: LisenseDataDataModel,

    @SerializedName("errorMessage")
    val errorMessage: String = "",

    @SerializedName("status")
    val status: String = ""
)
