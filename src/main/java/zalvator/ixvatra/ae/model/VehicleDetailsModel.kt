/*
 * Holds a vehicle's year, wheel count, owner names, and insurance and registration details, parsed
 * by Gson from capitalized JSON keys.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class VehicleDetailsModel
{
    @SerializedName("return_status")
    var return_status:String = ""

    // Every value here is a raw string, including the year, the wheel count and the expiry dates.
    // Nothing in this class parses them or checks their format.
    @SerializedName("Year")
    var Year:String = ""

    @SerializedName("WheelsCount")
    var wheelsCount:String = ""

    @SerializedName("OwnerTcfArabicName")
    var ownerTcfArabicName:String = ""

    @SerializedName("OwnerTcfEnglishName")
    var ownerTcfEnglishName:String = ""

    @SerializedName("InsurancePolicyNo")
    var insurancePolicyNo:String = ""

    @SerializedName("InsuranceCompanyName")
    var insuranceCompanyName:String = ""

    @SerializedName("InsuranceExpiryDate")
    var insuranceExpiryDate:String = ""

    @SerializedName("InsuranceKindArabicDesc")
    var InsuranceKindArabicDesc:String = ""

    @SerializedName("InsuranceKindEnglishDesc")
    var insuranceKindEnglishDesc:String = ""

    @SerializedName("RegistrationExpiryDate")
    var registrationExpiryDate:String = ""

}
