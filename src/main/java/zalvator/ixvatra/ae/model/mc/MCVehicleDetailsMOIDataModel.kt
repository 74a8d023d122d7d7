/*
 * Describes one vehicle record as Gson reads it from JSON: each property is bound by
 * @SerializedName to a PascalCase key, and the plate details are held in a nested
 * MCVehicleDetailsMOIPlateInfoModel.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

/**
 * Every value stays a String exactly as received, including counts, weights, years and dates such
 * as RegistrationExpiryDate, so callers must parse it and handle blank text. Most attributes
 * arrive as a code plus Arabic and English descriptions, for example MakeCode with MakeArabicDesc
 * and MakeEnglishDesc. Because plateInfo has no default, there is no no-argument constructor. The
 * empty-string defaults therefore apply only to Kotlin callers, while Gson allocates without
 * running the constructor and leaves any key missing from the JSON as null. Data-class equality
 * and copy cover every field, plateInfo included.
 */
data class MCVehicleDetailsMOIDataModel(
    @SerializedName("InsuranceExpiryDate")
    val insuranceExpiryDate: String = "",
    @SerializedName("ModelCode")
    val modelCode: String = "",
    @SerializedName("ChassisNo")
    val chassisNo: String = "",
    @SerializedName("PlateInfo")
    val plateInfo: MCVehicleDetailsMOIPlateInfoModel,
    @SerializedName("KindArabicDesc")
    val kindArabicDesc: String = "",
    @SerializedName("GearCode")
    val gearCode: String = "",
    @SerializedName("ColorArabicDesc")
    val colorArabicDesc: String = "",
    @SerializedName("MakeEnglishDesc")
    val makeEnglishDesc: String = "",
    @SerializedName("WeightEnglishDesc")
    val weightEnglishDesc: String = "",
    @SerializedName("TypeEnglishDesc")
    val typeEnglishDesc: String = "",
    @SerializedName("EngineNo")
    val engineNo: String = "",
    @SerializedName("MakeArabicDesc")
    val makeArabicDesc: String = "",
    @SerializedName("MakeCode")
    val makeCode: String = "",
    @SerializedName("InsuranceKindEnglishDesc")
    val insuranceKindEnglishDesc: String = "",
    @SerializedName("WeightFull")
    val weightFull: String = "",
    @SerializedName("TypeArabicDesc")
    val typeArabicDesc: String = "",
    @SerializedName("ColorCode")
    val colorCode: String = "",
    @SerializedName("GearEnglishDesc")
    val gearEnglishDesc: String = "",
    @SerializedName("NationalityArabicDesc")
    val nationalityArabicDesc: String = "",
    @SerializedName("AxisCount")
    val axisCount: String = "",
    @SerializedName("HorsePower")
    val horsePower: String = "",
    @SerializedName("InsurancePolicyNo")
    val insurancePolicyNo: String = "",
    @SerializedName("FuelArabicDesc")
    val fuelArabicDesc: String = "",
    @SerializedName("OwnerTcfNo")
    val ownerTcfNo: String = "",
    @SerializedName("WeightEmpty")
    val weightEmpty: String = "",
    @SerializedName("GearArabicDesc")
    val gearArabicDesc: String = "",
    @SerializedName("RegistrationDate")
    val registrationDate: String = "",
    @SerializedName("NationalityCode")
    val nationalityCode: String = "",
    @SerializedName("InsuranceCompanyName")
    val insuranceCompanyName: String = "",
    @SerializedName("WeightCode")
    val weightCode: String = "",
    @SerializedName("RegistrationExpiryDate")
    val registrationExpiryDate: String = "",
    @SerializedName("SteeringEnglishDesc")
    val steeringEnglishDesc: String = "",
    @SerializedName("ModelEnglishDesc")
    val modelEnglishDesc: String = "",
    @SerializedName("ColorEnglishDesc")
    val colorEnglishDesc: String = "",
    @SerializedName("FuelEnglishDesc")
    val fuelEnglishDesc: String = "",
    @SerializedName("Chairs")
    val chairs: String = "",
    @SerializedName("FuelCode")
    val fuelCode: String = "",
    @SerializedName("SteeringArabicDesc")
    val steeringArabicDesc: String = "",
    @SerializedName("TypeCode")
    val typeCode: String = "",
    @SerializedName("WeightArabicDesc")
    val weightArabicDesc: String = "",
    @SerializedName("NationalityEnglishDesc")
    val nationalityEnglishDesc: String = "",
    @SerializedName("WheelsCount")
    val wheelsCount: String = "",
    @SerializedName("Cylinder")
    val cylinder: String = "",
    @SerializedName("DoorCount")
    val doorCount: String = "",
    @SerializedName("Year")
    val year: String = "",
    @SerializedName("InsuranceKindArabicDesc")
    val insuranceKindArabicDesc: String = "",
    @SerializedName("SteeringCode")
    val steeringCode: String = "",
    @SerializedName("ModelArabicDesc")
    val modelArabicDesc: String = "",
    @SerializedName("KindEnglishDesc")
    val kindEnglishDesc: String = "",
    @SerializedName("KindCode")
    val kindCode: String = ""
)
