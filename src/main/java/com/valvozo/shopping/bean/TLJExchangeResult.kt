/*
 * Wraps a single url string read from the JSON key url and makes it Parcelable. writeToParcel and
 * the Parcel constructor each handle only that one nullable string, so a null url comes back as
 * null.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TLJExchangeResult(
    @SerializedName("url")
    val url:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TLJExchangeResult> {
        override fun createFromParcel(parcel: Parcel): TLJExchangeResult {
            return TLJExchangeResult(parcel)
        }

        override fun newArray(size: Int): Array<TLJExchangeResult?> {
            return arrayOfNulls(size)
        }
    }
}
