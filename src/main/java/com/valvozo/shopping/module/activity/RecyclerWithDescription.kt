/*
 * Describes a section with top and bottom descriptions, an optional title image, a grid of child
 * items and divider settings. It builds an Epoxy view model that holds the child items' converted
 * models, and it can travel through a Parcel. The children are themselves EpoxyModelTransfer
 * items, so a section nests other transfers and parcels them one by one. The Parcel constructor
 * mirrors writeToParcel field by field.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.activity.IncentiveActivityDescriptionWithRecyclerViewModel_
import com.zx.common.utils.LineSpace
import com.zx.common.utils.getColor

data class RecyclerWithDescription(
    val topDesc: CharSequence?,
    val bottomDesc: CharSequence? = null,
    val spanCount: Int,
    val titleImageUrl: String?,
    @ColorInt val backgroundColor: Int? = null,
    val topLineSpace: LineSpace = LineSpace.DEFAULT,
    val bottomLineSpace: LineSpace = LineSpace.DEFAULT,
    val models: List<EpoxyModelTransfer>,
    val enableDivider: Boolean = true,
    @ColorInt val dividerColor: Int = getColor(R.color.splitLinesColor1),
)
    : EpoxyModelTransfer, Parcelable {

    /**
     * Any child whose toEpoxyModel returns null is left out, so the list can be shorter than
     * models; an image with no URL is one such case.
     */
    override fun toEpoxyModel(): EpoxyModel<*> {
        val list = mutableListOf<EpoxyModel<*>>()
        for (item in models) {
            item.toEpoxyModel()?.let { list.add(it) }
        }
        // The id comes from the data class hashCode, which includes the models list, so it changes
        // whenever any child's contents change.
        return IncentiveActivityDescriptionWithRecyclerViewModel_()
            .id(hashCode().toLong())
            .topDescription(topDesc)
            .bottomDescription(bottomDesc)
            .models(list)
            .backgroundColor(backgroundColor)
            .also { model ->
                // Only line spaces that differ from the shared default instance are applied
                if (topLineSpace !== LineSpace.DEFAULT) {
                    model.topLineSpace(topLineSpace)
                }
                if (bottomLineSpace !== LineSpace.DEFAULT) {
                    model.bottomLineSpace(bottomLineSpace)
                }
            }
            .enableDivider(enableDivider)
            .dividerColor(dividerColor)
            .spanCount(spanCount)
            .titleImage(titleImageUrl)
    }

    /**
     * For backgroundColor, a leading 0 means null and nothing more is read; a leading 1 means the
     * next int is the color. For example, a red color is written as 1 then the color value, and
     * read back through the let branch.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readSerializable() as LineSpace,
        parcel.readSerializable() as LineSpace,
        mutableListOf<EpoxyModelTransfer?>().apply {
            // The range end is read once, before the loop starts, so it consumes exactly the count
            // that writeToParcel wrote ahead of the children.
            for (i in 0 until parcel.readInt()) {
                // Each child is read with this class's class loader, which is used to resolve
                // whichever concrete Parcelable type was written.
                add(parcel.readParcelable<EpoxyModelTransfer>(RecyclerWithDescription::class.java.classLoader))
            }
        } as List<EpoxyModelTransfer>,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(topDesc, parcel, flags)
        TextUtils.writeToParcel(bottomDesc, parcel, flags)
        parcel.writeInt(spanCount)
        parcel.writeString(titleImageUrl)
        // A presence flag precedes the optional background color
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor)
        }
        parcel.writeSerializable(topLineSpace)
        parcel.writeSerializable(bottomLineSpace)
        // The size is written first so the reader knows how many parcelables follow.
        parcel.writeInt(models.size)
        for (model in models) {
            parcel.writeParcelable(model, flags)
        }
        parcel.writeInt(if (enableDivider) 1 else 0)
        parcel.writeInt(dividerColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecyclerWithDescription> {
        override fun createFromParcel(parcel: Parcel): RecyclerWithDescription {
            return RecyclerWithDescription(parcel)
        }

        override fun newArray(size: Int): Array<RecyclerWithDescription?> {
            return arrayOfNulls(size)
        }
    }

}
