/*
 * Holds three content pairs plus a title image, two visibility flags and a background colour for
 * one row, turns them into an Epoxy view model, and round-trips itself through a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field added
 * to one must be added to the other at the same position.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityOrdersTripleInfoViewModel_

data class TripleOrderInfo(
    val left: ContentPair,
    val center: ContentPair,
    val right: ContentPair,
    val titleImageUrl: String?,
    val spaceVisible: Boolean,
    val endingFlagVisible: Boolean,
    val backgroundColor: Int,
) : Parcelable, EpoxyModelTransfer {

    /**
     * The Epoxy id comes from the data-class hashCode over all seven properties, so two rows with
     * equal fields get the same id.
     */
    override fun toEpoxyModel(): EpoxyModel<*> =
        IncentiveActivityOrdersTripleInfoViewModel_().also { vm ->
            vm.setLeft(left)
                .setCenter(center)
                .setRight(right)
                .id(hashCode())
                .setSpaceVisible(spaceVisible)
                .setTitleImage(titleImageUrl)
                .setEndingFlagVisible(endingFlagVisible)
                .setBackgroundColor(backgroundColor)
        }

    /**
     * Each ContentPair is read straight through its CREATOR, with no type marker before it, which
     * matches writeToParcel calling the pair's own writeToParcel; the two boolean flags come back
     * as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        left = ContentPair.CREATOR.createFromParcel(parcel),
        center = ContentPair.CREATOR.createFromParcel(parcel),
        right = ContentPair.CREATOR.createFromParcel(parcel),
        titleImageUrl = parcel.readString(),
        spaceVisible = parcel.readInt() != 0,
        endingFlagVisible = parcel.readInt() != 0,
        backgroundColor = parcel.readInt(),
    )

    /**
     * Order here is left, center, right, title URL, space flag, ending flag, colour; the booleans
     * are stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        left.writeToParcel(parcel, flags)
        center.writeToParcel(parcel, flags)
        right.writeToParcel(parcel, flags)
        parcel.writeString(titleImageUrl)
        parcel.writeInt(if (spaceVisible) 1 else 0)
        parcel.writeInt(if (endingFlagVisible) 1 else 0)
        parcel.writeInt(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripleOrderInfo> {
        override fun createFromParcel(parcel: Parcel): TripleOrderInfo {
            return TripleOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<TripleOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
