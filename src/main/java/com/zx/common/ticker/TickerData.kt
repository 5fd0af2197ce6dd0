/*
 * Holds one snapshot of a ticker's progress and repeat state, and is made Parcelable by hand.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in exactly
 * that order, so any change to one side must also be made to the other.
 */
package com.zx.common.ticker

import android.os.Parcel
import android.os.Parcelable

data class TickerData(
    val initProgress: Int,
    val startProgress: Int,
    val currentProgress: Int,
    val interval: Long,
    val maxProgress: Int,
    val repeatCount: Int,
    val currentRepeat: Int,
    val isCycleEnd: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TickerData> {
        override fun createFromParcel(parcel: Parcel): TickerData {
            return TickerData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TickerData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(initProgress)
        parcel.writeInt(startProgress)
        parcel.writeInt(currentProgress)
        parcel.writeLong(interval)
        parcel.writeInt(maxProgress)
        parcel.writeInt(repeatCount)
        parcel.writeInt(currentRepeat)
        // The boolean goes into the parcel as an int, 1 or 0. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isCycleEnd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
