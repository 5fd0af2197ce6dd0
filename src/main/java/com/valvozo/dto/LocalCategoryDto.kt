/*
 * Holds an id and name pair mapped by Gson and passes it through a Parcel as two strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalCategoryDto(
    @SerializedName("id")
    val id:String?,
    @SerializedName("name")
    val name:String?
):Parcelable{
    /**
     * Reads id then name, matching writeToParcel's order; either may come back null because
     * writeString and readString keep nulls.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocalCategoryDto> {
        override fun createFromParcel(parcel: Parcel): LocalCategoryDto {
            return LocalCategoryDto(parcel)
        }

        override fun newArray(size: Int): Array<LocalCategoryDto?> {
            return arrayOfNulls(size)
        }
    }

}
