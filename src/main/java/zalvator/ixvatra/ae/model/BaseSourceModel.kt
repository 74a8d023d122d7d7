/*
 * Gson envelope holding a status and a source list, where status starts as null rather than empty.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class BaseSourceModel {

    @SerializedName("status")
    var status: String? = null

    @SerializedName("data")
    var data: ArrayList<SourceModel> = ArrayList()
}
