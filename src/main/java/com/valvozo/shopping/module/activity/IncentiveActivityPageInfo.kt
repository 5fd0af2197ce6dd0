/*
 * Holds a page's title, background colour and list of EpoxyModelTransfer items and carries them
 * through a Parcel. writeToParcel stores the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable

data class IncentiveActivityPageInfo(val title: String,
                                     val backgroundColorInt: Int,
                                     val transfers:List<EpoxyModelTransfer>):Parcelable{
    /**
     * Reads title, colour, a count and then that many parcelables, mirroring writeToParcel; a null
     * title makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            buildList { repeat(parcel.readInt()){ add(parcel.readParcelable(
                    IncentiveActivityPageInfo::class.java.classLoader))} })
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(backgroundColorInt)
        // The size goes first so the reader knows how many entries follow; three transfers write 3
        // and then three parcelables.
        parcel.writeInt(transfers.size)
        transfers.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<IncentiveActivityPageInfo> {
        override fun createFromParcel(parcel: Parcel): IncentiveActivityPageInfo {
            return IncentiveActivityPageInfo(parcel)
        }

        override fun newArray(size: Int): Array<IncentiveActivityPageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
