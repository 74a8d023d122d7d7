/*
 * Gson envelope with a nullable status and a list of source-detail records under data.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class BaseSourceDetailsModel {

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("data")
    var data: ArrayList<SourceDetailsModel> = ArrayList()
}
