/*
 * Holds a tip message, an action and an id, mapped from the JSON keys promptMsg, action and id. It
 * carries them between Android components as a Parcelable by writing and reading the three strings
 * in one fixed order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShoppingFloatTipsBean(
    @SerializedName("promptMsg")
    val tips: String?,
    @SerializedName("action")
    val action:String?,
    @SerializedName("id")
    val id:String?,
) : Parcelable {
    /**
     * Reads tips, action and id in exactly the order writeToParcel wrote them, and any of the
     * three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tips)
        parcel.writeString(action)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingFloatTipsBean> {
        override fun createFromParcel(parcel: Parcel): ShoppingFloatTipsBean {
            return ShoppingFloatTipsBean(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingFloatTipsBean?> {
            return arrayOfNulls(size)
        }
    }

}
