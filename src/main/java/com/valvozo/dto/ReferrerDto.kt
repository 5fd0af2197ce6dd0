/*
 * Carries a referrer's nickName and avatar strings, which Gson fills from the matching JSON keys,
 * and parcels them as two plain strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferrerDto(
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("avatar") val avatar: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferrerDto> {
        override fun createFromParcel(parcel: Parcel): ReferrerDto {
            return ReferrerDto(parcel)
        }

        override fun newArray(size: Int): Array<ReferrerDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads nickName and then avatar, the same order writeToParcel uses. Either one can come back
     * null, because writeString keeps nulls.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
}
