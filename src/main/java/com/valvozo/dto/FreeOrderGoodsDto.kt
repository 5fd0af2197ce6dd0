/*
 * Holds one goods entry that Gson fills from JSON through the SerializedName keys and that Android
 * can pass between components as a Parcelable. writeToParcel writes the eleven constructor fields
 * in declaration order, and CREATOR reads them back positionally in that same order. The two
 * sequences must change together, because a field added, removed or moved on one side shifts every
 * later read.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreeOrderGoodsDto(

    @field:SerializedName("couponEndPrice")
    val couponEndPrice: String?,

    @field:SerializedName("itemTitle")
    val title: String?,

    @field:SerializedName("itemId")
    val id: String?,

    @field:SerializedName("itemPlat")
    val platform: String?,

    @field:SerializedName("itemImg")
    val img: String?,

    @field:SerializedName("itemPrice")
    val price: String?,

    @field:SerializedName("couponAmount")
    val couponAmount: String?,

    @field:SerializedName("buyerCommission")
    val commission: String?,

    @field:SerializedName("totalSale")
    val salesNumber: Int,

    @field:SerializedName("maxNum")
    val maxNum: Int,

    @field:SerializedName("couponUrl")
    val couponUrl: String?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponEndPrice)
        dest.writeString(title)
        dest.writeString(id)
        dest.writeString(platform)
        dest.writeString(img)
        dest.writeString(price)
        dest.writeString(couponAmount)
        dest.writeString(commission)
        // The two Int fields sit between strings, so the reader must call readInt at exactly these
        // two positions.
        dest.writeInt(salesNumber)
        dest.writeInt(maxNum)
        dest.writeString(couponUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeOrderGoodsDto> {
            // Arguments bind by position: the eighth string becomes commission, then the two ints
            // become salesNumber and maxNum, and the last string becomes couponUrl.
            override fun createFromParcel(source: Parcel) =
                FreeOrderGoodsDto(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()
                )

            // Gives Parcel a correctly typed, all-null array to fill when it reads arrays of this
            // type.
            override fun newArray(size: Int): Array<FreeOrderGoodsDto?> {
                return arrayOfNulls(size)
            }

        }
    }
}
