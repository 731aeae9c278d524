/*
 * Holds seven integer band values, each defaulting to 6, and exposes them as a list or as Parcel
 * data. writeToParcel and createFromParcel both go from point0 to point6, so EqualizerData can
 * embed this class inline in its own parcel.
 */
package com.wl.earbuds_one.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class EqualizerPoint(
    val point0: Int = 6,
    val point1: Int = 6,
    val point2: Int = 6,
    val point3: Int = 6,
    val point4: Int = 6,
    val point5: Int = 6,
    val point6: Int = 6
) : Parcelable {
    /**
     * Returns the bands in index order; a default instance gives [6, 6, 6, 6, 6, 6, 6].
     */
    fun toList() = listOf(
        point0,
        point1,
        point2,
        point3,
        point4,
        point5,
        point6
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point0)
        parcel.writeInt(point1)
        parcel.writeInt(point2)
        parcel.writeInt(point3)
        parcel.writeInt(point4)
        parcel.writeInt(point5)
        parcel.writeInt(point6)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EqualizerPoint> {
        override fun createFromParcel(parcel: Parcel): EqualizerPoint {
            // Kotlin evaluates the arguments left to right, so each readInt fills the next point
            // in write order.
            return EqualizerPoint(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<EqualizerPoint?> {
            return arrayOfNulls(size)
        }
    }

}
