/*
 * Carries an optional status plus url, pid and appkey strings mapped by Gson. It parcels them as a
 * presence flag, then the status if present, then the three strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaobaoAuthorize(@SerializedName("status")
                           val status: Int?,
                           @SerializedName("url")
                           val url: String?,
                           @SerializedName("pid")
                           val pid: String?,
                           @SerializedName("appkey")
                           val appkey: String?) : Parcelable {
    /**
     * The leading readInt is the status flag, and only a nonzero flag triggers the second readInt.
     * A parcel with a null status therefore holds 0 followed directly by url.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A status of 2 is written as 1, 2, and a null status as a single 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(url)
        parcel.writeString(pid)
        parcel.writeString(appkey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaobaoAuthorize> {
        override fun createFromParcel(parcel: Parcel): TaobaoAuthorize {
            return TaobaoAuthorize(parcel)
        }

        override fun newArray(size: Int): Array<TaobaoAuthorize?> {
            return arrayOfNulls(size)
        }
    }

}
