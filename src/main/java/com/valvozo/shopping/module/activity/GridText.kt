/*
 * Describes a single centred line of text for an Epoxy grid and builds a SingleTextViewModel_ from
 * it. The model gets an 11-size font, fixed padding and the given text and background colours. The
 * span the text takes is decided by resolveSpanSize each time the grid asks. writeToParcel and
 * CREATOR.createFromParcel handle msg first, then the three ints in the same order.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.epoxy.SingleTextViewModel_
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.Padding
import com.zx.common.utils.dpValueToPx

data class GridText(
    val msg: CharSequence?,
    val spanSizeOverride: Int,
    val textColor: Int,
    val backgroundColor: Int
) : EpoxyModelTransfer {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GridText> {
            override fun createFromParcel(parcel: Parcel) = GridText(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<GridText>(size)
        }

        // A positive override wins, otherwise the text spans the whole row
        private fun resolveSpanSize(text: GridText, totalSpanCount: Int, position: Int, itemCount: Int): Int {
            // A 6-span grid with an override of 3 gives 3 spans. An override of 0 or less gives
            // all 6. position and itemCount do not change the result.
            return if (text.spanSizeOverride > 0) text.spanSizeOverride else totalSpanCount
        }
    }

    override fun toEpoxyModel(): EpoxyModel<*> {
        return SingleTextViewModel_()
            .apply {
                // The Int hashCode is passed straight to id, so two GridText values with equal
                // fields share an id.
                id(this@GridText.hashCode())
                setText(this@GridText.msg)
                // The lambda gets the grid's span count at layout time, so a full-row text follows
                // any change in that count.
                spanSizeOverride { totalSpanCount, position, itemCount ->
                    resolveSpanSize(this@GridText, totalSpanCount, position, itemCount)
                }
                setBackgroundColor(this@GridText.backgroundColor)
                setTextColor(this@GridText.textColor)
                setTextSize(11f)
                setPadding(Padding(Dimension(0, DimensionUnit.DIP), Dimension(7, DimensionUnit.DIP), Dimension(0, DimensionUnit.DIP), Dimension(7, DimensionUnit.DIP)))
                setTextGravity(Gravity.CENTER)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The message goes first so that CHAR_SEQUENCE_CREATOR reads it before the three ints.
        TextUtils.writeToParcel(this@GridText.msg, this, flags)
        writeInt(spanSizeOverride)
        writeInt(textColor)
        writeInt(backgroundColor)
    }

}
