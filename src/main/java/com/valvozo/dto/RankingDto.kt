/*
 * Represents one ranking entry from JSON via Gson, with nullable numbers and strings, and carries
 * it through Parcels. Each nullable number is written as an int flag, 0 for null and 1 for
 * present, followed by the value only when it is present. Strings are written directly because
 * Parcel encodes a null string by itself. createFromParcel reads the flags and values in exactly
 * the order they were written.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RankingDto(
        @SerializedName("top") val top: Int?,
        @SerializedName("allCommission") val allCommission: Double?,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("fansId") val fansId: Int?,
        @SerializedName("nickName") val nickName: String?,
        @SerializedName("sonLevel") val sonLevel: Int?,
        @SerializedName("fansDesc") val fansDesc: String?,
        @SerializedName("signDate") val signDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingDto) return false
        if (top != other.top) return false
        // compared as objects, not by IEEE 754 rules
        if ((allCommission as Any?) != (other.allCommission as Any?)) return false
        if (avatar != other.avatar) return false
        if (fansId != other.fansId) return false
        if (nickName != other.nickName) return false
        if (sonLevel != other.sonLevel) return false
        if (fansDesc != other.fansDesc) return false
        if (signDate != other.signDate) return false
        return true
    }

    /**
     * Double.hashCode is consistent with the object comparison that equals uses for allCommission,
     * so entries that are equal there always hash alike.
     */
    override fun hashCode(): Int {
        var result = top?.hashCode() ?: 0
        result = 31 * result + (allCommission?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (fansId?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (sonLevel?.hashCode() ?: 0)
        result = 31 * result + (fansDesc?.hashCode() ?: 0)
        result = 31 * result + (signDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RankingDto(top=$top, allCommission=$allCommission, avatar=$avatar, fansId=$fansId, nickName=$nickName, sonLevel=$sonLevel, fansDesc=$fansDesc, signDate=$signDate)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, top = 5 writes 1 and then 5, while a null top writes only 0. The reader
        // must therefore check the flag before reading a value.
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(top)
        }

        // The flag is an int but the value is a double, so the reader must pair readInt with
        // readDouble here.
        if (allCommission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(allCommission)
        }

        parcel.writeString(avatar)

        if (fansId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fansId)
        }

        // The strings between the flagged numbers carry no flag of their own, so they are read
        // with a plain readString.
        parcel.writeString(nickName)

        if (sonLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sonLevel)
        }

        parcel.writeString(fansDesc)
        parcel.writeString(signDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RankingDto> {
            override fun createFromParcel(parcel: Parcel): RankingDto {
                // Named arguments are evaluated in the order written here, not in the
                // constructor's declared order. This list must stay in write order; swapping the
                // top and avatar lines would misread every field that follows.
                return RankingDto(
                        top = if (parcel.readInt() == 0) null else parcel.readInt(),
                        allCommission = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        avatar = parcel.readString(),
                        fansId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        nickName = parcel.readString(),
                        sonLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                        fansDesc = parcel.readString(),
                        signDate = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RankingDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
