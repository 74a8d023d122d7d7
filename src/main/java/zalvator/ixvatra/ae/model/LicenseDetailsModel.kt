/*
 * Gson target for license details. Every value is a string that starts empty, including the points
 * and the banned flag. The key spellings must match the JSON exactly, whatever the property names
 * are.
 */
package zalvator.ixvatra.ae.model

import com.google.gson.annotations.SerializedName

class LicenseDetailsModel {
    @SerializedName("return_status")
    var return_status = ""

    @SerializedName("BlackPoints")
    var BlackPoints = ""

    @SerializedName("IsBanned")
    var IsBanned = ""

    @SerializedName("LicesenExpiryDate")
    var licesenExpiryDate = ""

    @SerializedName("DriverArabicName")
    var driverArabicName = ""

    @SerializedName("DriverEnglishName")
    var driverEnglishName = ""

}
