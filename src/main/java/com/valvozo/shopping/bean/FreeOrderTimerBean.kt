/*
 * Holds an integer countdown and a nullable type string from JSON. It is Parcelable: the int is
 * written, then the string, and the companion CREATOR reads them back in that order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreeOrderTimerBean(
    @SerializedName("countdown")
    val countdown: Int,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countdown)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeOrderTimerBean> {
        override fun createFromParcel(parcel: Parcel): FreeOrderTimerBean {
            return FreeOrderTimerBean(parcel)
        }

        override fun newArray(size: Int): Array<FreeOrderTimerBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * readInt must come before readString, as in writeToParcel. Swapping them would misread the
     * Parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )


}
