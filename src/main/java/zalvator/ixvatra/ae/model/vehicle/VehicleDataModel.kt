/*
 * Holds one vehicle record exchanged as JSON through Gson, with each Kotlin property bound by
 * @SerializedName to its wire key, which mixes capitalised keys such as "ChassisNo" with
 * lower-case ones such as "plateId". Dates stay as raw strings and are never parsed here, while
 * the plate source, kind and colour codes, dateAdded and status are plain integers.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use so absent keys keep their defaults. For example, parsing {"plateNo":"123"} gives
 * empty strings elsewhere and 0 for every integer. Data-class equality compares all fields, so two
 * records that differ only in status are unequal.
 */
data class VehicleDataModel(
    @SerializedName("InsuranceExpiryDate")
    val insuranceExpiryDate: String = "",
    @SerializedName("plateId")
    val plateId: String = "",
    @SerializedName("OwnerTcfNo")
    val ownerTcfNo: String = "",
    @SerializedName("ChassisNo")
    val chassisNo: String = "",
    @SerializedName("RegistrationDate")
    val registrationDate: String = "",
    @SerializedName("InsuranceCompanyName")
    val insuranceCompanyName: String = "",
    @SerializedName("PlateSourceArabicDesc")
    val plateSourceArabicDesc: String = "",
    @SerializedName("RegistrationExpiryDate")
    val registrationExpiryDate: String = "",
    @SerializedName("dateAdded")
    val dateAdded: Int = 0,
    @SerializedName("ModelEnglishDesc")
    val modelEnglishDesc: String = "",
    @SerializedName("MakeEnglishDesc")
    val makeEnglishDesc: String = "",
    @SerializedName("ColorEnglishDesc")
    val colorEnglishDesc: String = "",
    @SerializedName("OwnerTcfEnglishName")
    val ownerTcfEnglishName: String = "",
    @SerializedName("PlateColorEnglishDesc")
    val plateColorEnglishDesc: String = "",
    @SerializedName("PlateColorArabicDesc")
    val plateColorArabicDesc: String = "",
    @SerializedName("OwnerTcfArabicName")
    val ownerTcfArabicName: String = "",
    @SerializedName("EngineNo")
    val engineNo: String = "",
    @SerializedName("PlateKindArabicDesc")
    val plateKindArabicDesc: String = "",
    @SerializedName("plateNo")
    val plateNo: String = "",
    @SerializedName("PlateKindEnglishDesc")
    val plateKindEnglishDesc: String = "",
    @SerializedName("PlateColorCode")
    val plateColorCode: Int = 0,
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("vId")
    val vId: String = "",
    @SerializedName("PlateSourceCode")
    val plateSourceCode: Int = 0,
    @SerializedName("PlateSourceEnglishDesc")
    val plateSourceEnglishDesc: String = "",
    @SerializedName("PlateKindCode")
    val plateKindCode: Int = 0,
    @SerializedName("status")
    val status: Int = 0
)
