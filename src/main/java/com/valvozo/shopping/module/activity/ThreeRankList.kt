/*
 * Groups ranking rows under a title image and three header pairs, and renders them as one Epoxy
 * parent model whose children come from each row's own toEpoxyModel. Its parcel format nests the
 * row and ContentPair formats inside its own. The field order in writeToParcel must match CREATOR,
 * and each nested writer must match its own CREATOR.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityRankingThreeItemParentViewModel_

data class ThreeRankList(
    val list: List<ThreeItemRankData>,
    val titleImage: String?,
    val height: Int,
    val first: ContentPair,
    val second: ContentPair,
    val third: ContentPair,
    val tipsVisible: Boolean,
    val backgroundColor: Int
) : Parcelable, EpoxyModelTransfer {
    override fun toEpoxyModel(): EpoxyModel<*> = IncentiveActivityRankingThreeItemParentViewModel_()
        .id(hashCode().toLong())
        .epoxyModels(list.map { it.toEpoxyModel() })
        .titleImage(titleImage)
        .recyclerHeight(height)
        .tipsVisible(tipsVisible)
        .first(first)
        .second(second)
        .third(third)
        .backgroundColor(backgroundColor)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many rows follow; with two rows the parcel
        // holds 2 and then both rows back to back, and an empty list writes just 0.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(titleImage)
        parcel.writeInt(height)
        first.writeToParcel(parcel, flags)
        second.writeToParcel(parcel, flags)
        third.writeToParcel(parcel, flags)
        parcel.writeInt(if (tipsVisible) 1 else 0)
        parcel.writeInt(backgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThreeRankList> {
            override fun createFromParcel(parcel: Parcel) = ThreeRankList(
                List(parcel.readInt()) {
                    ThreeItemRankData.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt(),
                ContentPair.CREATOR.createFromParcel(parcel),
                ContentPair.CREATOR.createFromParcel(parcel),
                ContentPair.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ThreeRankList>(size)
        }
    }
}
