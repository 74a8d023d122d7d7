/*
 * Describes one dashboard option with a drawable id, a tag and a title, all copied from the
 * constructor arguments in init.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class DashboardOptionModelWithTag(id: Int, _tag: String, _title: String) {

    @SerializedName("drawableId")
    var drawableId: Int = 0

    @SerializedName("tag")
    var tag: String = ""

    @SerializedName("title")
    var title: String = ""

    init {
        drawableId = id
        tag = _tag
        title = _title
    }
}
