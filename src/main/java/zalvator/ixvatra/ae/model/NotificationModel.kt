/*
 * Gson target for one notification. All ten values, including the read and SMS flags and the
 * dates, are strings that stay empty when their JSON key is missing.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class NotificationModel {
    @SerializedName("notification_id")
    var notification_id = ""

    @SerializedName("usersId")
    var usersId = ""

    @SerializedName("notificationToken")
    var notificationToken = ""

    @SerializedName("message")
    var message = ""

    @SerializedName("dateAdded")
    var dateAdded = ""

    @SerializedName("dateRead")
    var dateRead = ""

    @SerializedName("is_read")
    var is_read = ""

    @SerializedName("isSMS")
    var isSMS = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("msgType")
    var msgType = ""

}
