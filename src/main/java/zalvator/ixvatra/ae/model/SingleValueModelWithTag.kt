/*
 * Copies its constructor arguments into mutable properties serialized under the keys drawableId
 * and tag.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class SingleValueModelWithTag(id: Int, _tag: String) {
    @SerializedName("drawableId")
    var drawableId = id

    @SerializedName("tag")
    var tag = _tag

}
