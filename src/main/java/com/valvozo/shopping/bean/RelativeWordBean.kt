/*
 * Holds a keyword from the JSON key kw with its total, kept as a string, and passes both through a
 * Parcel in the order kw, total.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RelativeWordBean(@SerializedName("kw") @JvmField val kw :String?,
    @SerializedName("total") val total :String?
) :Parcelable {
    fun getKw():String?{
        return kw
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelativeWordBean> {
            override fun createFromParcel(parcel: Parcel): RelativeWordBean {
                return RelativeWordBean(parcel)
            }

            override fun newArray(size: Int): Array<RelativeWordBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both reads accept null, matching the nullable fields, so missing values written by
     * writeToParcel come back as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeWordBean) return false

        if (kw != other.kw) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // With kw null and total "a", the hash is 31*0 + 97 = 97.
        var result = kw?.hashCode() ?: 0
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RelativeWordBean(kw=$kw, total=$total)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kw)
        parcel.writeString(total)
    }
}
