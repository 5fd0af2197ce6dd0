/*
 * Adds two scroll helpers to RecyclerView. One calls loadMore when forward scrolling brings the
 * last visible item near the end of the adapter. The other places a return-to-top icon as a layer
 * over a fragment. Both work through OnScrollListeners that read the LinearLayoutManager's last
 * visible position. The icon's visibility is recomputed on each scroll and on resume, and it is
 * hidden on pause. Its click chooses a smooth or an instant scroll by how far down the list is.
 */
package com.valvozo.business.util

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.business.R
import com.zx.common.base.BaseFragment
import com.zx.common.layer.Direction
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.ViewAlign
import com.zx.common.layer.forFragment
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.toNoNullHolder

/**
 * Default showOffset for attachScroller, counted in item positions, not pixels.
 */
private var defaultPreloadDistance = 20

/**
 * 为 RecyclerView 绑定预加载逻辑。
 */
fun RecyclerView.attachPreload(
    distance: Int = 20,//距离底部多少个item后触发上拉加载，默认是20条
    loadMore: () -> Unit = {},
) {
    // A negative distance attaches no listener, so loadMore is never called.
    if (distance < 0) return;

    var itemCount = 0

    // Item count when loadMore last fired. It starts at 0, so an adapter that stays empty never
    // triggers loading.
    var preloadItemCount: Int = 0

    fun triggerLoadMore(
        manager: LinearLayoutManager,
        adapter: RecyclerView.Adapter<*>,
    ) {
        itemCount = adapter.itemCount
        // 简单控制，避免同counts重复触发
        if (preloadItemCount == itemCount) return
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        // Example: with 100 items, last visible position 85 and distance 20, 100 - 85 = 15 <= 20,
        // so loadMore runs and preloadItemCount becomes 100. Further scrolls are ignored until the
        // adapter count changes.
        if (itemCount - lastVisibleItemPosition <= distance) {
            loadMore()
            preloadItemCount = itemCount
        }
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = this@attachPreload.layoutManager ?: return;
            val adapter = this@attachPreload.adapter ?: return;
            // Other layout managers are skipped; GridLayoutManager extends LinearLayoutManager and
            // still passes.
            if (manager !is LinearLayoutManager) {
                return
            }
            // Only forward scrolling along the list's own axis (positive dx or dy) can trigger
            // loading.
            if (manager.orientation == RecyclerView.HORIZONTAL) {
                if (dx > 0) {
                    triggerLoadMore(manager, adapter)
                }
            } else {
                if (dy > 0) {
                    triggerLoadMore(manager, adapter)
                }
            }
        }
    })

}

/**
 * The default location is a 44dp icon, 80dp from the bottom and 10dp from the right edge. It is
 * aligned to the SmartRefreshLayout when that is the direct parent, otherwise to the RecyclerView
 * itself. noSmoothOffset defaults to twice showOffset.
 */
fun RecyclerView.attachScroller(
    fragment: BaseFragment,
    iconRes: Int = R.drawable.valvozo_return_top,
    showOffset: Int = defaultPreloadDistance,
    noSmoothOffset: Int = showOffset * 2,
    location: suspend LayerLocation.() -> Unit = {
        val parent: ViewGroup = this@attachScroller.parent as? SmartRefreshLayout ?: this@attachScroller
        size(44.dpValueToPx())
        margin(Direction.Bottom, 80.dpValueToPx()) //手动调整到距离底部为80dp
        margin(Direction.Right, 10.dpValueToPx())
        alignTo(Direction.Bottom, ViewAlign.create(Direction.Bottom, parent));
        alignTo(Direction.Right, ViewAlign.create(Direction.Right, parent));
    },
) {
    val manager = forFragment<AppCompatImageView>(fragment);
    val icon = AppCompatImageView(context);
    icon.setImageResource(iconRes);
    // The icon starts hidden and is only shown through updateReturnTopVisibility.
    manager.ofView(icon)
        .setVisibleByDefault(false)
        .setOnAttached { weakRefHolder ->
            // 列表滚动超过 showOffset 且页面可见（或强制）时显示返回顶部按钮
            fun updateReturnTopVisibility(force: Boolean = false) {
                // getLastVisiblePosition gives -1 for horizontal or non-linear layouts, so for any
                // showOffset of -1 or more the icon stays hidden there.
                if (this@attachScroller.getLastVisiblePosition() > showOffset && (fragment.isSupportVisible() || force)) {
                    weakRefHolder.getLayerHandle().show()
                } else {
                    weakRefHolder.getLayerHandle().hide()
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateReturnTopVisibility()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    weakRefHolder.withView {
                        // Dims the icon to 0.3 alpha while dragging or settling and restores full
                        // opacity when idle.
                        alpha = if (newState == RecyclerView.SCROLL_STATE_IDLE) 1f else 0.3f
                    }
                }
            });
            weakRefHolder.withLifecycle {
                addObserver(object : DefaultLifecycleObserver {
                    override fun onPause(owner: LifecycleOwner) {
                        weakRefHolder.getLayerHandle().hide();
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        // force skips the isSupportVisible check, so on resume only the scroll
                        // position decides.
                        updateReturnTopVisibility(true)
                    }
                })
            }
            weakRefHolder.withView {
                toNoNullHolder().click {
                    // Example with the defaults 20 and 40: if the last visible position is 30, the
                    // list animates back to the top; at 60 it jumps straight there.
                    if (this@attachScroller.getLastVisiblePosition() < noSmoothOffset) {
                        this@attachScroller.smoothScrollToPosition(0)
                    } else {
                        this@attachScroller.scrollToPosition(0)
                    }
                }
            }
        }
        .setOnLocation(location)
        .show(fragment.viewLifecycleOwner)
}

private fun RecyclerView.getLastVisiblePosition(): Int {
    // Returns -1 for no layout manager, a non-linear manager or horizontal orientation. Only
    // vertical LinearLayoutManager lists report a real position.
    return when (val manager = layoutManager) {
        null -> return -1
        is LinearLayoutManager -> when (manager.orientation) {
            RecyclerView.VERTICAL -> manager.findLastVisibleItemPosition()
            RecyclerView.HORIZONTAL -> return -1
            else -> return -1
        }
        else -> return -1
    }
}
