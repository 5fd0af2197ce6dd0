/*
 * Carries a header image, background colour, balance and an optional centre banner, with Gson
 * mapping keys such as "topImg" and "tljIndexImg" onto differently named properties. The banner is
 * nested inline behind a presence int, which createFromParcel reads after the three strings.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaoLiJinIndexBean
constructor(
    @SerializedName("topImg")
    val header: String?,
    @SerializedName("backColor")
    val backgroundColor: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("tljIndexImg")
    val centerImage: TLJIndexImageBean?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(backgroundColor)
        parcel.writeString(balance)
        // Writes 0 for a missing banner, or 1 followed by the banner's four strings, so the reader
        // knows whether to parse one.
        if (centerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            centerImage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaoLiJinIndexBean> {
        override fun createFromParcel(parcel: Parcel): TaoLiJinIndexBean {
            return TaoLiJinIndexBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TLJIndexImageBean.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<TaoLiJinIndexBean?> {
            return arrayOfNulls(size)
        }
    }
}
