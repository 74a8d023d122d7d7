/*
 * One country entry parsed by Gson: code, id, nationality id, status and English and Arabic
 * descriptions, each an empty string when its key is absent.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class CountryDataModel(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("englishDescription")
    val englishDescription: String = "",

    @SerializedName("nationalityId")
    val nationalityId: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("arabicDescription")
    val arabicDescription: String = "",

    @SerializedName("status")
    val status: String = ""
)
