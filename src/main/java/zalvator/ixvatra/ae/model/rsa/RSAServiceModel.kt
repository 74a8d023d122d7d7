/*
 * Describes one recovery-type option with its id, its name and its Arabic and Urdu names, parsed
 * by Gson and Java-serializable.
 */
package zalvator.ixvatra.ae.model.rsa

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RSAServiceModel: Serializable {
    /**
     * This is the only var in the class, so selection can change after parsing; isSelected reads
     * it.
     */
    @SerializedName("isSelected") var selected = false
    val isSelected get() = selected
    @SerializedName("recoveryTypeId") val recoveryTypeId: String = ""
    @SerializedName("recoveryType") val recoveryType: String = ""
    @SerializedName("recoveryTypeArabic") val recoveryTypeArabic: String = ""
    @SerializedName("recoveryTypeUrdu") val recoveryTypeUrdu: String = ""
}
