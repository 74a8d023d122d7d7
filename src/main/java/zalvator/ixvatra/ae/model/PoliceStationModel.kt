/*
 * Gson target for a police station. The name, address, phone and coordinates are strings, each
 * empty until the JSON supplies it.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class PoliceStationModel {
    @SerializedName("stationName")
    var stationName = ""

    @SerializedName("address")
    var address = ""

    @SerializedName("phone")
    var phone = ""

    @SerializedName("stationLat")
    var stationLat = ""

    @SerializedName("stationLong")
    var stationLong = ""

}
