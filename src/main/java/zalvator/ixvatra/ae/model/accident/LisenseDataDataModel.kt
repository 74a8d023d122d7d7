/*
 * Holds one driver-license record parsed from JSON by Gson, with each property bound to the JSON
 * key in its SerializedName annotation rather than to its own name. Flags, codes, black points and
 * dates all arrive as plain strings, and only the nested licenseKey is a structured value.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

/**
 * Because licenseKey has no default, Kotlin generates no no-argument constructor, so the
 * empty-string defaults apply only when this class is built from Kotlin code.
 */
data class LisenseDataDataModel(
    @SerializedName("BlackPoints")
    val blackPoints: String = "",
    @SerializedName("IsBanned")
    val isBanned: String = "",
    @SerializedName("PhysicalStatusArabicDesc")
    val physicalStatusArabicDesc: String = "",
    @SerializedName("DriverArabicName")
    val driverArabicName: String = "",
    @SerializedName("LicesenExpiryDate")
    val licesenExpiryDate: String = "",
    @SerializedName("FLSDesc")
    val fLSDesc: String = "",
    @SerializedName("HasBlackPointsFile")
    val hasBlackPointsFile: String = "",
    @SerializedName("PhysicalStatusCode")
    val physicalStatusCode: String = "",
    @SerializedName("FLSCode")
    val fLSCode: String = "",
    @SerializedName("DriverEnglishName")
    val driverEnglishName: String = "",
    @SerializedName("PhysicalStatusEnglishDesc")
    val physicalStatusEnglishDesc: String = "",
    @SerializedName("LicenseKindArabicDesc")
    val licenseKindArabicDesc: String = "",
    @SerializedName("LicenseKindEnglishDesc")
    val licenseKindEnglishDesc: String = "",
    @SerializedName("TcfNo")
    val tcfNo: String = "",
    @SerializedName("LicenseIssueDate")
    val licenseIssueDate: String = "",
    @SerializedName("LicenseKindCode")
    val licenseKindCode: String = "",
    @SerializedName("LicenseKey")
    val licenseKey: LicenseKey
)
