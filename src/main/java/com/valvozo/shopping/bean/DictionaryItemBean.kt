/*
 * Carries one name/value pair of non-null strings, taken from JSON keys enumItemName and
 * enumItemValue. It is Parcelable: the name is written before the value and read back in that
 * order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DictionaryItemBean(
    @SerializedName("enumItemName")
    val enumItemName: String,
    @SerializedName("enumItemValue")
    val enumItemValue: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enumItemName)
        parcel.writeString(enumItemValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DictionaryItemBean> {
            override fun createFromParcel(parcel: Parcel): DictionaryItemBean {
                return DictionaryItemBean(parcel)
            }

            override fun newArray(size: Int): Array<DictionaryItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The !! fails with a NullPointerException if either string read is null. This can happen if
     * the Parcel was not written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )


}
