/*
 * A placeholder item that produces no view model and is parcelled as one int, which CREATOR reads
 * and discards before returning a new instance.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel

class EmptyTransfer : EpoxyModelTransfer, Parcelable {
    /**
     * The null is allowed by the interface, so callers of toEpoxyModel must skip items without a
     * model.
     */
    override fun toEpoxyModel(): EpoxyModel<*>? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // write senseless data, do not write nothing
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyTransfer> {
            override fun createFromParcel(parcel: Parcel): EmptyTransfer {
                // read senseless data, do not read nothing
                parcel.readInt()
                // The instance holds no state, so a fresh object serves for every read.
                return EmptyTransfer()
            }

            override fun newArray(size: Int): Array<EmptyTransfer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
