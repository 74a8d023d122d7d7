/*
 * Gson target for an accident location. The coordinates arrive as strings rather than numbers and
 * default to empty.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class NearestAccidentModel {
    @SerializedName("latitude")
    var latitude = ""

    @SerializedName("longitude")
    var longitude = ""

    @SerializedName("address")
    var address = ""

}
