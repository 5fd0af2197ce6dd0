/*
 * Holds a title and description pair. Gson fills it from the JSON keys "title" and "desc". It is
 * parcelled as two nullable strings in the order title then desc, and the Parcel constructor reads
 * them back in that order.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RuleKeyPair(@SerializedName("title") val title: String?
                       , @SerializedName("desc") val desc: String?)
    : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RuleKeyPair> {
        override fun createFromParcel(parcel: Parcel): RuleKeyPair {
            return RuleKeyPair(parcel)
        }

        override fun newArray(size: Int): Array<RuleKeyPair?> {
            return arrayOfNulls(size)
        }
    }

}
