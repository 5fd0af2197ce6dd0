/*
 * Wraps a single nullable id read from JSON key id, and is Parcelable by writing and reading that
 * one string.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FloatTipsReportResultBean(
    @SerializedName("id") val id:String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloatTipsReportResultBean> {
        override fun createFromParcel(parcel: Parcel): FloatTipsReportResultBean {
            return FloatTipsReportResultBean(parcel)
        }

        override fun newArray(size: Int): Array<FloatTipsReportResultBean?> {
            return arrayOfNulls(size)
        }
    }
    private constructor(parcel: Parcel):this(parcel.readString())

}
