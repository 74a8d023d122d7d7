/*
 * Holds one plate kind with English and Arabic descriptions, and reads its id from the JSON key
 * "_id" rather than "id".
 */
package zalvator.ixvatra.ae.model.vehicle

import com.google.gson.annotations.SerializedName

data class PlateSourceDetailDataModel(
    @SerializedName("ArabicKindDesc")
    val arabicKindDesc: String="",
    @SerializedName("EnglishKindDesc")
    val englishKindDesc: String="",
    @SerializedName("_id")
    val id: String=""
)
