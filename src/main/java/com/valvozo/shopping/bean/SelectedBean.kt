/*
 * Holds a name with a mutable selection flag and carries it through a Parcel. The one-argument
 * constructor starts an item unselected, and the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectedBean(
    val name: String,
    var isSelected: Boolean
) : Parcelable {
    /**
     * Reads the name and then the flag stored as 1 or 0. The !! throws if the parcel holds a null
     * string where the name belongs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )


    constructor(name: String) : this(name, false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedBean> {
        override fun createFromParcel(parcel: Parcel): SelectedBean {
            return SelectedBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectedBean?> {
            return arrayOfNulls(size)
        }
    }

}
