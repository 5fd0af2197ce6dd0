/*
 * Holds one banner parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. onClick handles a click, and toImageViewBean turns the banner into the image bean
 * that toBannerModel in BannerDataKt feeds to the epoxy pipeline. The parcel constructor must read
 * the fields in the exact order writeToParcel writes them: four strings, then eventData.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.bean.ActionEventData
import com.valvozo.business.bean.ImageViewActionBean
import com.valvozo.business.bean.ImageViewBean
import com.valvozo.business.bean.ImageViewEventBean
import com.valvozo.business.bean.ImageViewEventLocationBean

data class BannerData(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("eventData") val eventData: ActionEventData?,
) :
    Parcelable {

    /**
     * Restores a banner written by writeToParcel. eventData is read with this class's loader so
     * that its concrete Parcelable class can be found.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BannerData::class.java.classLoader)
    )

    fun onClick(view: View) {
        // Passes url to Business.go, along with a lambda that puts the banner name under the key
        // "title".
        Business.go(view, url) { it.putArg("title", name) }
    }

    /**
     * Wraps this banner as a bean with exactly one action. The event bean gets desc, name, url and
     * the tag "jump", eventData is passed along unchanged, and img is the only image. All the
     * numbers are fixed and do not depend on the banner.
     */
    fun toImageViewBean(): ImageViewBean {
        return ImageViewBean(
            "",
            arrayListOf(
                ImageViewActionBean(
                    ImageViewEventBean(
                        desc, name, false, false, "", url, "jump"
                    ),
                    ImageViewEventLocationBean(
                        140,
                        0,
                        355,
                        0
                    ),
                    eventData
                )
            ),
            "#00000000",
            140f,
            355f,
            img,
            10f,
            10f,
            10f,
            10f,
            0f,
            0f,
            0f,
            0f
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(img)
        parcel.writeString(desc)
        parcel.writeParcelable(eventData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
