/*
 * Pairs an optional name with an optional value and makes the pair Parcelable, writing and reading
 * name, then value.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

class NameValue(val name :String?,val value :String?) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NameValue> {
            override fun createFromParcel(parcel: Parcel): NameValue {
                return NameValue(parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<NameValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two pairs are equal when both strings match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameValue) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Nulls count as 0, so NameValue(null, null) hashes to 0 and NameValue(null, "a") to 31*0 + 97
     * = 97.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NameValue(name=$name, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }
}
