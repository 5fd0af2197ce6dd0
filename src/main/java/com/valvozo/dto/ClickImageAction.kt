/*
 * Pairs a click location with its event, parsed by Gson and made Parcelable by nesting the two
 * objects' own parcel code.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickImageAction(
    @SerializedName("location") val location: ClickLocation,
    @SerializedName("event") val event: ClickEvent,
) : Parcelable {
    /**
     * Both parts are written inline with no null marker, so reading must call ClickLocation first
     * and ClickEvent second, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ClickLocation.CREATOR.createFromParcel(parcel),
        ClickEvent.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        location.writeToParcel(parcel, flags)
        event.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickImageAction> {
        override fun createFromParcel(parcel: Parcel): ClickImageAction {
            return ClickImageAction(parcel)
        }

        override fun newArray(size: Int): Array<ClickImageAction?> {
            return arrayOfNulls(size)
        }
    }
}
