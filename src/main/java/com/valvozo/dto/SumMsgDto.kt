/*
 * Groups an overall unread count with three message categories (activity, system, earnings), each
 * with a message string, an interval-time string and an unread count, as mapped by Gson.
 * writeToParcel and the Parcel constructor walk the ten fields in declaration order. Each nullable
 * Int is preceded by a 0/1 presence flag, so both sides must change together or every later field
 * reads shifted values.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SumMsgDto(
        @SerializedName("allNotReadNum")
        val allNotReadNum: Int?,
        @SerializedName("activityMsg")
        val activityMsg: String?,
        @SerializedName("activityMsgIntervalTime")
        val activityMsgIntervalTime: String?,
        @SerializedName("activityMsgNotReadNum")
        val activityMsgNotReadNum: Int?,
        @SerializedName("systemMsg")
        val systemMsg: String?,
        @SerializedName("systemMsgIntervalTime")
        val systemMsgIntervalTime: String?,
        @SerializedName("systemMsgNotReadNum")
        val systemMsgNotReadNum: Int?,
        @SerializedName("earningsMsg")
        val earningsMsg: String?,
        @SerializedName("earningsMsgIntervalTime")
        val earningsMsgIntervalTime: String?,
        @SerializedName("earningsMsgNotReadNum")
        val earningsMsgNotReadNum: Int?) : Parcelable {
    /**
     * Each presence check consumes its flag, and only a nonzero flag makes the following readInt
     * take the count, mirroring each if/else in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With allNotReadNum = 5 the parcel starts with 1, 5. With null it starts with 0, and
        // activityMsg follows immediately.
        if (allNotReadNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allNotReadNum)
        }
        parcel.writeString(activityMsg)
        parcel.writeString(activityMsgIntervalTime)
        if (activityMsgNotReadNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityMsgNotReadNum)
        }
        parcel.writeString(systemMsg)
        parcel.writeString(systemMsgIntervalTime)
        if (systemMsgNotReadNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(systemMsgNotReadNum)
        }
        parcel.writeString(earningsMsg)
        parcel.writeString(earningsMsgIntervalTime)
        if (earningsMsgNotReadNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(earningsMsgNotReadNum)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SumMsgDto> {
        /**
         * Android calls this to rebuild an instance from a parcel written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SumMsgDto {
            return SumMsgDto(parcel)
        }

        override fun newArray(size: Int): Array<SumMsgDto?> {
            return arrayOfNulls(size)
        }
    }

}
