/*
 * Holds an image entry read by Gson: an image URL, an action and a title, each defaulting to
 * empty.
 */
package zalvator.ixvatra.ae.model.mc.export

import com.google.gson.annotations.SerializedName

data class MCExportRequestDetailImagesStatusModel(
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("title")
    val title: String = "",
)
