/*
 * Holds one record from a report-check response, read by Gson. Each @SerializedName fixes the
 * exact JSON key, including capitalized ones such as "InsuranceExpiryDate", which fills
 * insuranceExpiryDate. Every field is a plain String except isApproved, which is an Int. So dates,
 * links and payment status arrive unparsed, and callers must interpret them.
 */
package zalvator.ixvatra.ae.model.report

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can call. A key missing from the JSON therefore leaves its field at "", or at 0 for isApproved,
 * instead of null.
 */
data class CheckReportDataModel(

	@SerializedName("aIsLiable")
	val aIsLiable: String = "",

	@SerializedName("accidentNumber")
	val accidentNumber: String = "",

	@SerializedName("receiptLink")
	val receiptLink: String = "",

	@SerializedName("InsuranceExpiryDate")
	val insuranceExpiryDate: String = "",

	@SerializedName("gender")
	val gender: String = "",

	@SerializedName("mobileNumber")
	val mobileNumber: String = "",

	@SerializedName("nationalityName")
	val nationalityName: String = "",

	@SerializedName("trfPlateCombinationIdName")
	val trfPlateCombinationIdName: String = "",

	@SerializedName("InsuranceCompanyName")
	val insuranceCompanyName: String = "",

	@SerializedName("sourceCodeName")
	val sourceCodeName: String = "",

	@SerializedName("InsuranceKindEnglishDesc")
	val insuranceKindEnglishDesc: String = "",

	@SerializedName("plateNumber")
	val plateNumber: String = "",

	@SerializedName("DriverEnglishName")
	val driverEnglishName: String = "",

	@SerializedName("OwnerTcfEnglishName")
	val ownerTcfEnglishName: String = "",

	@SerializedName("dob")
	val dob: String = "",

	@SerializedName("InsuranceKindArabicDesc")
	val insuranceKindArabicDesc: String = "",

	@SerializedName("licenseNumber")
	val licenseNumber: String = "",

	@SerializedName("linkForPaymentOrReport")
	val linkForPaymentOrReport: String = "",

	@SerializedName("licenseSourceName")
	val licenseSourceName: String = "",

	@SerializedName("isApproved")
	val isApproved: Int = 0,

	@SerializedName("email")
	val email: String = "",

	@SerializedName("paymentStatus")
	val paymentStatus: String = "",

	@SerializedName("InsurancePolicyNo")
	val insurancePolicyNo: String = ""
)
