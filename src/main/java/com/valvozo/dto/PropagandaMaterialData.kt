/*
 * Holds a dated material entry with detail text and image strings, read from JSON through Gson. It
 * passes through Parcels as a long, a string and a string list, in that order on both write and
 * read.
 */
package com.valvozo.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PropagandaMaterialData(
        @SerializedName("date") val date: Long,
        @SerializedName("detail") val detail: String?,
        @SerializedName("images") val images: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropagandaMaterialData) return false
        if (date != other.date) return false
        if (detail != other.detail) return false
        if (images != other.images) return false
        return true
    }

    override fun hashCode(): Int {
        // date is a non-null Long, so it seeds the hash directly. Only detail and images fall back
        // to 0 for null.
        var result = date.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PropagandaMaterialData(date=$date, detail=$detail, images=$images)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(detail)
        // writeStringList writes -1 for a null list, and createStringArrayList turns -1 back into
        // null. As a result, null and empty lists stay distinct after the round trip.
        parcel.writeStringList(images)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropagandaMaterialData> {
            override fun createFromParcel(parcel: Parcel): PropagandaMaterialData {
                return PropagandaMaterialData(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<PropagandaMaterialData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
