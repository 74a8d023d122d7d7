/*
 * Wraps a notification response: a status string plus its list of NotificationModel items.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class NotificationBaseModel {
    @SerializedName("status")
    var status = ""

    @SerializedName("data")
    var data: ArrayList<NotificationModel> = ArrayList()
}
