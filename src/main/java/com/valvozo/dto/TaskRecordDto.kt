/*
 * Holds one task record of three strings from JSON and makes it Parcelable by writing and reading
 * createTime, goldTitle and goldNum in that fixed order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskRecordDto(
    @SerializedName("createTime")
    val createTime:String?,
    @SerializedName("goldTitle")
    val goldTitle:String?,
    @SerializedName("goldNum")
    val goldNum:String?
) : Parcelable {
    /**
     * No presence flags are needed here, because readString returns null for a string written as
     * null, so the three reads mirror writeToParcel one to one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(goldTitle)
        parcel.writeString(goldNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskRecordDto> {
        override fun createFromParcel(parcel: Parcel): TaskRecordDto {
            return TaskRecordDto(parcel)
        }

        override fun newArray(size: Int): Array<TaskRecordDto?> {
            return arrayOfNulls(size)
        }
    }
}
