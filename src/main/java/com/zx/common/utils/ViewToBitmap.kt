/*
 * Renders a layout or an existing view into a Bitmap without showing it on screen. inflateToBitmap
 * inflates the layout and hands the view to viewToBitmap. viewToBitmap runs prepare on
 * DEFAULT_MAIN_DISPATCHER. If the view has not been laid out yet, it measures and lays it out. It
 * then waits up to the timeout for ready, lays the view out again, and draws only when ready
 * returned true.
 */
package com.zx.common.utils

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

object ViewToBitmap {

    /**
     * @param layoutId 需要转换为Bitmap的布局
     * @param timeoutMs 超时长度，超过这个时长返回null, 默认10秒
     * @param config Bitmap.Config 颜色格式，默认ARGB_8888
     * @param prepare 给View设置参数
     * @param ready 给View设置数据，如果返回true，后续Bitmap才会创建
     * @return 生成的Bitmap，未就绪或超时时为null
     */
    suspend fun inflateToBitmap(
        @LayoutRes layoutId: Int,
        timeoutMs: Long = TimeUnit.SECONDS.toMillis(10),
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        prepare: suspend (View) -> Unit = {  },
        ready: suspend (View) -> Boolean = { true }
    ): Bitmap? = withContext(DEFAULT_IO_DISPATCHER) {
        val activity = ActivityStackManager.getTopActivity()
        val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
        // Passing the content root as parent with attachToRoot false gives the view layout params
        // from that root without adding it to the root. With no top activity, the application
        // context inflates it with no parent, so the view has no params.
        val contentView = rootView?.let {
            LayoutInflater.from(rootView.context)
                .inflate(layoutId, rootView, false)
        } ?: LayoutInflater.from(ActivityStackManager.getApplicationContext())
            .inflate(layoutId, null)
        viewToBitmap(contentView, timeoutMs, config, prepare, ready)
    }

    suspend fun viewToBitmap(
        view: View,
        timeoutMs: Long,
        config: Bitmap.Config,
        prepare: suspend (View) -> Unit,
        ready: suspend (View) -> Boolean
    ): Bitmap? = withContext(DEFAULT_IO_DISPATCHER) {
        // prepare runs before the specs below are computed, so any layout params it sets on the
        // view decide the measure specs.
        withContext(DEFAULT_MAIN_DISPATCHER) {
            prepare(view)
        }

        val width: Int
        val height: Int
        // A MATCH_PARENT side takes the screen's, a fixed side its own size; a spec of 0 means
        // UNSPECIFIED, so the view takes its own wanted size. Without layout params, as after
        // inflating with no parent, both sides are UNSPECIFIED.
        if (view.layoutParams != null) {
            // For example, width MATCH_PARENT on a 1080-pixel-wide screen gives EXACTLY 1080.
            // WRAP_CONTENT is negative, so it falls to 0.
            width = if (view.layoutParams.width == MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(ExtensionsUtils.getScreenWidth(), MeasureSpec.EXACTLY)
            } else if (view.layoutParams.width > 0) {
                MeasureSpec.makeMeasureSpec(view.layoutParams.width, MeasureSpec.EXACTLY)
            } else 0
            height = if (view.layoutParams.height == MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(ExtensionsUtils.getScreenHeight(), MeasureSpec.EXACTLY)
            } else if (view.layoutParams.height > 0) {
                MeasureSpec.makeMeasureSpec(view.layoutParams.height, MeasureSpec.EXACTLY)
            } else 0
        } else {
            width = 0
            height = 0
        }

        // 未布局过的View需要手动测量和布局
        val alreadyDrawn = ViewCompat.isLaidOut(view)
        if (!alreadyDrawn) {
            view.measure(width, height)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // If ready runs past timeoutMs, withTimeoutOrNull yields null and the elvis turns it into
        // false, so a timeout is handled the same as ready returning false.
        val res = withTimeoutOrNull(timeoutMs) {
            withContext(DEFAULT_MAIN_DISPATCHER) {
                ready(view)
            }
        } ?: false

        // The view is measured again because ready may have set data that changes its size. A view
        // that was already laid out is left to its own layout pass.
        if (!alreadyDrawn) {
            view.measure(width, height)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        if (!res) return@withContext null

        // drawToBitmap throws if the view is not laid out. The steps above ensure it is for views
        // that were not already laid out.
        withContext(DEFAULT_MAIN_DISPATCHER) { view.drawToBitmap(config) }
    }

}
