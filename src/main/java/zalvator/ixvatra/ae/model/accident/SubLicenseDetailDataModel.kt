/*
 * Describes one sub-license as Gson reads it from JSON: each @SerializedName key fills the String
 * property below it. Since every parameter has a default, Kotlin generates a no-argument
 * constructor, so a key missing from the JSON leaves its property as an empty string.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

/**
 * Type, source and gear each come as a code plus English and Arabic descriptions, and the issue
 * date stays an unparsed string.
 */
data class SubLicenseDetailDataModel(
    @SerializedName("LicenseTypeSourceCode")
    val licenseTypeSourceCode : String = "",
    @SerializedName("LicenseTypeEnglishDesc")
    val licenseTypeEnglishDesc : String = "",
    @SerializedName("GearArabicDesc")
    val gearArabicDesc : String = "",
    @SerializedName("LicenseTypeArabicDesc")
    val licenseTypeArabicDesc : String = "",
    @SerializedName("GearCode")
    val gearCode : String = "",
    @SerializedName("LicenseTypeSourceArabicDesc")
    val licenseTypeSourceArabicDesc : String = "",
    @SerializedName("LicenseTypeCode")
    val licenseTypeCode : String = "",
    @SerializedName("LicenseTypeIssueDate")
    val licenseTypeIssueDate : String = "",
    @SerializedName("GearEnglishDesc")
    val gearEnglishDesc : String = "",
    @SerializedName("LicenseTypeSourceEnglishDesc")
    val licenseTypeSourceEnglishDesc : String = ""
)
