/*
 * Country-list reply holding a numeric code, a status and a nullable list of CountryDataModel
 * entries that callers must null-check before use.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CountryRespModel(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("data")
    val data: ArrayList<CountryDataModel>?,

    @SerializedName("status")
    val status: String = ""
)
