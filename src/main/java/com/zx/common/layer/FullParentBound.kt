/*
 * Overwrites the rect with the content view's measured area from origin zero, discarding whatever
 * lower-level bounds produced; before measurement this is empty.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View

class FullParentBound : Bound() {
    override val level: Int by lazy { nextAscending() }
    override fun applyBound(contentView: View, rect: Rect) {
        rect.left = 0
        rect.top = 0
        rect.right = contentView.measuredWidth
        rect.bottom = contentView.measuredHeight
    }

}
