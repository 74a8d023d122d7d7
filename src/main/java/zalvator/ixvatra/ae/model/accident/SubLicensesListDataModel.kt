/*
 * Wraps one sub-license record found under the JSON key "SubLicense".
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class SubLicensesListDataModel(
    @SerializedName("SubLicense")
    val subLicense : SubLicenseDetailDataModel
)
