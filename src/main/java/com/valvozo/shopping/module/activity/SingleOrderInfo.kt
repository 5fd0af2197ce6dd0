/*
 * Holds one order-info row, turns it into an Epoxy view model through toEpoxyModel, and writes
 * itself to and reads itself from a Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR must handle the five fields in the same order. Adding or moving a property means
 * changing both sides together.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityOrdersSingleInfoViewModel_

data class SingleOrderInfo(
    val contentPair: ContentPair,
    val titleImageUrl: String?,
    val spaceVisible: Boolean,
    val endingFlagVisible: Boolean,
    val backgroundColor: Int
) : Parcelable, EpoxyModelTransfer {
    /**
     * The id comes from the data class hashCode, so it follows every constructor property and two
     * equal rows get the same id.
     */
    override fun toEpoxyModel(): EpoxyModel<*> = IncentiveActivityOrdersSingleInfoViewModel_()
        .setIds(hashCode())
        .setCenter(contentPair)
        .setSpaceVisible(spaceVisible)
        .setTitleImage(titleImageUrl)
        .setEndingFlagVisible(endingFlagVisible)
        .setBackgroundColor(backgroundColor)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentPair.writeToParcel(parcel, flags)
        parcel.writeString(titleImageUrl)
        // Booleans are written as the ints 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (spaceVisible) 1 else 0)
        parcel.writeInt(if (endingFlagVisible) 1 else 0)
        parcel.writeInt(backgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleOrderInfo> {
            override fun createFromParcel(parcel: Parcel) = SingleOrderInfo(
                ContentPair.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SingleOrderInfo>(size)
        }
    }
}
