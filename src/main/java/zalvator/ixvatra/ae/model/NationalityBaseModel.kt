/*
 * Wraps a nationality response: a status string plus its list of NationalityModel entries.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class NationalityBaseModel {
    @SerializedName("status")
    var status = ""

    @SerializedName("data")
    var data: ArrayList<NationalityModel> = ArrayList()
}
