/*
 * Holds seven nullable strings that Gson fills from JSON keys such as "package" and "prepayid",
 * and lets Android pass them between components as a Parcelable. CREATOR.createFromParcel calls
 * the Parcel constructor, which reads the strings back in the exact order writeToParcel wrote
 * them.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaoLiJinPayBean(
    @SerializedName("package")
    val pkg: String?,
    @SerializedName("appid")
    val appId: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("partnerid")
    val partnerId: String?,
    @SerializedName("prepayid")
    val prepayId: String?,
    @SerializedName("noncestr")
    val nonceStr: String?,
    @SerializedName("timestamp")
    val timestamp: String?
) : Parcelable{
    /**
     * Reads by position: each readString fills the next constructor argument, so reordering the
     * properties or the writes shifts every value into the wrong field.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so these fields need no
        // presence flag.
        parcel.writeString(pkg)
        parcel.writeString(appId)
        parcel.writeString(sign)
        parcel.writeString(partnerId)
        parcel.writeString(prepayId)
        parcel.writeString(nonceStr)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaoLiJinPayBean> {
        override fun createFromParcel(parcel: Parcel): TaoLiJinPayBean {
            return TaoLiJinPayBean(parcel)
        }

        override fun newArray(size: Int): Array<TaoLiJinPayBean?> {
            return arrayOfNulls(size)
        }
    }
}
