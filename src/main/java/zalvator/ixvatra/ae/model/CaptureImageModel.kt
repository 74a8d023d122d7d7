/*
 * Carries a captured image's file path together with either an x/y position or a portion name, and
 * can be passed between Android components as a Parcelable. The parcel constructor must read the
 * values in the same order that writeToParcel writes them: two ints, then path, then portionName.
 */
package zalvator.ixvatra.ae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CaptureImageModel() : Parcelable {

    @SerializedName("positionX")
    var positionX: Int = 0

    @SerializedName("positionY")
    var positionY: Int = 0

    @SerializedName("path")
    var path: String = ""

    @SerializedName("portionName")
    var portionName: String = ""

    constructor(parcel: Parcel) : this() {
        positionX = parcel.readInt()
        positionY = parcel.readInt()
        // The !! throws if the parcel yields a null string at this point.
        path = parcel.readString()!!
        portionName = parcel.readString()!!
    }

    /**
     * This constructor leaves portionName empty.
     */
    constructor(positionX: Int, positionY: Int, path: String) : this() {
        this.positionX = positionX
        this.positionY = positionY
        this.path = path
    }

    /**
     * This constructor leaves both positions at zero.
     */
    constructor(path: String, portionName: String) : this() {
        this.path = path
        this.portionName = portionName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(positionX)
        parcel.writeInt(positionY)
        parcel.writeString(path)
        parcel.writeString(portionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the Parcelable factory it expects.
     */
    companion object CREATOR : Parcelable.Creator<CaptureImageModel> {
        override fun createFromParcel(parcel: Parcel): CaptureImageModel {
            return CaptureImageModel(parcel)
        }

        override fun newArray(size: Int): Array<CaptureImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
