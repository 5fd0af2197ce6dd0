/*
 * Holds one message with its link, picture and expiry flag. Gson maps it from JSON, and it passes
 * between Android components as a Parcelable. writeToParcel and CREATOR must match field for
 * field, because the parcel stores values only by position.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @property isExpired 是否过期
 */
data class MsgDto(
    @SerializedName("type") val type: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("linkUrl") val linkUrl: String?,
    @SerializedName("pictureUrl") val pictureUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("isExpired") val isExpired: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgDto> = object : Parcelable.Creator<MsgDto> {
            override fun createFromParcel(source: Parcel): MsgDto = source.run {
                MsgDto(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<MsgDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type)
            writeString(content)
            writeString(createTime)
            writeString(linkUrl)
            writeString(pictureUrl)
            writeString(title)
            // Stores the nullable Int as a presence flag followed by the value: isExpired = 1
            // writes 1 and then 1, while null writes only 0. The reader in CREATOR reads the flag
            // first and takes a second int only when the flag is not 0.
            if (isExpired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isExpired)
            }
        }
    }
}
