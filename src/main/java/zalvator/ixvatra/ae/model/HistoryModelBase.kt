/*
 * Wraps a history response: a status string plus its list of HistoryModel records.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class HistoryModelBase {
    @SerializedName("status")
    var status = ""

    @SerializedName("data")
    var data: ArrayList<HistoryModel> = ArrayList()
}
