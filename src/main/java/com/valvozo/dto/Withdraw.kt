/*
 * Carries two strings, desc and saveDesc, parsed by Gson and copied through Android Parcels. The
 * Parcel constructor reads them in the same order writeToParcel writes them.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class Withdraw(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("saveDesc")
    val saveDesc: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(saveDesc)
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Withdraw> {
            override fun createFromParcel(parcel: Parcel): Withdraw {
                return Withdraw(parcel)
            }

            override fun newArray(size: Int): Array<Withdraw?> {
                return arrayOfNulls(size)
            }
        }
    }
}
