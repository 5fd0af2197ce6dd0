/*
 * Builds the rows of a study-center screen with Epoxy. The first block is a set of category
 * images, one per grid cell. The second is a headed list of operation items, each spanning the
 * full row. The fragment feeds both lists through setTypes and setOperations, and each setter
 * replaces the stored list and schedules buildModels, which works from copies of both lists. Image
 * margins depend on the column, so spanCount must match the grid's column count before models are
 * built.
 */
package com.valvozo.module.main.operation

import android.graphics.Color
import android.graphics.Typeface
import com.airbnb.epoxy.EpoxyController
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.bean.Corner
import com.valvozo.business.bean.DesignImageLayoutOptionBean
import com.valvozo.business.bean.PaddingDimension
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import com.valvozo.business.epoxy.VerticalSpaceViewModel_
import com.valvozo.dto.MenuItemDto
import com.valvozo.dto.OperationDto
import com.valvozo.epoxy.view.SingleIconTextViewModel_
import com.zx.common.utils.SizeDimension
import com.zx.common.utils.getColor
import com.zx.common.utils.Dimension
import com.zx.common.utils.DimensionUnit

class OperationBizzStudyCenterController :
    EpoxyController() {
    /**
     * Both lists belong to this controller and change only through the setters below, each of
     * which then requests a rebuild.
     */
    private val operations = ArrayList<OperationDto>()
    private val types = ArrayList<MenuItemDto>()

    /**
     * Picks the left margin by column. With spanCount 3, index 4 gives 4 % 3 = 1 and a left margin
     * of 9, while column 0 gets 15 on its outer edge and column 2 gets 2 on its inner edge.
     */
    private fun leftMargin(index: Int): Float {
        return when (index % spanCount) {
            0 -> 15F
            1 -> 9F
            else -> 2F
        }
    }

    /**
     * Mirrors leftMargin: columns 0, 1 and 2 get right margins of 2, 8 and 15, so both edge
     * columns have 15 on the screen side.
     */
    private fun rightMargin(index: Int): Float {
        return when (index % spanCount) {
            0 -> 2F
            1 -> 8F
            else -> 15F
        }
    }

    override fun buildModels() {
        // Shadows the field with a copy, so every id and model below comes from one fixed
        // snapshot.
        val types = types.toList()
        if (types.isNotEmpty()) {
            // For an array of non-array items, contentDeepHashCode equals contentHashCode, so the
            // + 1 keeps this top spacer's id apart from the spacer that closes the image block.
            add(
                VerticalSpaceViewModel_().id(types.toTypedArray().contentDeepHashCode() + 1)
                    .setHeight(Dimension(10, DimensionUnit.DIP))
                    .setBackgroundResource(R.color.transparent)
            )
        }
        // Each category becomes a 108 by 60 image that takes exactly one grid cell.
        types.mapIndexed { index, dto ->
            BusinessSingleImageModel_()
                .setIds(dto.hashCode())
                .setBackgroundColor(Color.TRANSPARENT)
                .setLayout(
                    DesignImageLayoutOptionBean(
                        108f,
                        60f,
                        5f,
                        5f,
                        leftMargin(index),
                        rightMargin(index)
                    )
                )
                .spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                .setCorner(Corner(0, 0, 0, 0))
                .setElevation(0f)
                .setImage(dto.image)
                .setOnClickListener { _, view, _, _ ->
                    Business.go(view, "/operation/bizzList") {
                        // The list screen receives the category name as its title and the category
                        // id as its type.
                        it.putArg("title", dto.name)
                        it.putArg("type", dto.id)
                    }
                }
        }.let {
            add(it)
        }
        if (types.isNotEmpty()) {
            add(
                VerticalSpaceViewModel_().id(types.toTypedArray().contentHashCode())
                    .setHeight(Dimension(10, DimensionUnit.DIP))
                    .setBackgroundResource(R.color.transparent)
            )
        }

        val operations = operations.toList()
        if (operations.isNotEmpty()) {
            // A gray spacer separates the category images from the course section, with the header
            // row after it.
            add(
                VerticalSpaceViewModel_().id(operations.toTypedArray().contentDeepHashCode())
                    .setHeight(Dimension(10, DimensionUnit.DIP))
                    .setBackgroundResource(R.color.backGroundColor2)
            )
            // The + 1 keeps the header id apart from the spacer above, whose id is the same array
            // hash.
            add(
                SingleIconTextViewModel_().ids(operations.toTypedArray().contentHashCode() + 1)
                    .text("热门课程")
                    .textTypeface(Typeface.DEFAULT_BOLD)
                    .textSize(Dimension(16, DimensionUnit.SP))
                    .textPadding(PaddingDimension(Dimension(10, DimensionUnit.DIP), Dimension(0, DimensionUnit.DIP), Dimension(0, DimensionUnit.DIP), Dimension(0, DimensionUnit.DIP)))
                    .textColor(getColor(R.color.brandColor2))
                    .padding(PaddingDimension(Dimension(14, DimensionUnit.DIP), Dimension(13, DimensionUnit.DIP), Dimension(6, DimensionUnit.DIP), Dimension(0, DimensionUnit.DIP)))
                    .iconRes(R.drawable.shape_rect_gradient_tip_point)
                    .iconSize(SizeDimension(Dimension(6, DimensionUnit.DIP), Dimension(20, DimensionUnit.DIP)))
            )
        }
        operations.map {
            // buildModel may return null; each model it does return is stretched over every column
            // of the grid.
            it.buildModel()?.spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
        }.let { add(it) }
    }

    /**
     * A null list empties the section. requestModelBuild schedules buildModels instead of running
     * it inline.
     */
    internal fun setOperations(operations: List<OperationDto>?) {
        this.operations.clear()
        if (null != operations) {
            this.operations.addAll(operations)
        }
        requestModelBuild()
    }

    /**
     * Same contract as setOperations, but for the category images.
     */
    internal fun setTypes(types: List<MenuItemDto>?) {
        this.types.clear()
        if (null != types) {
            this.types.addAll(types)
        }
        requestModelBuild()
    }
}
