/*
 * An analytics event with Gson field names and a hand-written Parcelable. Defaults stamp a random
 * UUID, the current user id, type "click" and the creation time. report() hands events with a
 * non-empty name to Mock's queue. writeToParcel and createFromParcel must use the same field
 * order: five strings, a null-flag int, an optional size with key/value pairs, then the timestamp
 * long.
 */
package com.valvozo.business.mock

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import com.zx.common.utils.newArrayMap
import java.util.UUID

data class EventData(
    @SerializedName("event") val event: String,
    @SerializedName("tag") val tag: String = "",
    @SerializedName("id") val id: String = UUID.randomUUID().toString(),
    @SerializedName("userId") val userId: String = Business.getUserId(),
    @SerializedName("type") val type: String = "click",
    @SerializedName("extra") var extra: MutableMap<String, String>? = newArrayMap(),
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis()
) : Parcelable {

    fun report() {
        // Events without a name are dropped silently.
        if (event.isEmpty()) {
            return
        }
        Mock.enqueue(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        dest.writeString(tag)
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(type)
        val localExtra = extra
        // 0 marks a null map; 1 is followed by the size and each pair, e.g. {"a"="b"} writes 1, 1,
        // "a", "b".
        if (localExtra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(localExtra.size)
            localExtra.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        dest.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<EventData> {
        override fun createFromParcel(parcel: Parcel): EventData {
            // Non-null assertions throw if a string is null, which writeToParcel never writes for
            // these fields.
            val event = parcel.readString()!!
            val tag = parcel.readString()!!
            val id = parcel.readString()!!
            val userId = parcel.readString()!!
            val type = parcel.readString()!!
            val isNull = parcel.readInt() == 0
            val extra = if (isNull) {
                null
            } else {
                val readInt = parcel.readInt()
                // The restored map is a mutableMapOf in parcel order, not the newArrayMap the
                // default creates.
                val readExtra = mutableMapOf<String, String>()
                repeat(readInt) {
                    readExtra[parcel.readString()!!] = parcel.readString()!!
                }
                readExtra
            }
            val timestamp = parcel.readLong()
            // Every field is passed explicitly so the defaults (new UUID, current time, current
            // user) cannot overwrite the parcelled values.
            return EventData(
                event = event,
                tag = tag,
                id = id,
                userId = userId,
                type = type,
                extra = extra,
                timestamp = timestamp,
            )
        }

        override fun newArray(size: Int): Array<EventData?> {
            return arrayOfNulls(size)
        }
    }
}
