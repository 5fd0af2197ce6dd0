/*
 * Carries a shop's id and name from JSON via Gson and through Parcels, with both values nullable.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopInfo(

    /**
     * 店铺ID
     */
    @SerializedName("shopId")
    val shopId: String?,

    /**
     * 店铺名称
     */
    @SerializedName("shopName")
    val shopName: String?

) : Parcelable {
    /**
     * Reads shopId then shopName, the same order writeToParcel uses; reversing either side would
     * swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopId)
        parcel.writeString(shopName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopInfo> {
        override fun createFromParcel(parcel: Parcel): ShopInfo {
            return ShopInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShopInfo?> {
            return arrayOfNulls(size)
        }
    }
}
