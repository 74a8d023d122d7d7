/*
 * Maps one place-search result from JSON: its name, rating, vicinity, place_id, icon and a nested
 * geometry that holds the location.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class GooglePoiliceStationDataModel {

    @SerializedName("geometry")
    var geometry: GooglePoliceGeometryModel = GooglePoliceGeometryModel()

    @SerializedName("name")
    var name: String = ""

    /**
     * The rating is kept as text, and Gson's string adapter also accepts a JSON number here.
     */
    @SerializedName("rating")
    var rating: String = ""

    @SerializedName("vicinity")
    var vicinity: String = ""

    @SerializedName("place_id")
    var place_id: String = ""

    @SerializedName("icon")
    var icon: String = ""
}
