/*
 * Describes a vertical gap of heightDp density-independent pixels with a background colour that
 * defaults to 0, which is fully transparent. It builds the Epoxy spacer from these values and
 * parcels the two ints in the order height, then colour.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.epoxy.VerticalSpaceViewModel_
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit

data class VerticalSpace(val heightDp: Int, val color: Int = 0x00000000) : Parcelable, EpoxyModelTransfer {

    /**
     * The id comes from hashCode, so spacers with the same height and colour share an id.
     */
    override fun toEpoxyModel(): EpoxyModel<*> {
        return VerticalSpaceViewModel_()
            .id(hashCode())
            .setBackgroundColor(color)
            .setHeight(Dimension(heightDp, DimensionUnit.DIP))
    }


    constructor(parcel: Parcel) : this(
        heightDp = parcel.readInt(),
        color = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(heightDp)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerticalSpace> {
        override fun createFromParcel(parcel: Parcel): VerticalSpace {
            return VerticalSpace(parcel)
        }

        override fun newArray(size: Int): Array<VerticalSpace?> {
            return arrayOfNulls(size)
        }
    }
}
