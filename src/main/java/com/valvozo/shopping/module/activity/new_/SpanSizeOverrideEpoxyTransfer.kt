/*
 * Wraps another EpoxyModelTransfer so that the Epoxy model it builds takes a fixed span size, and
 * lets the wrapper pass through a Parcel together with its delegate.
 */
package com.valvozo.shopping.module.activity.new_

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.module.activity.EpoxyModelTransfer

data class SpanSizeOverrideEpoxyTransfer(
    val spanSize: Int,
    val delegate: EpoxyModelTransfer,
) : EpoxyModelTransfer, Parcelable {
    override fun toEpoxyModel(): EpoxyModel<*>? {
        // When the delegate returns null, this returns null as well, so no override is set.
        return delegate.toEpoxyModel()?.apply {
            // If spanSize is zero or negative, the delegate's own span handling stays as it is.
            // With spanSize 2, the model spans 2 whatever the total span count or position.
            if (spanSize > 0)
                spanSizeOverride { _, _, _ -> spanSize }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order that writeToParcel writes: the int first, then the delegate. A null
     * delegate read throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<EpoxyModelTransfer>(SpanSizeOverrideEpoxyTransfer::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(spanSize)
        parcel.writeParcelable(delegate, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpanSizeOverrideEpoxyTransfer> =
            object : Parcelable.Creator<SpanSizeOverrideEpoxyTransfer> {
                override fun createFromParcel(parcel: Parcel): SpanSizeOverrideEpoxyTransfer {
                    return SpanSizeOverrideEpoxyTransfer(parcel)
                }

                override fun newArray(size: Int): Array<SpanSizeOverrideEpoxyTransfer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
