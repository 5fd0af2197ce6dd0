/*
 * Pairs an enumItemName with an enumItemValue, both non-null. Gson reads them from JSON, and they
 * are parcelled as two strings, name first.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DictionaryItem(
        @SerializedName("enumItemName")
        val enumItemName: String,
        @SerializedName("enumItemValue")
        val enumItemValue: String
) : Parcelable {
    /**
     * The !! turns a null string read from the parcel into a NullPointerException. writeToParcel
     * only writes the two non-null fields, so a round trip reads both back.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enumItemName)
        parcel.writeString(enumItemValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DictionaryItem> {
        override fun createFromParcel(parcel: Parcel): DictionaryItem {
            return DictionaryItem(parcel)
        }

        override fun newArray(size: Int): Array<DictionaryItem?> {
            return arrayOfNulls(size)
        }
    }
}
