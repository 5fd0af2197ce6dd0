/*
 * Holds one order record that Gson fills from JSON keys named in @SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the 17 fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together. Nullable strings go straight through writeString and readString.
 * Each Double or Int field is written as a presence flag followed by the value only when it is
 * present.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDto(@SerializedName("buyNum") val buyNum: String?,
                    @SerializedName("buyerCommissionAmount") val buyerCommissionAmount: Double?,
                    @SerializedName("goodsThumbnailUrl") val goodsThumbnailUrl: String?,
                    @SerializedName("goodsTitle") val goodsTitle: String?,
                    @SerializedName("orderAmount") val orderAmount: Double?,
                    @SerializedName("platCreateTime") val platCreateTime: String?,
                    @SerializedName("status") val status: Int?,
                    @SerializedName("orderSmallImg") val orderSmallImg: String?,
                    @SerializedName("orderPlat") val orderPlat: String?,
                    @SerializedName("tbType") val tbType: String?,
                    @SerializedName("platOrderNo") val platOrderNo: String?,
                    @SerializedName("platVerifyTime") val platVerifyTime: String?,
                    @SerializedName("goodsId") val goodsId: String?,
                    @SerializedName("cpRule") val cpRule: String?,
                    @SerializedName("orderType") val orderType: Int?,
                    @SerializedName("typeDesc") val typeDesc: String?,
                    @SerializedName("shopName") val shopName: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderDto> {
        override fun createFromParcel(parcel: Parcel): OrderDto {
            // The arguments must follow writeToParcel's order exactly, because the parcel has no
            // field names. Each `if (parcel.readInt() == 0)` consumes the flag first. For example,
            // a null orderAmount was written as just 0, so the reader passes null and moves on
            // without reading a double. A present orderAmount was written as 1 followed by the
            // double, so the reader reads the double next.
            return OrderDto(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Parcel uses this to build typed arrays of orders, and it returns a null-filled array of
         * the requested size.
         */
        override fun newArray(size: Int): Array<OrderDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyNum)
        // A present value writes 1 and then the double. When reading, any nonzero flag is treated
        // as present.
        if (buyerCommissionAmount == null) run { parcel.writeInt(0) }
        else run { parcel.writeInt(1); parcel.writeDouble(buyerCommissionAmount!!) }
        parcel.writeString(goodsThumbnailUrl)
        parcel.writeString(goodsTitle)
        if (orderAmount == null) run { parcel.writeInt(0) } else run { parcel.writeInt(1); parcel.writeDouble(orderAmount!!) }
        parcel.writeString(platCreateTime)
        // status is the first Int flag-and-value pair, and it lands between platCreateTime and
        // orderSmallImg in the stream.
        if (status == null) run { parcel.writeInt(0) } else run { parcel.writeInt(1); parcel.writeInt(status!!) }
        parcel.writeString(orderSmallImg)
        parcel.writeString(orderPlat)
        parcel.writeString(tbType)
        parcel.writeString(platOrderNo)
        parcel.writeString(platVerifyTime)
        parcel.writeString(goodsId)
        parcel.writeString(cpRule)
        // orderType is the last numeric field. It is the fifteenth constructor argument, so a
        // reordering here must be mirrored in createFromParcel.
        if(orderType == null) run { parcel.writeInt(0) } else run { parcel.writeInt(1); parcel.writeInt(orderType!!) }
        parcel.writeString(typeDesc)
        parcel.writeString(shopName)
    }
}
