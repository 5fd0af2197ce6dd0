/*
 * Carries one title and description pair, which Gson parses from "title" and "desc" and which is
 * parcelled as two strings. TaoLiJinRulesBean writes its list items with this class's
 * writeToParcel and reads them back through its Parcel constructor.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaoLiJinRuleBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String?
) : Parcelable{
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the constructor, with title first and then desc.
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaoLiJinRuleBean> {
        override fun createFromParcel(parcel: Parcel): TaoLiJinRuleBean {
            return TaoLiJinRuleBean(parcel)
        }

        override fun newArray(size: Int): Array<TaoLiJinRuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
