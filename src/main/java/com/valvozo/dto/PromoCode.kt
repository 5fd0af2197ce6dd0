/*
 * Describes a promo entry from JSON with a logo, a name, a url and an isImg flag, parcelled in the
 * same order that createFromParcel reads them.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoCode(
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("isImg")
        val isImage: Boolean,
        @SerializedName("url")
        val url: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(name)
        // The non-null Boolean is written as an int, 1 for true and 0 for false, and the reader
        // treats any nonzero int as true. Unlike the nullable fields elsewhere, it needs no
        // presence flag.
        parcel.writeInt(if (isImage) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            return PromoCode(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }
}
