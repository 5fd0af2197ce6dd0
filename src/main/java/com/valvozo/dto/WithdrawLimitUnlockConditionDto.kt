/*
 * Pairs a condition string with an optional list of unlock-progress entries parsed from JSON and
 * carries them through a Parcel. The list is written first, as a 0/1 presence flag, then its size,
 * then each WithdrawLimitUnlockProgressDto inline. The condition string follows, and
 * createFromParcel reads the same sequence.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawLimitUnlockConditionDto(
    @SerializedName("progress")
    val progress: List<WithdrawLimitUnlockProgressDto>?,
    @SerializedName("condition")
    val condition: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(progress.size)
            progress.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(condition)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimitUnlockConditionDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimitUnlockConditionDto {
            // An empty list writes 1, then 0, so it comes back as an empty ArrayList rather than
            // null. Only the 0 flag restores null.
            val progress = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<WithdrawLimitUnlockProgressDto>(size).also { list ->
                    (0 until size).forEach { _ ->
                        list.add(WithdrawLimitUnlockProgressDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val condition = parcel.readString()
            return WithdrawLimitUnlockConditionDto(progress, condition)
        }

        override fun newArray(size: Int): Array<WithdrawLimitUnlockConditionDto?> {
            return arrayOfNulls(size)
        }
    }
}
