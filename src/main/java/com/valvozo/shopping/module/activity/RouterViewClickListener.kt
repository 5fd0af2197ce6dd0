/*
 * Handles a view click by passing the clicked view and the stored route to Business.go. The route
 * is parcelled as a single nullable string.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.valvozo.business.Business

data class RouterViewClickListener(val route: String?) : ViewClickListener {
    override fun onClick(v: View) {
        // The route is passed on even when it is null; this listener does no checking of its own.
        Business.go(v, route)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouterViewClickListener> {
        override fun createFromParcel(parcel: Parcel): RouterViewClickListener {
            return RouterViewClickListener(parcel)
        }

        override fun newArray(size: Int): Array<RouterViewClickListener?> {
            return arrayOfNulls(size)
        }
    }

}
