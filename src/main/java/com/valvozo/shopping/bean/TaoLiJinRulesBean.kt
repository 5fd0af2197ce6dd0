/*
 * Describes a set of rules with two prices, labels, a video link, an integer type and a nested
 * list of TaoLiJinRuleBean items, filled by Gson and passed between components as a Parcelable.
 * Each nullable number is written as an int flag, followed by the value only when it is present.
 * The list is written as a count followed by each item inline. The Parcel constructor consumes
 * these in the sequence writeToParcel produces them, so the two methods must change together.
 */
package com.valvozo.shopping.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaoLiJinRulesBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("payPrice")
    val payPrice: Double?,
    @SerializedName("originalPrice")
    val originalPrice: Double?,
    @SerializedName("buttontTitle")
    val buttontTitle: String?,
    @SerializedName("appealRules")
    val appealRules: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("tljType")
    val tljType: Int?,
    @SerializedName("rules")
    val rules: List<TaoLiJinRuleBean>
) : Parcelable {
    /**
     * Each flag is read before its value: 0 yields null and skips the value, and any other flag
     * reads it. For example, a payPrice of 9.9 is written as 1 followed by 9.9, while a null
     * payPrice is written as 0 alone.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0){
            null
        }else{
            parcel.readDouble()
        },
        if (parcel.readInt() == 0){
            null
        }else{
            parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0){
            null
        }else{
            parcel.readInt()
        },
        arrayListOf<TaoLiJinRuleBean>().apply {
            // The count comes before the items, and each item is read straight from the same
            // Parcel. A count of 0 gives an empty list, not null.
            val count = parcel.readInt()
            repeat(count){
                add(TaoLiJinRuleBean(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (payPrice == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(payPrice)
        }
        if (originalPrice == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice)
        }
        parcel.writeString(buttontTitle)
        parcel.writeString(appealRules)
        parcel.writeString(videoUrl)
        if (tljType == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tljType)
        }
        // rules is non-null, so its size is written every time. Each item writes only its own two
        // strings, with no null flag per item.
        parcel.writeInt(rules.size)
        rules.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaoLiJinRulesBean> {
        override fun createFromParcel(parcel: Parcel): TaoLiJinRulesBean {
            return TaoLiJinRulesBean(parcel)
        }

        override fun newArray(size: Int): Array<TaoLiJinRulesBean?> {
            return arrayOfNulls(size)
        }
    }
}
