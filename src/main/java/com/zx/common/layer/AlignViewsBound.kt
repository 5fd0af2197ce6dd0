/*
 * Moves the rect built so far so that one of its edges, or its center, lines up with an edge or
 * the center of the union of the views' visible areas. Equality and hashing go by the direction
 * pair and the array contents.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View

class AlignViewsBound(
    val direction: Pair<Direction, Direction>,
    val views: Array<out View>,
) : Bound() {
    override val level: Int by lazy { nextAscending() }
    /**
     * contentView is not used, and the rect is only translated, so it keeps its size.
     */
    override fun applyBound(contentView: View, rect: Rect) {
        val visibleRect = getVisibleRect(views)
        offsetByAlignment(direction, visibleRect, rect)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlignViewsBound

        if (direction != other.direction) return false
        if (!views.contentEquals(other.views)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + views.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AlignViewsBound(direction=$direction, views=${views.contentToString()})"
    }


}
