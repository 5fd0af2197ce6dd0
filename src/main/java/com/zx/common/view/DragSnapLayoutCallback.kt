/*
 * Adapts ViewDragHelper to DragSnapLayout: it reports each child's travel within the padded area,
 * lets dragged children move without clamping, and hands each release to the layout's snap.
 */
package com.zx.common.view

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * DragSnapLayout的拖拽回调，松手时吸附到最近的边缘
 */
class DragSnapLayoutCallback(private val layout: DragSnapLayout) : ViewDragHelper.Callback() {

    override fun getViewHorizontalDragRange(child: View): Int {
        // A range above zero lets the helper capture children that handle clicks themselves; a
        // child wider than the padded area gets a negative range.
        return layout.measuredWidth - layout.paddingLeft - layout.paddingRight - child.measuredWidth
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return layout.measuredHeight - layout.paddingTop - layout.paddingBottom - child.measuredHeight
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Positions are not clamped, so a child can be dragged past the padding or out of the
        // layout until it is released.
        return left
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return top
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        layout.snap(releasedChild, xvel, yvel)
    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        //只有在位置数据中有的View才允许被拖拽
        return layout.views.containsKey(child)
    }
}
