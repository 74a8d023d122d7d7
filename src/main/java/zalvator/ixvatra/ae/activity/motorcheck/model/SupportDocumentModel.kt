/*
 * Holds one supporting document's path, portion name, action, title and updated flag, mapped to
 * JSON by Gson through the serialized names and passed between Android components as a Parcelable.
 * The parcel constructor reads the fields in the exact order writeToParcel writes them, and
 * CREATOR rebuilds instances from that stream.
 */
package zalvator.ixvatra.ae.activity.motorcheck.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SupportDocumentModel() : Parcelable {
    @SerializedName("path")
    var path = ""
    @SerializedName("portionName")
    var portionName = ""
    /**
     * A new instance starts as "pending" unless the four-argument constructor sets another action.
     */
    @SerializedName("action")
    var action = "pending"
    @SerializedName("title")
    var title = ""
    /**
     * Serialized under the JSON key isUpdated, although the property itself is named updated.
     */
    @SerializedName("isUpdated")
    var updated = false
    fun isUpdated() = updated

    // Constructor with parameters
    constructor(path: String, portionName: String, action: String, title: String) : this() {
        this.path = path
        this.portionName = portionName
        this.action = action
        this.title = title
    }

    // Constructor for Parcelable
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()!!
        portionName = parcel.readString()!!
        action = parcel.readString()!!
        title = parcel.readString()!!
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        updated = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(portionName)
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeByte(if (updated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportDocumentModel> {
        override fun createFromParcel(parcel: Parcel): SupportDocumentModel {
            return SupportDocumentModel(parcel)
        }

        override fun newArray(size: Int): Array<SupportDocumentModel?> {
            return arrayOfNulls(size)
        }
    }
}
