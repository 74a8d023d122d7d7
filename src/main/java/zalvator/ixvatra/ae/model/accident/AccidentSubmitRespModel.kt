/*
 * Gson maps an accident-submission reply onto these strings; all default to empty, so absent keys
 * read as "" rather than null.
 */
package zalvator.ixvatra.ae.model.accident

import com.google.gson.annotations.SerializedName

data class AccidentSubmitRespModel(

    @SerializedName("accidentNo")
    val accidentNo: String = "",

    @SerializedName("paymentUrl")
    val paymentUrl: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("errorMessage")
    val errorMessage: String = "",

    @SerializedName("response")
    val response: String = ""
)
