/*
 * Gson envelope holding a status string and the police station list found under the stations key.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class BasePoliceStation {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("stations")
    var stations: ArrayList<PoliceStationModel> = ArrayList()
}
