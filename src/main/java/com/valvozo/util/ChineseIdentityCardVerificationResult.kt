/*
 * A Parcelable data class carrying a success flag and a message. CREATOR must read the fields in
 * the order writeToParcel writes them: the boolean as an int, then the string.
 */
package com.valvozo.util

import android.os.Parcel
import android.os.Parcelable

data class ChineseIdentityCardVerificationResult(
        val isSuccess: Boolean,
        val msg: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ChineseIdentityCardVerificationResult> {
            override fun createFromParcel(parcel: Parcel): ChineseIdentityCardVerificationResult {
                // msg is asserted non-null, so a parcel holding a null string throws here.
                return ChineseIdentityCardVerificationResult(parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChineseIdentityCardVerificationResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isSuccess) 1 else 0)
        out.writeString(this.msg)
    }
}
