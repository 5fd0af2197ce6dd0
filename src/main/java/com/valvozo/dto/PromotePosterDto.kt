/*
 * Describes one poster as two image strings from JSON, plus UI state that lives only in memory.
 * The parcel holds only image and elmImage, in that order, which is also the order
 * createFromParcel reads them.
 */
package com.valvozo.dto

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromotePosterDto(
        @SerializedName("img") val image: String?,
        @SerializedName("elmImg") val elmImage: String?
) : Parcelable {

    /**
     * This field is not parcelled and is ignored by equals and hashCode. A copy rebuilt from a
     * Parcel therefore starts unselected and still equals the original.
     */
    var selected = false

    @Transient
    var bitmap: Bitmap? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotePosterDto) return false
        if (image != other.image) return false
        if (elmImage != other.elmImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (elmImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotePosterDto(img=$image, elmImg=$elmImage)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(elmImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotePosterDto> {
            override fun createFromParcel(parcel: Parcel): PromotePosterDto {
                return PromotePosterDto(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotePosterDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
