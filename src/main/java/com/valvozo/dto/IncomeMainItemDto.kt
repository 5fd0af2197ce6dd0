/*
 * A single entry of the main income list: a name plus an optional integer type, parcelled as a
 * string followed by a presence flag and the type.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncomeMainItemDto(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // For type 3 the parcel gets 1 then 3. For null it gets only 0, and the reader then skips
        // the value read.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IncomeMainItemDto> {
        override fun createFromParcel(parcel: Parcel): IncomeMainItemDto = IncomeMainItemDto(parcel)
        override fun newArray(size: Int): Array<IncomeMainItemDto?> = arrayOfNulls(size)
    }

}
