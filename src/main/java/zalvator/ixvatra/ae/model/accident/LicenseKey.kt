/*
 * Licence identifier that Gson maps from capitalised JSON keys: number, source code, and the
 * source's Arabic and English descriptions, each empty when absent.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class LicenseKey(

    @SerializedName("LicenseNo")
    val licenseNo: String = "",

    @SerializedName("LicenseSourceCode")
    val licenseSourceCode: String = "",

    @SerializedName("LicenseSourceArabicDesc")
    val licenseSourceArabicDesc: String = "",

    @SerializedName("LicenseSourceEnglishDesc")
    val licenseSourceEnglishDesc: String = ""
)
