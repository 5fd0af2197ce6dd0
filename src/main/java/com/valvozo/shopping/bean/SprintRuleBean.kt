/*
 * Holds a sprint rules payload from JSON: rule text, a status with its description, and a list of
 * SprintRuleImg. It is parcelled as three strings, then the image count, then each image written
 * by SprintRuleImg itself, and the Parcel constructor reads these back in that order.
 */
package com.valvozo.shopping.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SprintRuleBean(
    @SerializedName("rules")
    val rules: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusDesc")
    val statusDesc: String?,
    @SerializedName("imgs")
    val imgs: List<SprintRuleImg>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<SprintRuleImg>().apply {
            repeat(parcel.readInt()){
                add(SprintRuleImg.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rules)
        parcel.writeString(status)
        parcel.writeString(statusDesc)
        parcel.writeInt(imgs.size)
        imgs.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SprintRuleBean> {
        override fun createFromParcel(parcel: Parcel): SprintRuleBean {
            return SprintRuleBean(parcel)
        }

        override fun newArray(size: Int): Array<SprintRuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
