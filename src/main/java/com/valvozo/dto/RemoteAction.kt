/*
 * Holds a nullable name and key with no serialized-name annotations, and carries them between
 * Android components as two parcelled strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

data class RemoteAction(
    val name: String?,
    val key: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteAction> {
        override fun createFromParcel(parcel: Parcel): RemoteAction {
            return RemoteAction(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAction?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads name and then key in writeToParcel's order. A null written for either property comes
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )
}
