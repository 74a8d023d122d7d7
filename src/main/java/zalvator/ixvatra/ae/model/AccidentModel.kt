/*
 * Holds one accident's owner, insurance, driver, licence, vehicle plate and payment fields as Gson
 * reads them from JSON. Each property is a String that starts out empty, and the JSON key for each
 * one comes from its SerializedName annotation, not from the property name.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a JSON null can still land in these non-null properties
 * despite the empty defaults.
 */
class AccidentModel {

    @SerializedName("OwnerTcfEnglishName")
    var ownerTcfEnglishName: String = ""

    @SerializedName("InsurancePolicyNo")
    var insurancePolicyNo: String = ""

    @SerializedName("InsuranceCompanyName")
    var insuranceCompanyName: String = ""

    /**
     * The expiry date is kept as raw text and nothing here parses it.
     */
    @SerializedName("InsuranceExpiryDate")
    var insuranceExpiryDate: String = ""

    @SerializedName("InsuranceKindArabicDesc")
    var InsuranceKindArabicDesc: String = ""

    @SerializedName("InsuranceKindEnglishDesc")
    var insuranceKindEnglishDesc: String = ""

    @SerializedName("DriverEnglishName")
    var driverEnglishName: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("licenseNumber")
    var licenseNumber: String = ""

    @SerializedName("licenseSourceName")
    var licenseSourceName: String = ""

    @SerializedName("mobileNumber")
    var mobileNumber: String = ""

    @SerializedName("nationalityName")
    var nationalityName: String = ""

    @SerializedName("trfPlateCombinationIdName")
    var trfPlateCombinationIdName: String = ""

    @SerializedName("plateNumber")
    var plateNumber: String = ""

    @SerializedName("sourceCodeName")
    var sourceCodeName: String = ""

    @SerializedName("dob")
    var dob: String = ""

    /**
     * The payment status and the payment-or-report link arrive as separate plain strings, and
     * nothing here links one to the other.
     */
    @SerializedName("paymentStatus")
    var paymentStatus: String = ""

    @SerializedName("linkForPaymentOrReport")
    var linkForPaymentOrReport: String = ""
}
