/*
 * Describes one priced service item parsed from JSON; the no-argument constructor fills
 * empty-string and false defaults for absent keys.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AXMobileServiceDataModel :Serializable{
    @SerializedName("price")
    val price=""

    @SerializedName("id")
    val id=""

    @SerializedName("serviceName")
    val serviceName=""

    /**
     * Selection is the only mutable field, so it can be toggled after parsing; isSelected reads
     * it.
     */
    @SerializedName("isSelected")
    var selected=false
    val isSelected get() = selected

    @SerializedName("serviceNameAr")
    val serviceNameAr=""

    @SerializedName("serviceNameUr")
    val serviceNameUr=""
}
