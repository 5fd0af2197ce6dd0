/*
 * Collects the bounds for one layer in level order and folds them into a single Rect; each builder
 * method returns this for chaining.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import java.util.TreeSet

/**
 * 负责图层具体布局的类
 */
class LayerLocation {
    /**
     * A TreeSet orders and finds its members through compareTo, so both membership and order
     * follow level rather than equals.
     */
    var bounds: TreeSet<Bound> = sortedSetOf()
    fun addBound(bound: Bound): LayerLocation {
        if (!bounds.contains(bound)) {
            bounds.add(bound)
        }
        return this
    }

    fun alignTo(direction: Direction, viewAlign: ViewAlign): LayerLocation {
        return addBound(direction.toAlign().alignViews(viewAlign))
    }

    fun shareBoundsTo(layer: ILayer) {
        // Hands over the same set instance, which drops the layer's earlier bounds; later changes
        // through either location then affect both.
        layer.location.bounds = bounds
    }

    fun computeRect(contentView: View): Rect {
        // Starts empty, so with fillParent followed by alignTo the first bound sets (0,0,w,h) and
        // the second then moves it.
        val computedRect = Rect()
        bounds.forEach {
            it.applyBound(contentView, computedRect)
        }
        return computedRect

    }

    fun coverViews(vararg views: View): LayerLocation {
        return addBound(CoverViewsBound(views))
    }

    fun fillParent(): LayerLocation {
        return addBound(FullParentBound())
    }

    /**
     * Int.MIN_VALUE as the minimum leaves only the upper limit in effect.
     */
    fun maxSize(size: Int) = sizeRange(Int.MIN_VALUE, size)
    fun margin(direction: Direction, margin: Int): LayerLocation {
        return addBound(MarginBound(direction, margin))
    }

    fun clear() {
        bounds.clear()
    }

    fun resizeToParent(direction: Direction): LayerLocation {
        return addBound(ResizeToParentBound(direction))
    }

    fun size(size: Int) = sizeRange(size, size)

    fun sizeRange(min: Int, max: Int): LayerLocation {
        return addBound(SizeBound(min, max))
    }
}
