/*
 * Holds six nullable string fields, filled from JSON under their SerializedName keys. It is
 * Parcelable so it can be passed in Intents or Bundles. The private Parcel constructor, reached
 * through CREATOR, rebuilds an instance from the written strings.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * luckyPrize alone has a default of null, so Kotlin callers may leave it out, while the other five
 * must be passed, even if as null.
 */
data class ActivityTopData(
    @SerializedName("top")
    val top: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("totalOrder")
    val totalOrder: String?,
    @SerializedName("num")
    val num: String?,
    @SerializedName("salesAmount")
    val salesAmount: String?,
    @SerializedName("luckyPrize")
    val luckyPrize: String? = null
):Parcelable {
    /**
     * Write order must match the private constructor's read order. All six are strings, and nulls
     * are written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(top)
        parcel.writeString(userName)
        parcel.writeString(totalOrder)
        parcel.writeString(num)
        parcel.writeString(salesAmount)
        parcel.writeString(luckyPrize)

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityTopData> {
            override fun createFromParcel(parcel: Parcel): ActivityTopData {
                return ActivityTopData(parcel)
            }

            override fun newArray(size: Int): Array<ActivityTopData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every readString here may return null, which the nullable properties accept.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )




}
