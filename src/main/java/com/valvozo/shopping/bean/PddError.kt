/*
 * Describes an error reported in JSON under isNotLogin, isNotAuthorize and msg, with Java-style
 * accessors and Parcelable support. Both flags travel through the parcel as ints, 1 for true and 0
 * for false, ahead of msg. The private Parcel constructor reads them back in that order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PddError(
    @SerializedName("isNotLogin") @JvmField val isNotLogin : Boolean = false,
    @SerializedName("isNotAuthorize") @JvmField val isNotAuthorize : Boolean = false,
    @SerializedName("msg") @JvmField val msg :String?
) :Parcelable {
    fun getMsg():String? = msg
    fun isNotAuthorize() :Boolean = isNotAuthorize
    fun isNotLogin() :Boolean = isNotLogin
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PddError> {
            override fun createFromParcel(parcel: Parcel): PddError {
                return PddError(parcel)
            }

            override fun newArray(size: Int): Array<PddError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any nonzero int reads back as true, which covers the 1 that writeToParcel writes for a true
     * flag.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PddError) return false

        if (isNotLogin != other.isNotLogin) return false
        if (isNotAuthorize != other.isNotAuthorize) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        // For isNotLogin true, isNotAuthorize false and msg null, the result goes 1, then 31*1 + 0
        // = 31, then 31*31 + 0 = 961.
        var result = if (isNotLogin) 1 else 0
        result = 31 * result + (if (isNotAuthorize) 1 else 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PddError(isNotLogin=$isNotLogin, isNotAuthorize=$isNotAuthorize, msg=$msg)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNotLogin) 1 else 0)
        parcel.writeInt(if (isNotAuthorize) 1 else 0)
        parcel.writeString(msg)
    }
}
