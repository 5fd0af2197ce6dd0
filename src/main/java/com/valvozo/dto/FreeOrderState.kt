/*
 * Carries a status code, description and URLs parsed from JSON. Only the four constructor fields
 * are parcelled. goods is declared in the class body, so it is left out of the parcel and of the
 * data class equals, hashCode and copy, and it is null after unparcelling.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreeOrderState(

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("desc")
    val desc: String?,

    @field:SerializedName("itemUrl")
    val itemUrl: String,

    @field:SerializedName("couponUrl")
    val couponUrl: String?
) : Parcelable {
    /**
     * Mutable and null by default; it is set only by whoever holds the instance.
     */
    var goods: FreeOrderGoodsDto? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(desc)
        dest.writeString(itemUrl)
        dest.writeString(couponUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeOrderState> {
            // itemUrl is non-null in the constructor, so its read is asserted with !!; the other
            // three values map by position to status, desc and couponUrl.
            override fun createFromParcel(source: Parcel) =
                FreeOrderState(
                    source.readInt(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()
                )

            override fun newArray(size: Int): Array<FreeOrderState?> {
                return arrayOfNulls(size)
            }

        }
    }

}
