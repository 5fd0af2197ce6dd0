/*
 * Wraps one FrameLayout per LayerLevel together with the handles placed in it. Equality, hashing
 * and ordering all use only the level, so a sorted set holds at most one frame per level. The
 * layout is created lazily with the level's transition, using the attached context or else
 * ActivityStackManager.context.
 */
package com.zx.common.layer

import android.content.Context
import android.widget.FrameLayout
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.NoNullActionViewHolder
import com.zx.common.utils.toNoNullHolder

/**
 * 层级框架
 * 每个Level框架对应一个android.widget.FrameLayout
 * Level标识了当前的View在系统的所有View中的层级
 */
class LevelFrame constructor(val level: LayerLevel) : Comparable<LevelFrame> {
    private var context: Context? = ActivityStackManager.context
    private var layout: FrameLayout? = null
    private val handles = mutableListOf<LayerHandle>()
    /**
     * Creates the layout on first call and caches it through createLayout; later calls return the
     * same view until release.
     */
    fun getLayout() = layout ?: createLayout(context ?: ActivityStackManager.context)
    fun getHolder(): NoNullActionViewHolder<FrameLayout> = getLayout().toNoNullHolder()

    fun addHandle(handle: LayerHandle?) {
        handle ?: return
        // A handle already in the list is ignored, so attaching twice does not duplicate it.
        if (handles.contains(handle)) return
        handles.add(handle)
    }

    override fun compareTo(other: LevelFrame): Int {
        return level.compareTo(other.level)
    }

    fun removeHandle(handle: LayerHandle?) {
        handles.removeAll { it == handle }
    }

    fun attach(context: Context) {
        this.context = context
        // Only the first call creates a layout; an existing layout keeps the context it was built
        // with.
        if (layout == null) createLayout(context)
    }

    /**
     * Compares the level only, which keeps equals consistent with compareTo for the sorted set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LevelFrame

        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        return level.hashCode()
    }

    private fun createLayout(ctx: Context): FrameLayout {
        return FrameLayout(ctx).apply {
            layoutTransition = LayerManager.getTransition(level)
        }.also {
            layout = it
        }
    }

    /**
     * Drops the layout, so a later getLayout builds a fresh one from ActivityStackManager.context.
     */
    fun release() {
        layout = null
        context = null
        handles.clear()
    }

}
