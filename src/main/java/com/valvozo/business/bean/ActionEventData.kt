/*
 * Carries an action event's name, tag, type and extra string map, turns it into a fresh EventData
 * for the Mockable contract, and moves between components as a Parcelable. writeToParcel and
 * CREATOR share one field order: event name, tag, type, then a presence flag for extra followed by
 * its size and the key/value pairs. Equality and hashing cover the same four fields, so equal
 * instances hash alike.
 */
package com.valvozo.business.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.valvozo.business.mock.EventData
import com.valvozo.business.mock.Mockable
import java.util.UUID

class ActionEventData(
    @SerializedName("event")
    val eventName: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("extra")
    val extra: Map<String, String>?
) : Parcelable, Mockable {

    /**
     * Each call builds a new record. A null name or tag becomes an empty string, a random UUID and
     * the current time are generated, and the user id comes from Business. The extra map is copied
     * into a mutable map, so repeated calls yield different ids.
     */
    override fun getEventData() = EventData(
        eventName ?: "",
        tag ?: "", UUID.randomUUID().toString(), Business.getUserId(),
        type, extra?.toMutableMap(), System.currentTimeMillis()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionEventData) return false

        if (eventName != other.eventName) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionEventData(event=$eventName, tag=$tag, type=$type, extra=$extra)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(tag)
        parcel.writeString(type)
        // Flag 0 marks a null map. Flag 1 is followed by the entry count, which createFromParcel
        // reads before the pairs.
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extra.size)
            extra.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionEventData> = object : Parcelable.Creator<ActionEventData> {
            // Reads in the exact order the fields were written; the !! on type fails on a parcel
            // whose third string is null.
            override fun createFromParcel(parcel: Parcel) = ActionEventData(
                parcel.readString(), parcel.readString(), parcel.readString()!!,
                if (parcel.readInt() == 0) null else mutableMapOf<String, String>().apply {
                    // Entries are stored as read, null keys or values included
                    @Suppress("UNCHECKED_CAST")
                    val entries = this as MutableMap<String?, String?>
                    // A count of 0 gives the empty range 1..0, leaving an empty but non-null map.
                    for (i in 1..parcel.readInt()) {
                        entries.put(parcel.readString(), parcel.readString())
                    }
                }
            )

            override fun newArray(size: Int): Array<ActionEventData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
