/*
 * Holds three nullable strings keyed for Gson and parcels them as three writeString calls.
 * createFromParcel reads them back in the same order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TutorDto(
    @SerializedName("tutorWeChat") val tutorWeChat: String?,
    @SerializedName("tutorAvatar") val tutorAvatar: String?,
    @SerializedName("tutorNickName") val tutorNickName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tutorWeChat)
        parcel.writeString(tutorAvatar)
        parcel.writeString(tutorNickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorDto> {
        override fun createFromParcel(parcel: Parcel): TutorDto {
            // Kotlin evaluates arguments left to right, so the three reads fill tutorWeChat,
            // tutorAvatar and tutorNickName, matching the write order.
            return TutorDto(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TutorDto?> {
            return arrayOfNulls(size)
        }
    }

}
