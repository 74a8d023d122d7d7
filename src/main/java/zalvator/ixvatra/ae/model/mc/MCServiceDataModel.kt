/*
 * Describes one service entry mapped by Gson, with a mutable selection flag and a price kept as a
 * string; implementing Serializable lets instances go through Java serialization.
 */
package zalvator.ixvatra.ae.model.mc

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MCServiceDataModel :Serializable {
    @SerializedName("isSelected") var selected: Boolean = false
    /**
     * Read-only view of selected; the JSON key isSelected binds to selected, not to this getter.
     */
    val isSelected get() = selected
    @SerializedName("serviceCode") val serviceCode: String = ""
    @SerializedName("price") val price: String = ""
    @SerializedName("serviceName") val serviceName: String = ""
    @SerializedName("serviceNameAr") val serviceNameAr: String = ""
}
