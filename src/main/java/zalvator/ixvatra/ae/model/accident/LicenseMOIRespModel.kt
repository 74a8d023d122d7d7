/*
 * Top-level licence reply: a numeric code and a status around the LicenseDetailsDataModel read
 * from the "details" key.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class LicenseMOIRespModel(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("details")
    val details: LicenseDetailsDataModel,

    @SerializedName("status")
    val status: String = ""
)
