/*
 * Grows the rect built so far so that it also encloses the given views' visible areas in global
 * coordinates; equality goes by the array contents.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View

class CoverViewsBound(val views: Array<out View>) : Bound() {
    override val level: Int by lazy { nextAscending() }
    override fun applyBound(contentView: View, rect: Rect) {
        val visibleRect = getVisibleRect(views)
        // Rect.union skips an empty argument and copies it outright when the rect is still empty,
        // so (0,0,0,0) united with (10,20,60,80) gives (10,20,60,80).
        rect.union(visibleRect)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CoverViewsBound

        if (!views.contentEquals(other.views)) return false

        return true
    }

    override fun hashCode(): Int {
        return views.contentHashCode()
    }

    override fun toString(): String {
        return "CoverViewsBound(views=${views.contentToString()})"
    }


}
