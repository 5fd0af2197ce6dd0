/*
 * Holds one promoted product from JSON: an image, a price, a title and a url, all nullable
 * strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoProduct(
        @SerializedName("img")
        val img: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
) : Parcelable {
    /**
     * The four strings are written in declaration order, and createFromParcel reads them in that
     * same order. Because a Parcel stores no field names, swapping any two writes would put, for
     * example, the price into the title on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(price)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoProduct> {
        override fun createFromParcel(parcel: Parcel): PromoProduct {
            return PromoProduct(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoProduct?> {
            return arrayOfNulls(size)
        }
    }
}
