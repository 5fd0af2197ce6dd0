/*
 * Holds a title and the raw isHot string from Gson, and exposes hot as a Boolean worked out from
 * that raw value. Only the raw string is parceled, so hot is derived the same way after reading.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotWordBean(
    @SerializedName("title") val title: String?,
    @SerializedName("isHot") private val isHot: String?
): Parcelable {
    // Any value other than "0" marks the word as hot.
    val hot: Boolean get() = isHot != "0"

    override fun describeContents() = 0
    /**
     * A null isHot is written as null and still counts as hot afterwards, because null is not "0".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(isHot)
    }
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<HotWordBean> {
            override fun createFromParcel(source: Parcel) = HotWordBean(
                source.readString(), source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<HotWordBean>(size)
        }
    }
}
