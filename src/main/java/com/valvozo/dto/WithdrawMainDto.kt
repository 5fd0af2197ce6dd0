/*
 * Carries a notice string and an optional list of WithdrawMainItemDto parsed from JSON, and
 * parcels them in the order notice, then list. The list uses a presence flag followed by its size
 * and by each item written through the item's own writeToParcel. createFromParcel mirrors this
 * through WithdrawMainItemDto.CREATOR.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawMainDto(
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("list")
    val list: List<WithdrawMainItemDto>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notice)
        if (list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<WithdrawMainDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawMainDto {
            val notice = parcel.readString()
            // The size read sets how many item reads happen, so any mismatch between an item's
            // write and its read shifts everything after it in the parcel.
            val list = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<WithdrawMainItemDto>(size).also { listInner ->
                    (0 until size).forEach { _ ->
                        listInner.add(WithdrawMainItemDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return WithdrawMainDto(notice, list)
        }

        override fun newArray(size: Int): Array<WithdrawMainDto?> {
            return arrayOfNulls(size)
        }
    }
}
