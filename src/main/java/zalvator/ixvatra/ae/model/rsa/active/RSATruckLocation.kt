/*
 * Holds a truck position as lon and lat text read from JSON.
 */
package zalvator.ixvatra.ae.model.rsa.active

import com.google.gson.annotations.SerializedName

data class RSATruckLocation(
    @SerializedName("lon") val lon: String = "",
    @SerializedName("lat") val lat: String = ""
)
