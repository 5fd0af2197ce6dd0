/*
 * Holds a server answer on whether a purchase is possible: a count from "canNum", a flag from
 * "canBuy" and a text from "desc". These are parcelled as an int, an int and a string.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeiTuanRedPacketPhoneResultBean(
    @SerializedName("canNum") val times: Int,
    @SerializedName("canBuy") val enable: Boolean,
    @SerializedName("desc") val tips: String?,
) : Parcelable {
    /**
     * The read order matches writeToParcel: times, then enable, where any nonzero int means true,
     * then tips.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(times)
        // true is written as 1 and false as 0.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeiTuanRedPacketPhoneResultBean> {
        override fun createFromParcel(parcel: Parcel): MeiTuanRedPacketPhoneResultBean {
            return MeiTuanRedPacketPhoneResultBean(parcel)
        }

        override fun newArray(size: Int): Array<MeiTuanRedPacketPhoneResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
