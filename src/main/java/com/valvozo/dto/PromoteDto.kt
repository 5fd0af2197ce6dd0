/*
 * Holds a promotion payload that Gson parses from JSON, mapping the keys desc, url, copy and list
 * onto renamed properties, and passes it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: three strings, then the
 * poster list. Each poster is written by PromotePosterDto.writeToParcel and read back by
 * PromotePosterDto.CREATOR. equals and hashCode both cover all four fields.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromoteDto(
        @SerializedName("desc") val description: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("copy") val copy: String?,
        @SerializedName("list") val posters: List<PromotePosterDto>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoteDto) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (copy != other.copy) return false
        if (posters != other.posters) return false
        return true
    }

    /**
     * A null field adds 0, so an instance with every field null hashes to 0. Because equals checks
     * the same four fields, equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (copy?.hashCode() ?: 0)
        result = 31 * result + (posters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoteDto(desc=$description, url=$url, copy=$copy, list=$posters)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(copy)
        // presence flag, then size and items
        if (posters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(posters.size)
            for (poster in posters) {
                poster.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoteDto> {
            override fun createFromParcel(parcel: Parcel): PromoteDto {
                // List(n) runs its builder n times in index order, so posters are read back in the
                // order they were written. A flag of 0 yields null without reading a size.
                return PromoteDto(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PromotePosterDto.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<PromoteDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
