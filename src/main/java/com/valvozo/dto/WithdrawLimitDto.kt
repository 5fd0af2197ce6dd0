/*
 * Holds a withdrawal-limit payload that Gson fills from the JSON keys named in SerializedName, and
 * flattens it to and from an Android Parcel. writeToParcel and createFromParcel must visit the
 * fields in the same order: progress, rules, example, lockRules. Each nullable nested list starts
 * with a 0/1 presence flag and, when present, its size. Its elements are then encoded inline by
 * WithdrawLimitProgressDto and WithdrawLimitRuleDto.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawLimitDto(
    @SerializedName("progress")
    val progress: List<WithdrawLimitProgressDto>?,
    @SerializedName("rules")
    val rules: String?,
    @SerializedName("example")
    val example: List<String>?,
    @SerializedName("lockRules")
    val lockRules: List<WithdrawLimitRuleDto>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. A two-element list writes 1, then 2, then both items back to
        // back, so the reader knows how many item reads to make.
        if (progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(progress.size)
            progress.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(rules)
        // writeStringList records null itself, so no presence flag is written here, and
        // createStringArrayList reads it back in the same position.
        parcel.writeStringList(example)
        if (lockRules == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(lockRules.size)
            lockRules.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<WithdrawLimitDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawLimitDto {
            val progress = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<WithdrawLimitProgressDto>(size).also { list ->
                    (0 until size).forEach { _ ->
                        list.add(WithdrawLimitProgressDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val rules = parcel.readString()
            val example = parcel.createStringArrayList()
            val lockRules = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<WithdrawLimitRuleDto>(size).also { list ->
                    (0 until size).forEach { _ ->
                        list.add(WithdrawLimitRuleDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return WithdrawLimitDto(progress, rules, example, lockRules)
        }

        override fun newArray(size: Int): Array<WithdrawLimitDto?> {
            return arrayOfNulls(size)
        }
    }
}
