/*
 * Base for layout constraints that a LayerLocation applies in turn to one Rect, sorted by level so
 * that lower levels act first and later bounds see their result.
 */
package com.zx.common.layer

import android.graphics.Rect
import android.view.View
import java.util.concurrent.atomic.AtomicInteger

/**
 * 布局的约束，比如大小，与某个view的统一高度等
 */
abstract class Bound : Comparable<Bound> {
    abstract val level: Int
    abstract fun applyBound(contentView: View, rect: Rect)
    override fun compareTo(other: Bound): Int {
        return level.compareTo(other.level)
    }

    companion object {
        private val descendingCount: AtomicInteger = AtomicInteger(Int.MAX_VALUE)
        private val ascendingCount: AtomicInteger = AtomicInteger(0)
        /**
         * Starts at Int.MAX_VALUE and counts down, so a bound using it sorts after every ascending
         * one.
         */
        fun nextDescending() = descendingCount.getAndDecrement()
        /**
         * Hands out 0, 1, 2 and so on process-wide, so ascending bounds run in the order their
         * lazy level is first read.
         */
        fun nextAscending() = ascendingCount.getAndIncrement()
    }
}
