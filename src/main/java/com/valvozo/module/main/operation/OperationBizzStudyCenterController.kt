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
import com.zx.common.utils.dp
import com.zx.common.utils.sp

class OperationBizzStudyCenterController :
    EpoxyController() {
    /**
     * Both lists are only replaced wholesale by setOperations and setTypes; buildModels reads
     * copies of them.
     */
    private val operations = ArrayList<OperationDto>()
    private val types = ArrayList<MenuItemDto>()

    /**
     * Column margins for a 3-column grid. Index 4 is column 1, so it gets 9 on the left and 8 on
     * the right; column 0 gets 15/2 and column 2 gets 2/15.
     */
    private fun leftMargin(index: Int): Float {
        return when (index % spanCount) {
            0 -> 15F
            1 -> 9F
            else -> 2F
        }
    }

    private fun rightMargin(index: Int): Float {
        return when (index % spanCount) {
            0 -> 2F
            1 -> 8F
            else -> 15F
        }
    }

    override fun buildModels() {
        // Works on a copy so a setTypes call during a build cannot change the list mid-way.
        val types = types.toList()
        if (types.isNotEmpty()) {
            // For arrays of non-array items, contentDeepHashCode equals contentHashCode, so the +1
            // keeps this top spacer's id distinct from the bottom spacer's id.
            add(
                VerticalSpaceViewModel_().ids(types.toTypedArray().contentDeepHashCode() + 1)
                    .setHeight(dp(10))
                    .backgroundResource(R.color.transparent)
            )
        }
        // Each type image takes one span, so three fit on a row.
        types.mapIndexed { index, dto ->
            BusinessSingleImageModel_()
                .id(dto.hashCode())
                .backgroundColor(Color.TRANSPARENT)
                .layout(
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
                .corner(Corner(0, 0, 0, 0))
                .elevation(0f)
                .image(dto.image)
                .onClickListener { _, view, _, _ ->
                    Business.goView(view, "/operation/bizzList") {
                        putArg("title", dto.name)
                        putArg("type", dto.id)
                    }
                }
        }.let {
            add(it)
        }
        if (types.isNotEmpty()) {
            add(
                VerticalSpaceViewModel_().ids(types.toTypedArray().contentHashCode())
                    .setHeight(dp(10))
                    .backgroundResource(R.color.transparent)
            )
        }

        val operations = operations.toList()
        // The header and spacer appear only when there are operations. The +1 again keeps their
        // two ids apart.
        if (operations.isNotEmpty()) {
            add(
                VerticalSpaceViewModel_().ids(operations.toTypedArray().contentDeepHashCode())
                    .setHeight(dp(10))
                    .backgroundResource(R.color.backGroundColor2)
            )
            add(
                SingleIconTextViewModel_().ids(operations.toTypedArray().contentHashCode() + 1)
                    .text("热门课程")
                    .textTypeface(Typeface.DEFAULT_BOLD)
                    .textSize(sp(16))
                    .textPadding(PaddingDimension(dp(10), dp(0), dp(0), dp(0)))
                    .textColor(getColor(R.color.brandColor2))
                    .padding(PaddingDimension(dp(14), dp(13), dp(6), dp(0)))
                    .iconRes(R.drawable.shape_rect_gradient_tip_point)
                    .iconSize(SizeDimension(dp(6), dp(20)))
            )
        }
        // Every operation model spans the whole row.
        operations.map {
            it.buildModel()?.spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
        }.let { add(it) }
    }

    /**
     * Null is treated as an empty list. Every call schedules a rebuild.
     */
    internal fun setOperations(operations: List<OperationDto>?) {
        this.operations.clear()
        if (null != operations) {
            this.operations.addAll(operations)
        }
        requestModelBuild()
    }

    internal fun setTypes(types: List<MenuItemDto>?) {
        this.types.clear()
        if (null != types) {
            this.types.addAll(types)
        }
        requestModelBuild()
    }
}
