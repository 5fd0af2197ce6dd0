/*
 * Groups eight nested configuration sections and a nullable isSadDay flag as Gson maps them from
 * JSON, and makes the whole tree Parcelable. writeToParcel writes a presence int before each field
 * and delegates each present section to that section's own writeToParcel. The parcel constructor
 * reads the flag and, when it is nonzero, hands the same Parcel to that section's CREATOR. Because
 * every nested section shares one Parcel, each must read exactly what it wrote, or all later
 * fields are misread.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppSettings(
        @SerializedName("advert")
        val advert: Advert?,
        @SerializedName("upgrade")
        val upgrade: Upgrade?,
        @SerializedName("recharge")
        val recharge: Recharge?,
        @SerializedName("download")
        val download: Download?,
        @SerializedName("task")
        val task: Task?,
        @SerializedName("withdraw")
        val withdraw: Withdraw?,
        @SerializedName("splash")
        val splash: Splash?,
        @SerializedName("applets")
        val applets: Applets?,
        @SerializedName("isSadDay")
        val isSadDay: Boolean?
) : Parcelable {
    /**
     * The nine reads run in the same order as the writes. A 0 flag yields null and consumes
     * nothing else, so when the upgrade section is missing, the next int is read as recharge's
     * flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Advert.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Upgrade.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Recharge.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Download.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Withdraw.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Splash.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Applets.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (advert == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            advert.writeToParcel(parcel, flags)
        }
        if (upgrade == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            upgrade.writeToParcel(parcel, flags)
        }
        if (recharge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            recharge.writeToParcel(parcel, flags)
        }
        if (download == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            download.writeToParcel(parcel, flags)
        }
        if (task == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            task.writeToParcel(parcel, flags)
        }
        if (withdraw == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            withdraw.writeToParcel(parcel, flags)
        }
        if (splash == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            splash.writeToParcel(parcel, flags)
        }
        if (applets == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            applets.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as a flag followed by a value int. True becomes 1 then 1, false
        // becomes 1 then 0, and null is a single 0; on reading, a value != 0 is taken as true.
        if (isSadDay == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSadDay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSettings> {
            override fun createFromParcel(parcel: Parcel): AppSettings {
                return AppSettings(parcel)
            }

            override fun newArray(size: Int): Array<AppSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
