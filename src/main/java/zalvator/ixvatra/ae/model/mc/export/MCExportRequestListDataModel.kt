/*
 * Describes one export request list entry read by Gson: identifiers, payment flag, plate and
 * status, all strings defaulting to empty.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportRequestListDataModel(
    @SerializedName("chassisNumber")
    val chassisNumber: String = "",
    @SerializedName("isPaid")
    val isPaid: String = "",
    @SerializedName("requestNumber")
    val requestNumber: String = "",
    @SerializedName("mainTestPurposeDesc")
    val mainTestPurposeDesc: String = "",
    @SerializedName("mainTestPurposeDesc_ar")
    val mainTestPurposeDescAR: String = "",
    @SerializedName("mainTestPurposeDesc_ur")
    val mainTestPurposeDescUR: String = "",
    @SerializedName("requestToken")
    val requestToken: String = "",
    @SerializedName("plateNumber")
    val plateNumber: String = "",
    @SerializedName("subStatus")
    val subStatus: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("status_ar")
    val statusAR: String = "",
    @SerializedName("status_ur")
    val statusUR: String = "",

    )
