/*
 * Holds the data for a four-entry ranking block and turns it into one Epoxy parent model whose
 * children are built from each FourItemRankData in the list. The four ContentPair slots, the title
 * image, the height, the tips flag and the background colour are copied onto that parent model as
 * they are. The block also travels through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must read and write the fields in the same order, because a Parcel holds no field names.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityRankingFourItemParentViewModel_

data class FourRankList(
    val list: List<FourItemRankData>,
    val titleImage: String?,
    val height: Int,
    val first: ContentPair,
    val second: ContentPair,
    val third: ContentPair,
    val forth: ContentPair,
    val tipsVisible: Boolean,
    val backgroundColor: Int
) : EpoxyModelTransfer, Parcelable {
    override fun toEpoxyModel(): EpoxyModel<*> {
        return IncentiveActivityRankingFourItemParentViewModel_()
            .apply {
                // The id comes from the data-class hashCode, which covers every constructor
                // property, so changing any field also changes the id Epoxy sees.
                id(this@FourRankList.hashCode().toLong())
                // Each rank entry becomes its own child model, and the order of the list is kept.
                epoxyModels(list.map { it.toEpoxyModel() })
                titleImage(this@FourRankList.titleImage)
                recyclerHeight(height)
                tipsVisible(this@FourRankList.tipsVisible)
                first(this@FourRankList.first)
                second(this@FourRankList.second)
                third(this@FourRankList.third)
                forth(this@FourRankList.forth)
                backgroundColor(this@FourRankList.backgroundColor)
            }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FourRankList> {
            override fun createFromParcel(parcel: Parcel) = FourRankList(
                List(parcel.readInt()) {
                    FourItemRankData.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt(),
                ContentPair.CREATOR.createFromParcel(parcel),
                ContentPair.CREATOR.createFromParcel(parcel),
                ContentPair.CREATOR.createFromParcel(parcel),
                ContentPair.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<FourRankList>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(titleImage)
        parcel.writeInt(height)
        first.writeToParcel(parcel, flags)
        second.writeToParcel(parcel, flags)
        third.writeToParcel(parcel, flags)
        forth.writeToParcel(parcel, flags)
        parcel.writeInt(if (tipsVisible) 1 else 0)
        parcel.writeInt(backgroundColor)
    }
}
