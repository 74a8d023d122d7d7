/*
 * Holds one payment record of an active RSA item as Gson reads it from JSON. Every field is a
 * String, including yes/no flags, amounts and shares, so callers must convert the values
 * themselves.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor,
 * so a key missing from the JSON leaves its field as an empty string. Each SerializedName must
 * match its JSON key exactly, including case and underscores.
 */
data class RSAActivePaymentDetailModel(
    @SerializedName("recoveryToken") val recoveryToken: String = "",
    @SerializedName("recoveryNo") val recoveryNo: String = "",
    @SerializedName("dateAdded") val dateAdded: String = "",
    @SerializedName("TP_ReceiptNo") val tPReceiptNo: String = "",
    @SerializedName("promoCode") val promoCode: String = "",
    @SerializedName("isCash") val isCash: String = "",
    @SerializedName("is_returned") val isReturned: String = "",
    @SerializedName("ixvatraShare") val ixvatraShare: String = "",
    @SerializedName("isCompanyPayment") val isCompanyPayment: String = "",
    @SerializedName("policeShare") val policeShare: String = "",
    @SerializedName("isTahseelReturn") val isTahseelReturn: String = "",
    @SerializedName("isMemberCard") val isMemberCard: String = "",
    @SerializedName("isManual") val isManual: String = "",
    @SerializedName("paymentUrl") val paymentUrl: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("membershipCard") val membershipCard: String = "",
    @SerializedName("fromShjPolice") val fromShjPolice: String = "",
    @SerializedName("DepAmount") val depAmount: String = "",
    @SerializedName("TP_PayMethodName") val tPPayMethodName: String = "",
    @SerializedName("request_id") val requestId: String = "",
    @SerializedName("isVoucher") val isVoucher: String = ""
)
