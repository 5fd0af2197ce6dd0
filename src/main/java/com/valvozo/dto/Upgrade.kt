/*
 * Holds four values that Gson reads from the JSON keys desc, downloadUrl, force and versionCode,
 * and sends them through Android Parcels. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Each nullable Boolean or Int is written as a 0/1 presence flag
 * followed by its value.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class Upgrade(

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("downloadUrl")
    val downloadUrl: String?,

    @SerializedName("force")
    val force: Boolean?,

    @SerializedName("versionCode")
    val versionCode: Int?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each presence flag is read before its value. A
     * flag of 0 skips the value read and yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(downloadUrl)
        // With force = false this writes 1 then 0; with force = null it writes a single 0.
        if (force == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (force) 1 else 0)
        }
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Upgrade> {
            override fun createFromParcel(parcel: Parcel): Upgrade {
                return Upgrade(parcel)
            }

            override fun newArray(size: Int): Array<Upgrade?> {
                return arrayOfNulls(size)
            }
        }
    }
}
