/*
 * Pairs a name with a type string, either of which may be null, and moves them through Gson from
 * JSON and across Android Parcels as two strings.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LifeBizTypeNameBean(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LifeBizTypeNameBean> {
        override fun createFromParcel(parcel: Parcel): LifeBizTypeNameBean {
            return LifeBizTypeNameBean(parcel)
        }

        override fun newArray(size: Int): Array<LifeBizTypeNameBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Name is written before type, the same order the Parcel constructor reads them, so swapping
     * the order on one side swaps the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

}
