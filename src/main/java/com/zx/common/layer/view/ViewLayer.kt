/*
 * Hosts a view produced by a suspend creator inside a level frame, and keeps the view's size and
 * position in line with the rect from calculateRect. The constructor registers a global layout
 * listener on the manager's content layer, so every layout pass reapplies the rect. updateAsync
 * creates and attaches the view, and bindFrame removes it, clears the creator and unregisters the
 * listener. Showing and hiding change the view's visibility, animated by the layer's own
 * transition when one was given.
 */
package com.zx.common.layer.view

import android.animation.LayoutTransition
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.zx.common.layer.ILayer
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLevel
import com.zx.common.layer.LayerManager
import com.zx.common.layer.LevelFrame

class ViewLayer internal constructor(
    manager: LayerManager,
    override val level: LayerLevel,
    handle: LayerHandle,
    private val layoutTransition: LayoutTransition?,
    creator: (suspend LevelFrame.() -> View)
) : ILayer(manager, handle) {
    private var view: View? = null
    private var frame: LevelFrame? = null
    private var creator: (suspend LevelFrame.() -> View)? = creator

    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateLayout(calculateRect()) }

    init {
        manager.getContentLayer()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override suspend fun updateAsync(lifecycleOwner: LifecycleOwner, frame: LevelFrame) {
        // Once bindFrame has cleared the creator, this returns without creating anything.
        val view = creator?.invoke(frame) ?: return
        this.frame = frame
        this.view = view
        frame.getLayout().addView(view)
        updateLayout(calculateRect())
        if (isVisible) onShow()
        else onHide()
    }

    override fun bindFrame(parent: LevelFrame) {
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws.
        val view = view ?: run {
            manager.getContentLayer()?.let { v ->
                v.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
            }
            return
        }
        // 临时去掉动画
        val transition = parent.getLayout().layoutTransition
        parent.getLayout().layoutTransition = null
        parent.getLayout().removeView(view)
        parent.getLayout().layoutTransition = transition
        creator = null
        this.view = null
        frame = null
        // 重置位置信息
        location.clear()
        manager.getContentLayer()?.let { v ->
            v.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onHide() {
        // The layer's transition is swapped in only for the visibility change. The let block ends
        // in an assignment and so returns Unit, which means the fallback lambda runs only when
        // layoutTransition is null.
        layoutTransition?.let {
            val ov = frame?.getLayout()?.layoutTransition
            frame?.getLayout()?.layoutTransition = it
            view?.visibility = View.GONE
            frame?.getLayout()?.layoutTransition = ov
        } ?: {
            view?.visibility = View.GONE
        }()
    }

    override fun onShow() {
        updateLayout(calculateRect())
        layoutTransition?.let {
            val ov = frame?.getLayout()?.layoutTransition
            frame?.getLayout()?.layoutTransition = it
            view?.visibility = View.VISIBLE
            frame?.getLayout()?.layoutTransition = ov
        } ?: {
            view?.visibility = View.VISIBLE
        }()
    }

    /**
     * Zero or negative sizes fall back to WRAP_CONTENT, so a rect with left 10, top 20, right 10
     * and bottom 20 gives wrap-content width and height at top margin 20 and start margin 10.
     * runCatching swallows failures such as layout params that are not FrameLayout.LayoutParams.
     */
    fun updateLayout(rect: Rect?) {
        rect ?: return
        runCatching {
            view?.let {
                (it.layoutParams as FrameLayout.LayoutParams).apply {
                    width = if (rect.width() > 0) rect.width() else ViewGroup.LayoutParams.WRAP_CONTENT
                    height =
                        if (rect.height() > 0) rect.height() else ViewGroup.LayoutParams.WRAP_CONTENT
                    topMargin = rect.top
                    marginStart = rect.left
                }.let { p -> it.layoutParams = p }
            }
        }
    }

}
