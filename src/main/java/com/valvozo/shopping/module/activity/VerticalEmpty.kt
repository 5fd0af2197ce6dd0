/*
 * Produces an empty Epoxy item whose span size is a fixed fraction of the grid's total span count.
 * It carries no data, yet it still writes one int to a Parcel and reads it back.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.EmptyEpoxyModel
import java.util.Objects

class VerticalEmpty() : Parcelable, EpoxyModelTransfer {

    override fun toEpoxyModel(): EpoxyModel<*> {
        // The class does not override hashCode, so Objects.hash(this) rests on identity and gives
        // each instance its own id.
        return EmptyEpoxyModel().id(Objects.hash(this))
            .spanSizeOverride { totalSpanCount, position, itemCount ->
                scaleByRatio(totalSpanCount, position, itemCount)
            }
    }

    constructor(parcel: Parcel) : this() {
        // Reads and discards the placeholder int from writeToParcel so the parcel position moves
        // past it.
        parcel.readInt()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<VerticalEmpty> {
        override fun createFromParcel(parcel: Parcel): VerticalEmpty {
            return VerticalEmpty(parcel)
        }

        override fun newArray(size: Int): Array<VerticalEmpty?> {
            return arrayOfNulls(size)
        }

        // Spans 2% of the total span count
        private fun scaleByRatio(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            // toInt truncates, so a total of 100 spans gives 2 and anything below 50 gives 0;
            // position and itemCount are ignored.
            return (totalSpanCount * 0.02f).toInt()
        }
    }
}
