/*
 * Holds latitude and longitude as strings, which Gson fills with the text of JSON numbers.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class GooglePoliceLocationModel {

    @SerializedName("lat")
    var lat: String = ""

    @SerializedName("lng")
    var lng: String = ""
}
