/*
 * Describes a block of four text pairs with an optional title image, two visibility flags and a
 * background color, and turns it into the Epoxy view model that draws it. It can also be written
 * to and rebuilt from a Parcel. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, because the Parcel stores values only by position.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityOrdersQuadrupleInfoViewModel_

data class QuadrupleOrderInfo(val leftTop: ContentPair, val rightTop: ContentPair, val leftBottom: ContentPair, val rightBottom: ContentPair
    , val titleImageUrl: String?
    , val spaceVisible: Boolean
    , val endingFlagVisible: Boolean
    , val backgroundColor: Int)
    : EpoxyModelTransfer, Parcelable {

    override fun toEpoxyModel(): EpoxyModel<*> {
        return IncentiveActivityOrdersQuadrupleInfoViewModel_().also {
            it.setLeftTop(leftTop)
            it.setLeftBottom(leftBottom)
            it.setRightTop(rightTop)
            it.setRightBottom(rightBottom)
            // As a data class, hashCode is built from every constructor field, so two instances
            // with equal contents get the same Epoxy id.
            it.setIds(hashCode())
            it.setSpaceVisible(spaceVisible)
            it.setTitleImage(titleImageUrl)
            it.setEndingFlagVisible(endingFlagVisible)
            it.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them: the four pairs go left-top, right-top,
     * left-bottom, right-bottom, which differs from the order of the setters above. Each
     * ContentPair is read straight through its CREATOR because it is written with no null marker.
     */
    constructor(parcel: Parcel) : this(
        ContentPair.CREATOR.createFromParcel(parcel),
        ContentPair.CREATOR.createFromParcel(parcel),
        ContentPair.CREATOR.createFromParcel(parcel),
        ContentPair.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    /**
     * Each boolean is stored as an int, 1 or 0, and read back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        leftTop.writeToParcel(parcel, flags)
        rightTop.writeToParcel(parcel, flags)
        leftBottom.writeToParcel(parcel, flags)
        rightBottom.writeToParcel(parcel, flags)
        parcel.writeString(titleImageUrl)
        parcel.writeInt(if (spaceVisible) 1 else 0)
        parcel.writeInt(if (endingFlagVisible) 1 else 0)
        parcel.writeInt(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the Parcel framework rebuild instances and arrays of this class.
     */
    companion object CREATOR : Parcelable.Creator<QuadrupleOrderInfo> {
        override fun createFromParcel(parcel: Parcel): QuadrupleOrderInfo {
            return QuadrupleOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<QuadrupleOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

}
