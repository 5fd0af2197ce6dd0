/*
 * A condition entry holding condition and progress text plus an optional integer status. Gson maps
 * it from JSON, and it is parcelled as two strings, a presence flag and then the status when
 * present.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InviteCodeCondition(
        @SerializedName("condition")
        val condition: String?,
        @SerializedName("progress")
        val progress: String?,
        @SerializedName("status")
        var status: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Status is a var, so the flag and value written reflect whatever it holds when this runs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition)
        parcel.writeString(progress)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable property after the null
            // check.
            parcel.writeInt(status!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteCodeCondition> {
        override fun createFromParcel(parcel: Parcel): InviteCodeCondition {
            return InviteCodeCondition(parcel)
        }

        override fun newArray(size: Int): Array<InviteCodeCondition?> {
            return arrayOfNulls(size)
        }
    }

}
