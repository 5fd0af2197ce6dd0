/*
 * Carries one favorited goods item, with its prices, ids, names and shop, filled by Gson and
 * passed between components as a Parcelable. In the parcel, the four nullable doubles go first,
 * each with a 0/1 presence flag, and the eight strings follow. It also keeps two pieces of state
 * that the parcel never carries: a per-item selected flag, and one enabled flag held in the
 * companion and shared by every instance.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavoritesDto(

        @SerializedName("commission") val commission: Double?,
        @SerializedName("upMoney") val upMoney: Double?,
        @SerializedName("couponAmount") val couponAmount: Double?,
        @SerializedName("endPrice") val endPrice: Double?,//券后价
        @SerializedName("goodsId") val goodsId: String?,
        @SerializedName("goodsImg") val goodsImg: String?,
        @SerializedName("goodsName") val goodsName: String?,
        @SerializedName("plat") val plat: String?,
        @SerializedName("tbType") val tbType: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("valid") val valid: String?,
        @SerializedName("shopName") var shopName: String?//店铺名称

) : Parcelable {
    /**
     * The four double reads must stay in the same order as in writeToParcel, because a Parcel
     * carries only positions, not names.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, commission 2.5 writes 1 then 2.5, while null writes only 0, so the reader
        // skips readDouble for it.
        if (commission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(commission)
        }
        if (upMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(upMoney)
        }
        if (couponAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(couponAmount)
        }
        if (endPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(endPrice)
        }
        parcel.writeString(goodsId)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsName)
        parcel.writeString(plat)
        parcel.writeString(tbType)
        parcel.writeString(userId)
        parcel.writeString(valid)
        parcel.writeString(shopName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoritesDto> {
        override fun createFromParcel(parcel: Parcel): FavoritesDto {
            return FavoritesDto(parcel)
        }

        override fun newArray(size: Int): Array<FavoritesDto?> {
            return arrayOfNulls(size)
        }

        /**
         * Because it lives in the companion, one value serves every FavoritesDto in the process.
         * It is never written to or read from a Parcel.
         */
        private var enabled = false

        fun isEnabled(): Boolean {
            return enabled
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString, copy and the parcel.
     * An object rebuilt from a Parcel or made by copy always starts with false.
     */
    var selected = false
}
