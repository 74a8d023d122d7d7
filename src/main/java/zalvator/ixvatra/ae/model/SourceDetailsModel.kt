/*
 * Holds plate combination details parsed by Gson: color and kind codes, each with Arabic and
 * English text.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class SourceDetailsModel {

    @SerializedName(value = "trfPlateCombinationId")
    var trfPlateCombinationId: String = ""

    @SerializedName(value = "colorCode")
    var colorCode: String = ""

    @SerializedName(value = "arabicColorDesc")
    var arabicColorDesc: String = ""

    @SerializedName(value = "englishColorDesc")
    var englishColorDesc: String = ""

    @SerializedName(value = "kindCode")
    var kindCode: String = ""

    @SerializedName(value = "arabicKindDesc")
    var arabicKindDesc: String = ""

    @SerializedName(value = "englishKindDesc")
    var englishKindDesc:String = ""

    /**
     * These Kotlin names match the JSON keys exactly, so renaming a property only stays safe while
     * its annotation keeps the old key.
     */
    @SerializedName(value = "comb_dets")
    var comb_dets: String = ""

    @SerializedName(value = "comb_dets_arabic")
    var comb_dets_arabic: String = ""

}
