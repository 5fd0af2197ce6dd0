/*
 * Carries the ad settings that Gson fills from the settings answer and that can be passed between
 * Android components as a Parcelable. writeToParcel and the secondary constructor must handle the
 * twelve constructor values in the same order. CREATOR rebuilds an Advert by calling that
 * constructor. Every value is nullable, with counts and levels kept as strings.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The ad settings inside [AppSettings]: the splash reads the daily limit, show mode, ratio, level
 * and interval; the ad loaders read the urls and the percent of one ad network.
 */
data class Advert(
        @SerializedName("url")
        val url: String?,
        @SerializedName("url1")
        val url1: String?,
        @SerializedName("url2")
        val url2: String?,
        @SerializedName("dayLimit")
        val dayLimit: String?,
        @SerializedName("dailyAdCount")
        val dailyAdCount: String?,
        @SerializedName("showMode")
        val showMode: String?,
        @SerializedName("ratio")
        val ratio: String?,
        @SerializedName("ylhPercent")
        private val ylhPercent: String?,
        @SerializedName("intervalHours")
        val intervalHours: String?,
        @SerializedName("autoReset")
        val autoReset: Boolean?,
        @SerializedName("minLevel")
        val minLevel: String?,
        @SerializedName("maxLevel")
        val maxLevel: String?
) : Parcelable {
    // Optional switches of the ad block (MeViewModel.shouldShowAd); absent from the answer, they stay null.
    @SerializedName("enabled") val enabled: Boolean? = null
    @SerializedName("showAd") val showAd: Boolean? = null

    /**
     * Reads in the order writeToParcel writes: nine strings, the autoReset flag, then minLevel and
     * maxLevel. Reading out of that order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()) {
    }

    fun getYlhPercent(): String? = ylhPercent

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(url1)
        parcel.writeString(url2)
        parcel.writeString(dayLimit)
        parcel.writeString(dailyAdCount)
        parcel.writeString(showMode)
        parcel.writeString(ratio)
        parcel.writeString(ylhPercent)
        parcel.writeString(intervalHours)
        // autoReset is written as a presence int followed by its value. True writes 1 then 1,
        // false writes 1 then 0, and null writes a single 0, which the constructor reads back as
        // null without consuming a second int.
        if (autoReset == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoReset) 1 else 0)
        }
        parcel.writeString(minLevel)
        parcel.writeString(maxLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Advert> {
        override fun createFromParcel(parcel: Parcel): Advert {
            return Advert(parcel)
        }

        override fun newArray(size: Int): Array<Advert?> {
            return arrayOfNulls(size)
        }
    }
}
