/*
 * Carries three id and name string pairs under the JSON keys shown, parsed by Gson and moved
 * between components as a Parcelable. All six fields are nullable, and a null value survives the
 * parcel round trip as null.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryInfo(
    @SerializedName("cid1") val cid1: String?,
    @SerializedName("cid1Name") val cid1Name: String?,
    @SerializedName("cid2") val cid2: String?,
    @SerializedName("cid2Name") val cid2Name: String?,
    @SerializedName("cid3") val cid3: String?,
    @SerializedName("cid3Name") val cid3Name: String?
) : Parcelable {
    /**
     * Reads the six strings in the same order writeToParcel writes them. A parcel has no field
     * names, so reordering either side shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid1)
        parcel.writeString(cid1Name)
        parcel.writeString(cid2)
        parcel.writeString(cid2Name)
        parcel.writeString(cid3)
        parcel.writeString(cid3Name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            return CategoryInfo(parcel)
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
