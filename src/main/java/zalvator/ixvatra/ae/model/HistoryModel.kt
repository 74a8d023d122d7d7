/*
 * Holds one history record that Gson fills from JSON, with each property mapped to the key in its
 * SerializedName annotation. Every value is kept as a string, including amounts, dates, approval
 * flags and links. Each starts as an empty string, which stays in place when the JSON has no such
 * key.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class HistoryModel {

    @SerializedName("accidentId")
    var accidentId = ""

    @SerializedName("accidentToken")
    var accidentToken = ""

    @SerializedName("accidentSequenceNo")
    var accidentSequenceNo = ""

    @SerializedName("accidentNumber")
    var accidentNumber = ""

    @SerializedName("accidentAddress")
    var accidentAddress = ""

    @SerializedName("paymentUrl")
    var paymentUrl = ""

    @SerializedName("TP_ReceiptNo")
    var TP_ReceiptNo = ""

    @SerializedName("accidentNo")
    var accidentNo = ""

    @SerializedName("isApproved")
    var isApproved = ""

    @SerializedName("TP_Amt")
    var TP_Amt = ""

    @SerializedName("TP_PaymentDate")
    var TP_PaymentDate = ""

    @SerializedName("plateNumber")
    var plateNumber = ""

    @SerializedName("reportLink")
    var reportLink = ""

    @SerializedName("reportLinkDesc")
    var reportLinkDesc = ""

    @SerializedName("accidentDate")
    var accidentDate = ""

}
