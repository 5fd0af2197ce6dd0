/*
 * Helpers for the view-based bounds. alignViews pairs a layer edge with a ViewAlign's edge,
 * getVisibleRect unites the views' visible areas, and offsetByAlignment translates a rect onto
 * that union without resizing it.
 */
@file:JvmName("LayerLocationKt")

package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import com.zx.common.layer.Direction.*

fun Align.alignViews(align: ViewAlign): AlignViewsBound {
    // The first direction is the layer's edge and the second is the views' edge.
    return AlignViewsBound(direction to align.direction, align.views)
}

/**
 * Moves [rect] so that its [Pair.first] edge lines up with the [Pair.second] edge of [result].
 */
fun offsetByAlignment(
    pair: Pair<Direction, Direction>,
    result: Rect,
    rect: Rect,
) {

    // Pairs on different axes, such as Left with Top, leave the rect in place, so the empty
    // branches below are never reached.
    if (!pair.first.isCompatibleWith(pair.second)) {
        return
    }
    when (pair.first) {
        Left -> {
            when (pair.second) {
                Left -> rect.offset(result.left - rect.left, 0)
                Top -> {}
                // With result.right = 300 and a rect spanning 100..150, the offset of 200 gives
                // 300..350, so the layer sits just to the right of the views.
                Right -> rect.offset(result.right - rect.left, 0)
                Bottom -> {}
                Center -> rect.offset(result.centerX() - rect.left, 0)
            }
        }
        Top -> {
            when (pair.second) {
                Left -> {}
                Top -> rect.offset(0, result.top - rect.top)
                Right -> {}
                Bottom -> rect.offset(0, result.bottom - rect.top)
                Center -> rect.offset(0, result.centerY() - rect.top)
            }
        }
        Right -> {
            when (pair.second) {
                Left -> rect.offset(result.left - rect.right, 0)
                Top -> {}
                Right -> rect.offset(result.right - rect.right, 0)
                Bottom -> {}
                Center -> rect.offset(result.centerX() - rect.right, 0)
            }
        }
        Bottom -> {
            when (pair.second) {
                Left -> {}
                Top -> rect.offset(0, result.top - rect.bottom)
                Right -> {}
                Bottom -> rect.offset(0, result.bottom - rect.bottom)
                Center -> rect.offset(0, result.centerY() - rect.bottom)
            }
        }
        // Center against an edge moves the rect only on that edge's axis; Center against Center
        // moves it on both axes.
        Center -> when (pair.second) {
            Left -> rect.offset(result.left - rect.centerX(), 0)
            Top -> rect.offset(0, result.top - rect.centerY())
            Right -> rect.offset(result.right - rect.centerX(), 0)
            Bottom -> rect.offset(0, result.bottom - rect.centerY())
            // With a result spanning 0..200 and a rect spanning 0..50, the centers 100 and 25 give
            // an offset of 75, so the rect becomes 75..125.
            Center -> rect.offset(result.centerX() - rect.centerX(), result.centerY() - rect.centerY())
        }

    }
}

/**
 * Merges every view's visible area in global coordinates; an empty array yields (0,0,0,0).
 */
fun getVisibleRect(views: Array<out View>): Rect {
    val rect = Rect()
    val viewRect = Rect()
    views.forEach {
        // The boolean result is ignored, and viewRect is reused for each view.
        it.getGlobalVisibleRect(viewRect)
        rect.union(viewRect)
    }
    return rect
}
