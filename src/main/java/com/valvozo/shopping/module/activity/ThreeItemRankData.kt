/*
 * Describes one ranking row with a rank, a user and an order count, renders it as an Epoxy item,
 * and writes itself to a Parcel. ThreeRankList builds its child rows from a list of these. Each
 * text defaults to "--" and the rank color defaults to a color resource, so a row built with no
 * arguments still shows placeholders.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.activity.IncentiveActivityRankingItemWithThreeChildViewModel_

data class ThreeItemRankData(
    val rank: CharSequence = "--",
    val rankTextColor: Int = R.color.textColor5,
    val rankIcon: Int = 0,
    val user: CharSequence = "--",
    val orderCount: CharSequence = "--"
) : Parcelable, EpoxyModelTransfer {
    /**
     * As in the other models, the id is the data class hashCode, so it covers all five properties.
     */
    override fun toEpoxyModel(): EpoxyModel<*> = IncentiveActivityRankingItemWithThreeChildViewModel_()
        .id(hashCode())
        .rankText(rank)
        .rankTextColor(rankTextColor)
        .rankIcon(rankIcon)
        .secondText(user)
        .thirdText(orderCount)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written as rank, color, icon, user, then order count, and CREATOR reads them
        // in that exact order. The two ints sit between CharSequences, so any change in order
        // shifts every later read.
        TextUtils.writeToParcel(rank, parcel, flags)
        parcel.writeInt(rankTextColor)
        parcel.writeInt(rankIcon)
        TextUtils.writeToParcel(user, parcel, flags)
        TextUtils.writeToParcel(orderCount, parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThreeItemRankData> {
            override fun createFromParcel(parcel: Parcel) = ThreeItemRankData(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ThreeItemRankData>(size)
        }
    }
}
