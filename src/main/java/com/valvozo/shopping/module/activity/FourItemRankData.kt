/*
 * One row of a ranking list: a rank text with its color resource, an icon resource, and three more
 * text columns, where every text defaults to "--". toEpoxyModel feeds them into
 * IncentiveActivityRankingItemWithFourChildViewModel_, with user as secondText and orderCount as
 * thirdText. The parcel order is rank, color, icon, user, orderCount, forthText, and CREATOR reads
 * them back in that order.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.activity.IncentiveActivityRankingItemWithFourChildViewModel_

data class FourItemRankData(
    val rank: CharSequence = "--",
    @ColorRes
    val rankTextColor: Int = R.color.textColor5,
    @DrawableRes
    val rankIcon: Int = 0,
    val user: CharSequence = "--",
    val orderCount: CharSequence = "--",
    val forthText: CharSequence = "--"
) : EpoxyModelTransfer, Parcelable {
    override fun toEpoxyModel(): EpoxyModel<*>? {
        return IncentiveActivityRankingItemWithFourChildViewModel_().apply {
            // The id comes from the data-class hash over all six fields, so rows with identical
            // content share an id.
            id(hashCode())
            thirdText(orderCount)
            rankTextColor(this@FourItemRankData.rankTextColor)
            rankIcon(this@FourItemRankData.rankIcon)
            rankText(rank)
            secondText(user)
            forthText(this@FourItemRankData.forthText)
        }
    }

    /**
     * TextUtils.writeToParcel keeps the parcelable spans of each text, so styled rank or user text
     * survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            TextUtils.writeToParcel(rank, parcel, flags)
            writeInt(rankTextColor)
            writeInt(rankIcon)
            TextUtils.writeToParcel(user, parcel, flags)

            TextUtils.writeToParcel(orderCount, parcel, flags)
            TextUtils.writeToParcel(forthText, parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FourItemRankData> {
            // The constructor is called positionally, so the reads must follow the writer's order;
            // rankTextColor and rankIcon are both ints, so swapping them would still compile but
            // would mix up the color and icon resources.
            override fun createFromParcel(parcel: Parcel): FourItemRankData {
                return with(parcel) {
                    FourItemRankData(
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        readInt(),
                        readInt(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<FourItemRankData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
