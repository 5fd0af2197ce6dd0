/*
 * Holds an avatar string and upDesc text parsed by Gson and sends them through Android Parcels as
 * two strings. VipDto writes these strings inside its own parcel, so the read order here, avatar
 * then upDesc, must match writeToParcel. If it does not, every later VipDto entry is misread.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VipMsgItem(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("upDesc")
    val upDesc: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(upDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipMsgItem> {
            override fun createFromParcel(parcel: Parcel): VipMsgItem {
                return VipMsgItem(parcel)
            }

            override fun newArray(size: Int): Array<VipMsgItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
