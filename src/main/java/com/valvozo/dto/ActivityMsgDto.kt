/*
 * Carries an activity message's title, picture link, description and target link. Gson parses it
 * from JSON, and it moves between components as a Parcelable that writes and reads its four
 * strings in declaration order.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivityMsgDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("describe")
    val describe: String?,
    @SerializedName("linkUrl")
    val linkUrl: String
) : Parcelable {
    /**
     * linkUrl is non-null, so its read is asserted with !!. A parcel holding a null at that
     * position throws a NullPointerException instead of building the object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(pictureUrl)
        parcel.writeString(describe)
        parcel.writeString(linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityMsgDto> {
            override fun createFromParcel(parcel: Parcel): ActivityMsgDto {
                return ActivityMsgDto(parcel)
            }

            override fun newArray(size: Int): Array<ActivityMsgDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
