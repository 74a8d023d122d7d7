/*
 * Top-level Gson envelope for a place search, holding a status string and the list of station
 * results.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class GooglePoliceStationDataBaseModel {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("results")
    var results: ArrayList<GooglePoiliceStationDataModel> = ArrayList()
}
