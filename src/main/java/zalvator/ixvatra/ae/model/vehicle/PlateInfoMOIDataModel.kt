/*
 * Holds one plate's details as strings read from capitalised JSON keys; source, kind and colour
 * each come as a code plus English and Arabic descriptions.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateInfoMOIDataModel(
    @SerializedName("PlateOrgNo") val plateOrgNo: String = "",
    @SerializedName("PlateKindArabicDesc") val plateKindArabicDesc: String = "",
    @SerializedName("PlateSourceCode") val plateSourceCode: String = "",
    @SerializedName("PlateSourceEnglishDesc") val plateSourceEnglishDesc: String = "",
    @SerializedName("PlateKindEnglishDesc") val plateKindEnglishDesc: String = "",
    @SerializedName("PlateColorCode") val plateColorCode: String = "",
    @SerializedName("PlateKindCode") val plateKindCode: String = "",
    @SerializedName("PlateSourceArabicDesc") val plateSourceArabicDesc: String = "",
    @SerializedName("PlateColorEnglishDesc") val plateColorEnglishDesc: String = "",
    @SerializedName("PlateColorArabicDesc") val plateColorArabicDesc: String = "",
    @SerializedName("PlateNo") val plateNo: String = "",
)
