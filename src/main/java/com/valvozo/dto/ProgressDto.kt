/*
 * Carries progress data from JSON: nullable lists of LifeItem and ProgressItem, a nullable status
 * and two descriptions, all packed into a Parcel. writeToParcel and createFromParcel must mirror
 * each other field for field, because a Parcel stores only a sequence of values and no names.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgressDto(
        @SerializedName("terms")
        val lifes: List<LifeItem>?,
        @SerializedName("conditions")
        val list: List<ProgressItem>?,
        @SerializedName("upStatus")
        val upStatus: Int?,
        @SerializedName("lifeDesc")
        val lifeDesc: String?,
        @SerializedName("upDesc")
        val upDesc: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size, then each element's own fields
        // back to back with no separator. A list of two items becomes 1, 2, item, item, and an
        // empty list becomes 1, 0.
        if (lifes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.lifes.size)
            this.lifes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (upStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upStatus)
        }
        parcel.writeString(lifeDesc)
        parcel.writeString(upDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressDto> {
        override fun createFromParcel(parcel: Parcel): ProgressDto {
            return ProgressDto(
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                        LifeItem.CREATOR.createFromParcel(parcel)
                    }.toList(),
                    if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                        ProgressItem.createFromParcel(parcel)
                    }.toList(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProgressDto?> {
            return arrayOfNulls(size)
        }
    }
}
