/*
 * Wraps the location object that sits under a result's geometry key.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class GooglePoliceGeometryModel {

    @SerializedName("location")
    var location: GooglePoliceLocationModel = GooglePoliceLocationModel()
}
