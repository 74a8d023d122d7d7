package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, including the year, wheel count and expiry dates, stays a raw string from the
 * response; no parsing or validation happens here.
 */
class VehicleDetailsModel
{
    @SerializedName("return_status")
    var return_status:String = ""

    // The serialized names are case-sensitive and must match the capitalised response keys
    // exactly.
    @SerializedName("Year")
    var Year:String = ""

    @SerializedName("WheelsCount")
    var WheelsCount:String = ""

    @SerializedName("OwnerTcfArabicName")
    var OwnerTcfArabicName:String = ""

    @SerializedName("OwnerTcfEnglishName")
    var OwnerTcfEnglishName:String = ""

    @SerializedName("InsurancePolicyNo")
    var InsurancePolicyNo:String = ""

    @SerializedName("InsuranceCompanyName")
    var InsuranceCompanyName:String = ""

    @SerializedName("InsuranceExpiryDate")
    var InsuranceExpiryDate:String = ""

    @SerializedName("InsuranceKindArabicDesc")
    var InsuranceKindArabicDesc:String = ""

    @SerializedName("InsuranceKindEnglishDesc")
    var InsuranceKindEnglishDesc:String = ""

    @SerializedName("RegistrationExpiryDate")
    var RegistrationExpiryDate:String = ""

}
