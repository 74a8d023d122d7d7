/*
 * Holds one plate entry as Gson maps it from JSON, pairing a source, a color and a kind, each
 * given as a code with English and Arabic descriptions.
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Every property has an empty-string default, so the class can also be built with no arguments.
 */
data class PlateSourceColorDataModel(
    @SerializedName("SourceCode")
    val sourceCode: String="",
    @SerializedName("EnglishColorDesc")
    val englishColorDesc: String="",
    @SerializedName("ArabicSourceCodeDesc")
    val arabicSourceCodeDesc: String="",
    @SerializedName("ArabicColorDesc")
    val arabicColorDesc: String="",
    @SerializedName("ArabicKindDesc")
    val arabicKindDesc: String="",
    @SerializedName("EnglishSourceCodeDesc")
    val englishSourceCodeDesc: String="",
    @SerializedName("EnglishKindDesc")
    val englishKindDesc: String="",
    @SerializedName("id")
    val id: String="",
    @SerializedName("ColorCode")
    val colorCode: String="",
    @SerializedName("KindCode")
    val kindCode: String=""
)
