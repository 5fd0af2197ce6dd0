/*
 * Carries the Ele.me fresh-food info returned by getEleFreshInfo. It writes its six nullable
 * strings to a Parcel in constructor order and reads them back in the same order.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EleFreshInfoBean(
    @SerializedName("elmFreshQRUrl") val elmFreshQRUrl: String?,
    @SerializedName("elmFreshJumpLink") val elmFreshJumpLink: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("topImg") val topImg: String?,
    @SerializedName("backColor") val backColor: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elmFreshQRUrl)
        parcel.writeString(elmFreshJumpLink)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(topImg)
        // Unlike the mini-program bean, backColor is nullable here. A null written by writeString
        // therefore comes back as null, with no fallback value.
        parcel.writeString(backColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EleFreshInfoBean> {
            override fun createFromParcel(parcel: Parcel): EleFreshInfoBean {
                return EleFreshInfoBean(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                )
            }

            // Returns an array of the requested size with every slot null, which the Parcelable
            // framework then fills.
            override fun newArray(size: Int): Array<EleFreshInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
