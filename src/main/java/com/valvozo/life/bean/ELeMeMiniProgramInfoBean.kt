/*
 * Holds the Ele.me mini-program info returned by getELeMeMiniProgramInfo. It lets that info travel
 * in a Parcel by writing its six strings in constructor order and reading them back in the same
 * order.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ELeMeMiniProgramInfoBean(
    @SerializedName("elmQRUrl") val elmQRUrl: String?,
    @SerializedName("elmJumpLink") val elmJumpLink: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("topImg") val headerImageUrl: String?,
    @SerializedName("backColor") val backColor: String
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel. Swapping two writes
     * would put values into the wrong properties without raising any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elmQRUrl)
        parcel.writeString(elmJumpLink)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // Gson fills headerImageUrl from the JSON key topImg, so the Kotlin name differs from the
        // server key.
        parcel.writeString(headerImageUrl)
        parcel.writeString(backColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ELeMeMiniProgramInfoBean> {
            override fun createFromParcel(parcel: Parcel): ELeMeMiniProgramInfoBean {
                // backColor is non-null, so a missing sixth value is read back as an empty
                // string.
                return ELeMeMiniProgramInfoBean(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString() ?: "",
                )
            }

            override fun newArray(size: Int): Array<ELeMeMiniProgramInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
