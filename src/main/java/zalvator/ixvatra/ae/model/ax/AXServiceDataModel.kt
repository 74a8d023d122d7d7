/*
 * Describes one service item parsed from JSON, without a price; missing keys leave empty strings
 * or false.
 */
package zalvator.ixvatra.ae.model.ax

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AXServiceDataModel :Serializable{

    @SerializedName("id")
    val id=""

    @SerializedName("serviceName")
    val serviceName=""

    /**
     * Selection is the only mutable field, so it can change after parsing; isSelected reads it.
     */
    @SerializedName("isSelected")
    var selected=false
    val isSelected get() = selected

    @SerializedName("serviceNameAr")
    val serviceNameAr=""

    @SerializedName("serviceNameUr")
    val serviceNameUr=""

}
