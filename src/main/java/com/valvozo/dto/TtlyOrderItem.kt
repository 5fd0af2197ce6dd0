/*
 * Holds five nullable strings keyed for Gson, with the amounts kept as text rather than numbers,
 * and copies them into and out of a Parcel. writeToParcel and createFromParcel use the same field
 * order and need no presence flags, because writeString and readString carry null themselves.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TtlyOrderItem(
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("euid") val euid: String?,
    @SerializedName("orderAmount") val orderAmount: String?,
    @SerializedName("changeAmount") val changeAmount: String?,
    @SerializedName("buyerAvatar") val buyerAvatar: String?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(euid)
        parcel.writeString(orderAmount)
        parcel.writeString(changeAmount)
        parcel.writeString(buyerAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TtlyOrderItem> {
        override fun createFromParcel(parcel: Parcel): TtlyOrderItem {
            // The five reads are positional and fill createTime, euid, orderAmount, changeAmount
            // and buyerAvatar in that order. Reordering the constructor parameters without
            // changing writeToParcel would swap values without any error.
            return TtlyOrderItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TtlyOrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
