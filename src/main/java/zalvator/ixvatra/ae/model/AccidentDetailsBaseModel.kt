/*
 * Gson fills this response envelope: a nullable status string and one accident record under data.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class AccidentDetailsBaseModel {

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("data")
    var data: AccidentModel = AccidentModel()
}
