/*
 * Wraps a single nullable integer from the "type" JSON key so it can be passed as a Parcelable.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipUpgradeResult(
    @SerializedName("type")
    val type: Int?
) : Parcelable{
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type is written as a lone 0, while a value such as 3 becomes 1 followed by 3. The
        // constructor reads the flag first to tell the two cases apart.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipUpgradeResult> {
        override fun createFromParcel(parcel: Parcel): VipUpgradeResult {
            return VipUpgradeResult(parcel)
        }

        override fun newArray(size: Int): Array<VipUpgradeResult?> {
            return arrayOfNulls(size)
        }
    }
}
