/*
 * Holds a display title, an Equalizer preset, its seven band values and a resource id, and writes
 * them to a Parcel and reads them back in one fixed field order.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.wl.earbuds_one.data.model.eumn.Equalizer

data class EqualizerData(
    val title: String,
    val equalizer: Equalizer,
    var equalizerPoint: EqualizerPoint,
    val resId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The enum is stored by name, and valueOf throws on read if that name matches no constant.
        parcel.writeString(equalizer.name)
        equalizerPoint.writeToParcel(parcel, flags)
        parcel.writeInt(resId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EqualizerData> {
        override fun createFromParcel(parcel: Parcel): EqualizerData {
            // The reads must follow the write order, because the nested point is read inline from
            // the same parcel.
            return EqualizerData(
                parcel.readString()!!,
                Equalizer.valueOf(parcel.readString()!!),
                EqualizerPoint.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EqualizerData?> {
            return arrayOfNulls(size)
        }
    }

}
