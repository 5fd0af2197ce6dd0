/*
 * Wraps a single nullable id and makes it Parcelable by writing and reading it as one string.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

data class LogResultDto(
    val id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a null string and comes back as null.
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogResultDto> {
        override fun createFromParcel(parcel: Parcel): LogResultDto {
            return LogResultDto(parcel)
        }

        override fun newArray(size: Int): Array<LogResultDto?> {
            return arrayOfNulls(size)
        }
    }

}
