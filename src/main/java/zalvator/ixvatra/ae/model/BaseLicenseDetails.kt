/*
 * Gson envelope that pairs a status string with one licence-details record under data.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class BaseLicenseDetails {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    var data: LicenseDetailsModel = LicenseDetailsModel()
}
