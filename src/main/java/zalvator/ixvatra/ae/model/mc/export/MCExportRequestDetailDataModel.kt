/*
 * Holds the detail of one export request as Gson reads it from JSON, with each property bound to
 * the exact key in its @SerializedName. Status, vehicle-type and test-purpose texts come in plain,
 * _ar and _ur variants, and the payment flags isPaid and isShowPayButton arrive as strings rather
 * than booleans.
 */
package zalvator.ixvatra.ae.model.mc.export

import zalvator.ixvatra.ae.model.mc.MCVehicleDetailsMOIDataModel
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are not uniformly cased: "InvoiceURL" starts with a capital, and "fileNo" maps to
 * fileNumber. images and vehicleDetails have no defaults, so Kotlin generates no no-arg
 * constructor. Without a custom instance creator, Gson then skips the constructor, so keys absent
 * from the JSON can leave even the defaulted String properties null.
 */
data class MCExportRequestDetailDataModel(
	@SerializedName("reason")
	val reason: String = "",

	@SerializedName("images")
	val images: List<MCExportRequestDetailImagesStatusModel>?,

	@SerializedName("InvoiceURL")
	val invoiceURL: String = "",
	@SerializedName("vehicleDetails")
	val vehicleDetails: MCVehicleDetailsMOIDataModel,

	@SerializedName("mainTestPurposeDesc")
	val mainTestPurposeDesc: String = "",
	@SerializedName("mobile")
	val mobile: String = "",
	@SerializedName("eid")
	val eid: String = "",
	@SerializedName("vehicleTypeDesc_ar")
	val vehicleTypeDescAR: String = "",
	@SerializedName("vehicleTypeDesc_ur")
	val vehicleTypeDescUR: String = "",
	@SerializedName("mainTestPurpose")
	val mainTestPurpose: String = "",
	@SerializedName("vehicleType")
	val vehicleType: String = "",
	@SerializedName("plateNumber")
	val plateNumber: String = "",
	@SerializedName("chassisNumber")
	val chassisNumber: String = "",
	@SerializedName("isPaid")
	val isPaid: String = "",
	@SerializedName("isShowPayButton")
	val isShowPayButton: String = "",
	@SerializedName("mainTestPurposeDesc_ar")
	val mainTestPurposeDescAR: String = "",
	@SerializedName("mainTestPurposeDesc_ur")
	val mainTestPurposeDescUR: String = "",
	@SerializedName("requestNumber")
	val requestNumber: String = "",
	@SerializedName("fileNo")
	val fileNumber: String = "",
	@SerializedName("subStutas")
	val subStutas: String = "",
	@SerializedName("requestToken")
	val requestToken: String = "",
	@SerializedName("vehicleTypeDesc")
	val vehicleTypeDesc: String = "",
	@SerializedName("status_ur")
	val statusUR: String = "",
	@SerializedName("status_ar")
	val statusAR: String = "",
	@SerializedName("status")
	val status: String = "",
)
