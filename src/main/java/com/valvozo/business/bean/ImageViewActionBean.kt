/*
 * Describes an image view action made of an event, a location and action event data, all filled by
 * Gson. The bean is Parcelable: each nested bean is written inline after a 0/1 presence flag, and
 * createFromParcel reads them back in the same order. As a Mockable, it exposes event data by
 * delegating to the nested ActionEventData.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.ObjectsCompat
import com.google.gson.annotations.SerializedName
import com.valvozo.business.mock.EventData
import com.valvozo.business.mock.Mockable

data class ImageViewActionBean(
    @SerializedName("event")
    val event: ImageViewEventBean?,
    @SerializedName("location")
    val location: ImageViewEventLocationBean?,
    @SerializedName("eventData")
    @get:JvmName("getActionEventData")
    val eventData: ActionEventData?
) : Parcelable, Mockable {
    companion object CREATOR : Parcelable.Creator<ImageViewActionBean> {
        /**
         * The order is event, location, then eventData, matching writeToParcel. A zero flag leaves
         * that field null.
         */
        override fun createFromParcel(parcel: Parcel): ImageViewActionBean {
            var event: ImageViewEventBean? = null
            if (parcel.readInt() != 0) {
                event = ImageViewEventBean.CREATOR.createFromParcel(parcel)
            }
            var location: ImageViewEventLocationBean? = null
            if (parcel.readInt() != 0) {
                location = ImageViewEventLocationBean.CREATOR.createFromParcel(parcel)
            }
            var actionEventData: ActionEventData? = null
            if (parcel.readInt() != 0) {
                actionEventData = ActionEventData.CREATOR.createFromParcel(parcel)
            }
            return ImageViewActionBean(event, location, actionEventData)
        }

        override fun newArray(size: Int): Array<ImageViewActionBean?> {
            return arrayOfNulls(size)
        }

    }

    // Equality and hash only consider event and location, not eventData.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageViewActionBean
        if (event != other.event) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, so beans that compare equal always hash
        // alike.
        return ObjectsCompat.hash(event, location)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes only 0. Otherwise the code writes 1 and then the nested bean's own
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (eventData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eventData.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns null when eventData is null; otherwise it returns what the nested bean reports.
     */
    override fun getEventData(): EventData? = eventData?.getEventData()
}
