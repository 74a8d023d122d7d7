/*
 * Nationality entry that Gson fills from JSON and that can also be passed between Android
 * components as a Parcelable.
 */
package zalvator.ixvatra.ae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NationalityModel() : Parcelable {

    @SerializedName("nationalityId")
    var nationalityId = ""

    @SerializedName("code")
    var code = ""

    @SerializedName("arabicDescription")
    var arabicDescription = ""

    @SerializedName("englishDescription")
    var englishDescription = ""

    /**
     * Reads the four strings in the same order that writeToParcel writes them. Changing the order
     * in either place swaps field values.
     */
    constructor(parcel: Parcel) : this() {
        nationalityId = parcel.readString()!!
        code = parcel.readString()!!
        arabicDescription = parcel.readString()!!
        englishDescription = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nationalityId)
        parcel.writeString(code)
        parcel.writeString(arabicDescription)
        parcel.writeString(englishDescription)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery can find it to rebuild single instances
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<NationalityModel> {
        override fun createFromParcel(parcel: Parcel): NationalityModel {
            return NationalityModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<NationalityModel?> {
            return arrayOfNulls(size)
        }
    }
}
