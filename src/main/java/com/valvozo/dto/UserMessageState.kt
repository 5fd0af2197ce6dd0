/*
 * Holds one Boolean, read from the JSON key isHave, and sends it through Android Parcels as a
 * single int.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Description: 是否有未读的消息
 */
data class UserMessageState(

    @SerializedName("isHave")
    val hasMessageNotRead: Boolean

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    /**
     * True is written as 1 and false as 0. The Parcel constructor treats any nonzero int as true,
     * so changing this encoding means changing that read too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasMessageNotRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMessageState> {
            override fun createFromParcel(parcel: Parcel): UserMessageState {
                return UserMessageState(parcel)
            }

            override fun newArray(size: Int): Array<UserMessageState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
