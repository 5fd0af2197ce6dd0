/*
 * Holds one activity's display and timing data. Gson fills it from JSON using the listed keys, and
 * Android components pass it between each other as a Parcelable. writeToParcel flattens the fields
 * into a Parcel, and the secondary constructor, reached through CREATOR, reads them back in the
 * same order: nine strings, then four nullable numbers, each preceded by a presence flag. Any
 * change to the field list must be made in both places at the same position, or every later read
 * shifts onto the wrong bytes.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActInfoDto(
        @SerializedName("backgroundImage")
        val backgroundImage: String?,
        @SerializedName("totalPrize")
        val totalPrize: String?,
        @SerializedName("totalUnit")
        val totalUnit: String?,
        @SerializedName("resultDesc")
        val resultDesc: String?,
        @SerializedName("detailPrize")
        val detailPrize: String?,
        @SerializedName("prizeNameOne")
        val prizeNameOne: String?,
        @SerializedName("prizeNameTwo")
        val prizeNameTwo: String?,
        @SerializedName("rankingDesc")
        val rankingDesc: String?,
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("actStatus")
        val actStatus: Int?,
        @SerializedName("beginTime")
        val beginTime: Long?,
        @SerializedName("endTime")
        val endTime: Long?,
        @SerializedName("countdown")
        val countdown: Long?
) : Parcelable {
    /**
     * Each nullable number is read as a flag int first. A flag of 0 means null and nothing more is
     * consumed; otherwise the value follows, so an actStatus of 5 arrives as ints 1 then 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(totalPrize)
        parcel.writeString(totalUnit)
        parcel.writeString(resultDesc)
        parcel.writeString(detailPrize)
        parcel.writeString(prizeNameOne)
        parcel.writeString(prizeNameTwo)
        parcel.writeString(rankingDesc)
        parcel.writeString(bgColor)
        // Null is written as a single 0 int with no payload, which matches the flag check in the
        // parcel constructor.
        if (actStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(actStatus)
        }
        if (beginTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(beginTime)
        }
        if (endTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        if (countdown == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(countdown)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActInfoDto> {
            override fun createFromParcel(parcel: Parcel): ActInfoDto {
                return ActInfoDto(parcel)
            }

            override fun newArray(size: Int): Array<ActInfoDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
