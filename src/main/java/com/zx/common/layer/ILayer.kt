/*
 * Base for a layer that a LayerManager places. Its LayerLocation computes the rect, while its
 * LayerHandle's LiveData actions drive onShow and onHide and, on Destroy, remove the observer and
 * detach the layer from the manager. Construction registers the observer first and only then
 * attaches the handle to the manager.
 */
package com.zx.common.layer

import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

abstract class ILayer(val manager: LayerManager, val handle: LayerHandle) {
    val rect = Rect()
    val location = LayerLocation()

    abstract val level: LayerLevel

    abstract suspend fun updateAsync(lifecycleOwner: LifecycleOwner, frame: LevelFrame)
    abstract fun bindFrame(frame: LevelFrame)
    abstract fun onShow()
    abstract fun onHide()

    /**
     * Guards against actions arriving while the superclass constructor runs, when subclass members
     * such as level are not yet initialised.
     */
    private var ready = false

    val observer: Observer<LayerHandle.Action> = object : Observer<LayerHandle.Action> {
        override fun onChanged(t: LayerHandle.Action) {
            if (!ready) return
            when (t) {
                LayerHandle.Action.Show -> {
                    // The handle records this layer's level, so its getFrame later asks the
                    // manager for the matching frame.
                    handle.level = level
                    onShow()
                }
                LayerHandle.Action.Hide -> {
                    onHide()
                }
                LayerHandle.Action.Destroy -> {
                    handle.actions.removeObserver(this)
                    manager.detachLayer(this@ILayer)
                }
            }
        }

    }

    /**
     * Returns null when there is no content layer or the computed rect is empty or unchanged.
     * Otherwise it copies the rect into the rect field and returns that same object, so a second
     * call with the same layout yields null.
     */
    protected fun calculateRect(): Rect? {
        val contentView = manager.getContentLayer() ?: return null
        val currentRect = location.computeRect(contentView)
        if (currentRect == rect) return null
        if (currentRect.isEmpty) return null
        rect.set(currentRect)
        return rect
    }


    val isVisible: Boolean
        get() = handle.isActive

    init {
        // observeForever hands over any action already set right away, while the layer is still
        // being built; that earlier action is ignored.
        handle.actions.observeForever(observer)
        ready = true
        // 初始化时手动将manager赋给handle
        handle.attach(manager)
    }

}
