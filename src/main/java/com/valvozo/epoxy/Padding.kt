/*
 * Four mutable side offsets, zero unless given, that can be written to a Parcel.
 */
package com.valvozo.epoxy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Padding(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0) : Parcelable {
    companion object
}
