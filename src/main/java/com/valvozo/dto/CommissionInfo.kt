/*
 * Pairs a commission string with an optional share amount, writing the string first and then the
 * share behind a presence flag.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommissionInfo(
    /**
     * 佣金
     */
    @SerializedName("commission")
    val commission: String?,
    /**
     * 分享收益
     */
    @SerializedName("commissionShare")
    val commissionShare: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(commission)
        // A 1 marker comes before a present share and a lone 0 stands for null; for example, 30
        // writes 1, 30, and createFromParcel checks the marker before reading a value.
        commissionShare?.let {
            parcel.writeInt(1)
            writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CommissionInfo> {
        override fun createFromParcel(parcel: Parcel) = CommissionInfo(
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CommissionInfo?>(size)
    }

}
