/*
 * Carries a start and end colour as a Parcelable. writeToParcel stores start then end as ints, and
 * createFromParcel reads them in that order, relying on Kotlin evaluating constructor arguments
 * left to right.
 */
package com.valvozo.shopping.epoxy.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class Gradient(
    @ColorInt val start : Int,
    @ColorInt val end : Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(end)
    }

    companion object CREATOR : Parcelable.Creator<Gradient> {
        override fun createFromParcel(parcel: Parcel): Gradient {
            return Gradient(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Gradient?> {
            return arrayOfNulls(size)
        }
    }
}
