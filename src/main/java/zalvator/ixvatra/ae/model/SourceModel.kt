/*
 * Holds a source code with its Arabic and English descriptions, parsed by Gson and passed between
 * Android components as a Parcelable.
 */
package zalvator.ixvatra.ae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SourceModel() : Parcelable {

    @SerializedName(value = "sourceCode")
    var sourceCode: String = ""

    @SerializedName(value = "arabicSourceCodeDesc")
    var arabicSourceCodeDesc: String = ""

    @SerializedName(value = "englishSourceCodeDesc")
    var englishSourceCodeDesc: String = ""

    /**
     * Reads the strings in the same order that writeToParcel writes them. Reordering either side
     * swaps the fields, and a null read throws.
     */
    constructor(parcel: Parcel) : this() {
        sourceCode = parcel.readString()!!
        arabicSourceCodeDesc = parcel.readString()!!
        englishSourceCodeDesc = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceCode)
        parcel.writeString(arabicSourceCodeDesc)
        parcel.writeString(englishSourceCodeDesc)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Android sees it as the static field it uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SourceModel> {
        override fun createFromParcel(parcel: Parcel): SourceModel {
            return SourceModel(parcel)
        }

        override fun newArray(size: Int): Array<SourceModel?> {
            return arrayOfNulls(size)
        }
    }
}
