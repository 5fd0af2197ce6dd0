/*
 * Holds an image url with an isClick string from JSON, parcelled as two nullable strings.
 * SprintRuleBean writes and reads these inside its image list, so the order here, url then
 * isClick, must stay in step with the Parcel constructor.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SprintRuleImg(
    @SerializedName("url")
    val url: String?,
    @SerializedName("isClick")
    val isClick:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(isClick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprintRuleImg> {
        override fun createFromParcel(parcel: Parcel): SprintRuleImg {
            return SprintRuleImg(parcel)
        }

        override fun newArray(size: Int): Array<SprintRuleImg?> {
            return arrayOfNulls(size)
        }
    }
}
