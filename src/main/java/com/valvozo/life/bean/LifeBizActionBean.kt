/*
 * Describes one life-service entry: its display texts, image, target url and optional event data.
 * It can be parcelled so that the event data travels with it.
 */
package com.valvozo.life.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.bean.ActionEventData
import com.valvozo.business.mock.reportMockable

/**
 * 生活服务入口图标
 *
 */
data class LifeBizActionBean(
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("img") val image: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("eventData") val eventData: ActionEventData?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeString(url)
        // eventData is written last as a nested Parcelable. createFromParcel must therefore read
        // it last, using a class loader that can find its class.
        parcel.writeParcelable(eventData, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Handles a tap on the entry. When eventData is present, it first calls reportMockable on it.
     * It then passes the view and url to Business.go, and that call runs even when eventData or
     * url is null.
     */
    fun onClick(view: View) {
        eventData?.let {
            it.reportMockable()
        }
        Business.go(view, url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LifeBizActionBean> {
            override fun createFromParcel(parcel: Parcel): LifeBizActionBean {
                return LifeBizActionBean(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readParcelable(LifeBizActionBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<LifeBizActionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
