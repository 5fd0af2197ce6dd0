/*
 * Holds two ContentPair values, an optional title image, two visibility flags and a background
 * color, and turns them into an IncentiveActivityOrdersDoubleInfoViewModel_ for display. As a
 * Parcelable, writeToParcel lays the fields out in a fixed order and createFromParcel reads them
 * back positionally, so the two must change together.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.activity.ContentPair
import com.valvozo.shopping.epoxy.activity.IncentiveActivityOrdersDoubleInfoViewModel_

data class DoubleOrderInfo(
    val left: ContentPair,
    val right: ContentPair,
    val titleImageUrl: String?,
    val spaceVisible: Boolean,
    val endingFlagVisible: Boolean,
    @ColorInt
    val backgroundColor: Int
) : EpoxyModelTransfer, Parcelable {
    override fun toEpoxyModel(): EpoxyModel<*> {
        return IncentiveActivityOrdersDoubleInfoViewModel_().apply {
            setLeft(left)
            setRight(right)
            // The id is the data-class hash over all six fields, so two equal instances share an
            // id.
            id(hashCode())
            setSpaceVisible(spaceVisible)
            setTitleImage(titleImageUrl)
            setEndingFlagVisible(endingFlagVisible)
            setBackgroundColor(backgroundColor)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The pairs are written inline through their own writeToParcel, not writeParcelable,
            // so no class name comes before them and the reader calls ContentPair.CREATOR
            // directly.
            left.writeToParcel(parcel, flags)
            right.writeToParcel(parcel, flags)
            writeString(titleImageUrl)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (spaceVisible) 1 else 0)
            writeInt(if (endingFlagVisible) 1 else 0)
            writeInt(backgroundColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoubleOrderInfo> {
            override fun createFromParcel(parcel: Parcel): DoubleOrderInfo {
                return with(parcel) {
                    val left = ContentPair.CREATOR.createFromParcel(parcel)
                    val right = ContentPair.CREATOR.createFromParcel(parcel)
                    // readString may give null here, which matches the nullable titleImageUrl.
                    val titleImageUrl = readString()
                    val spaceVisible = readInt() != 0
                    val endingFlagVisible = readInt() != 0
                    val backgroundColor = readInt()
                    DoubleOrderInfo(
                        left,
                        right,
                        titleImageUrl,
                        spaceVisible,
                        endingFlagVisible,
                        backgroundColor
                    )
                }
            }

            override fun newArray(size: Int): Array<DoubleOrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
