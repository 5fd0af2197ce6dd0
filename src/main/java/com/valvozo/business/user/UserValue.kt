/*
 * Wraps a Bundle holding one module's values for a User and parcels it as that bundle.
 */
package com.valvozo.business.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

class UserValue : Parcelable {

    var bundle: Bundle = bundleOf()

    fun <T> getValue(key: String): T {
        return bundle[key] as T
    }

    fun putValue(key: String, value: Any?) {
        // bundleOf picks the Bundle setter from the value's runtime type and throws
        // IllegalArgumentException for unsupported types.
        bundle.putAll(bundleOf(key to value))
    }


    constructor()

    constructor(parcel: Parcel) : this() {
        // A missing bundle leaves an empty one.
        bundle = parcel.readBundle(UserValue::class.java.classLoader) ?: bundleOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(bundle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserValue> {
        override fun createFromParcel(parcel: Parcel): UserValue {
            return UserValue(parcel)
        }

        override fun newArray(size: Int): Array<UserValue?> {
            return arrayOfNulls(size)
        }
    }

}
