/*
 * Carries styling for a goods entry: share-button colors, coupon background and commission colors.
 * It implements Parcelable by hand.
 */
package com.valvozo.shopping.module.activity.new_

import android.os.Parcel
import android.os.Parcelable

data class GoodsStyle(
    val shareButtonTextColor: Int,
    val shareButtonBackgroundStrokeColor: Int,
    val couponBackground: String?,
    val commissionTextColor: Int,
    val commissionBackgroundColor: Int
) : Parcelable {
    /**
     * This constructor must read fields in exactly the order writeToParcel writes them (int, int,
     * string, int, int). A Parcel is read sequentially, so reordering either side shifts values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shareButtonTextColor)
        parcel.writeInt(shareButtonBackgroundStrokeColor)
        parcel.writeString(couponBackground)
        parcel.writeInt(commissionTextColor)
        parcel.writeInt(commissionBackgroundColor)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<GoodsStyle> {
        override fun createFromParcel(parcel: Parcel): GoodsStyle {
            return GoodsStyle(parcel)
        }

        override fun newArray(size: Int): Array<GoodsStyle?> {
            return arrayOfNulls(size)
        }
    }
}
