/*
 * Main income screen data: a title, a total kept as text and an optional list of item entries.
 * Gson maps it from JSON, and it is Parcelable so the whole list travels with it.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 主界面信息实体
 */
data class IncomeMainDto(
        @SerializedName("title") val title: String?,
        @SerializedName("total") val total: String?,
        @SerializedName("list") val list: List<IncomeMainItemDto>?
) : Parcelable {
    /**
     * A 0 flag restores a null list. Otherwise the count comes next, then that many items read
     * inline, so an empty list (flag 1, count 0) stays distinct from null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val list = ArrayList<IncomeMainItemDto>(count)
                repeat(count) {
                    // The index it always equals the list's current size, so each add appends.
                    list.add(it, IncomeMainItemDto.CREATOR.createFromParcel(parcel))
                }
                list
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(total)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // With two items the parcel holds 1, then 2, then item 0's fields, then item 1's
            // fields.
            parcel.writeInt(1)
            val size = list.size
            parcel.writeInt(size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IncomeMainDto> {
        override fun createFromParcel(parcel: Parcel): IncomeMainDto = IncomeMainDto(parcel)
        override fun newArray(size: Int): Array<IncomeMainDto?> = arrayOfNulls(size)
    }

}
