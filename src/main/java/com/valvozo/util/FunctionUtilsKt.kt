/*
 * Bridges Glide image loads into coroutines with timeouts, adds scroll-driven preloading and a
 * return-to-top button to RecyclerView, restyles the selected TabLayout tab, and holds small
 * validators plus loading and network-error dialog helpers. The two image-view loaders differ in
 * threading: one attaches a listener and lets Glide load straight into the view on the main
 * dispatcher, while the other submits a future, waits for it on a background thread and only
 * switches to main to set the drawable. attachPreload keeps two Ref.IntRef counters that live as
 * long as its scroll listener, and every forward scroll shares them through loadMoreIfNeeded.
 * bindTabLayout and createTabView swap custom views in and out as the selection changes, and the
 * show and hide functions forward to the matching Business.showLoading and Business.hideLoading
 * overloads.
 */
package com.valvozo.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.business.util.attachScroller
import com.valvozo.business.util.bitmapToImageFile
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.component
import com.zx.common.dialog.dialog
import com.zx.common.dialog.show
import com.zx.common.layer.Direction
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.ViewAlign
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.DEFAULT_MAIN_DISPATCHER
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.getColor
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the request into [view] and waits for the result; false on failure or timeout.
 */
suspend fun <T> RequestBuilder<T>.syncImageWithTimeout(view: ImageView, timeout: Long = 1000 * 10): Boolean {
    // On timeout withTimeoutOrNull cancels the block and returns null, which the elvis at the end
    // turns into false.
    return withTimeoutOrNull(timeout) {
        // Glide's into must run on the main thread, so the whole request is started on the main
        // dispatcher.
        withContext(DEFAULT_MAIN_DISPATCHER) {
            suspendCancellableCoroutine<Boolean> { con ->
                var called = false
                this@syncImageWithTimeout.addListener(
                    object : RequestListener<T> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<T>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (!called) {
                                con.resume(false)
                                called = true
                            }
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target, such as showing an error drawable.
                            return false
                        }

                        override fun onResourceReady(
                            resource: T,
                            model: Any?,
                            target: Target<T>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (!called) {
                                con.resume(true)
                                called = true
                            }
                            // Returning false lets Glide set the resource into the view itself, so
                            // the caller sees the image and gets true.
                            return false
                        }
                    }
                ).into(view)
            }
        }
    } ?: false
}

/**
 * Runs the load without into: submit gives a FutureTarget, which is awaited on a background
 * thread, and the drawable is set on main. The same timeout bounds both the whole call and the
 * blocking get.
 */
suspend inline fun RequestBuilder<Drawable>.syncDrawableWithTimeout(
    view: ImageView,
    timeout: Long = 1000 * 10
): Boolean {
    return withTimeoutOrNull(timeout) {
        val target = this@syncDrawableWithTimeout.submit()
        // Any exception from loading or setting the drawable becomes false instead of propagating;
        // a cancellation of the caller is passed on.
        runCatching {
            suspendOnBackground {
                // A timeout here throws TimeoutException, which runCatching turns into false.
                target.get(timeout, TimeUnit.MILLISECONDS)
            }?.let {
                suspendOnMain {
                    view.setImageDrawable(it)
                    true
                }
            } ?: false
        }.also { target.cancel(true) }.onFailure { ensureActive() }.getOrNull() ?: false
    } ?: false
}

/**
 * The two IntRefs persist across scroll events. Example with distance 20: itemCount 50 and last
 * visible position 32 give 50 - 32 = 18 <= 20, so load runs and lastLoadCount becomes 50. Further
 * scrolls return early until the adapter reports a different count.
 */
private fun loadMoreIfNeeded(
    itemCount: Ref.IntRef,
    lastLoadCount: Ref.IntRef,
    distance: Int,
    load: () -> Unit,
    layoutManager: LinearLayoutManager,
    adapter: RecyclerView.Adapter<*>
) {
    itemCount.element = adapter.itemCount
    // 防止连续多次请求
    if (lastLoadCount.element == itemCount.element) return
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    // If a load adds no items, the count never changes and load is not called again.
    if (itemCount.element - lastVisibleItemPosition <= distance) {
        load()
        lastLoadCount.element = itemCount.element
    }
}

/**
 * Styles the selected tab at once, then again on every later selection. An unselected tab loses
 * its custom view and falls back to TabLayout's own rendering.
 */
fun bindTabLayout(tab: TabLayout, color: Int) {
    val index = tab.selectedTabPosition
    // selectedTabPosition is -1 when no tab is selected, so nothing is styled yet.
    if (index >= 0) {
        tab.getTabAt(index)?.let { createTabView(tab, color, it) }
    }
    tab.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selected: TabLayout.Tab) {
                createTabView(tab, color, selected)
            }

            override fun onTabUnselected(unselected: TabLayout.Tab) {
                unselected.customView = null
            }

            override fun onTabReselected(reselected: TabLayout.Tab) {
            }
        }
    )
}

/**
 * Adds a scroll listener that calls load when a LinearLayoutManager list nears its end while
 * scrolling forward.
 */
fun RecyclerView.attachPreload(
    distance: Int = 20,
    load: () -> Unit = {}
) {
    // A negative distance turns preloading off entirely.
    if (distance < 0) return
    // Both counters start at 0, so an empty adapter equals lastLoadCount and never triggers load.
    val itemCount = Ref.IntRef()
    val lastLoadCount = Ref.IntRef()
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = layoutManager ?: return
                val adapter = adapter ?: return
                // Any other layout manager is ignored. Subclasses such as GridLayoutManager pass
                // this check.
                if (layoutManager is LinearLayoutManager) {
                    if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                        // Only forward scrolling along the list's orientation counts, so scrolling
                        // back never loads.
                        if (dx > 0) {
                            loadMoreIfNeeded(itemCount, lastLoadCount, distance, load, layoutManager, adapter)
                        }
                    } else {
                        if (dy > 0) {
                            loadMoreIfNeeded(itemCount, lastLoadCount, distance, load, layoutManager, adapter)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Forwards to attachScroller with the return-top drawable. The default action places a 44dp button
 * 80dp above the bottom and 10dp from the right, aligned to the wrapping SmartRefreshLayout if
 * there is one. maxCount defaults to twice whatever period is passed.
 */
fun RecyclerView.attachReturnTopButton(
    fragment: BaseFragment,
    period: Int = 20,
    maxCount: Int = (period * 2),
    action: suspend LayerLocation.() -> Unit = {
        val parent = (this@attachReturnTopButton.parent as? SmartRefreshLayout) ?: this@attachReturnTopButton
        size(ExtensionsUtils.dpValueToPx(44))
        margin(Direction.Bottom, ExtensionsUtils.dpValueToPx(80))
        margin(Direction.Right, ExtensionsUtils.dpValueToPx(10))
        alignTo(Direction.Bottom, ViewAlign.create(Direction.Bottom, parent))
        alignTo(Direction.Right, ViewAlign.create(Direction.Right, parent))
    }
) {
    attachScroller(
        fragment,
        R.drawable.valvozo_return_top,
        period,
        maxCount,
        action
    )
}

/**
 * Fetches the bitmap with a blocking get on a background thread and converts it with
 * bitmapToImageFile. An exception is printed and gives null, and a timeout also gives null.
 */
suspend fun downloadImage(url: String, timeout: Long, encryption: Boolean): ImageFileWrapper? =
    withTimeoutOrNull(timeout) {
        suspendOnBackground {
            runCatching {
                getGlide().asBitmap().load(url)
                    .submit().get()
                    .bitmapToImageFile(encryption)
            }.onFailure { it.printStackTrace() }.getOrNull()
        }
    }

/**
 * Same as downloadImage, with a 3000 ms timeout by default.
 */
suspend inline fun downloadImageWithin(url: String, timeout: Long = 3000, encryption: Boolean) =
    downloadImage(url, timeout, encryption)

/**
 * Returns the literal "success" or one error message. The length checks use the raw input, and the
 * character checks use the trimmed, lowercased text, so uppercase letters pass.
 */
fun validateWechatId(wechatId: String?): String {
    if (wechatId.isNullOrEmpty()) {
        return "微信号不能为空"
    }

    if (wechatId.length < 6) {
        return "微信号至少6个字符"
    }

    if (wechatId.length > 20) {
        return "微信号最多20个字符"
    }

    var tempWechatId = wechatId.trim()
    tempWechatId = tempWechatId.lowercase(Locale.getDefault())

    // Six spaces pass the length checks but trim to empty, which fails here.
    if (tempWechatId.isEmpty() || tempWechatId[0] !in 'a'..'z') {
        return "微信号必须以字母开头"
    }

    for (it in tempWechatId) {
        if (it !in 'a'..'z' && it != '_' && it != '-' && it !in '0'..'9') {
            return "微信号必须是字母、数字、下划线或减号"
        }
    }
    return "success"
}

/**
 * Every image request in this file goes through this manager, bound to
 * ActivityStackManager.context.
 */
fun getGlide(): RequestManager {
    return Glide.with(ActivityStackManager.context)
}

/**
 * The radius is given in dp and converted to pixels.
 */
fun createCornerTransform(radius: Float): CenterCropRoundCornerTransform {
    return CenterCropRoundCornerTransform(ExtensionsUtils.dpValueToPx(radius))
}

fun resetBusiness() {
    Business.hideLoading()
}

fun BaseActivity.bindBusinessToActivity() {
    Business.hideLoading(this)
}

fun BaseFragment.bindBusinessToFragment() {
    Business.hideLoading(this)
}

/**
 * matches requires the whole string to fit: 11 digits, a leading 1, then one of 3 to 9.
 * "13812345678" passes and "12812345678" fails.
 */
fun String?.isValidPhone(): Boolean {
    if (this.isNullOrEmpty()) return false
    return Regex("[1][3456789]\\d{9}").matches(this)
}

fun String?.isHttpUrl(): Boolean {
    return this != null && (this.startsWith("http://") || this.startsWith("https://"))
}

/**
 * A null or non-numeric side counts as 0. For example, "10.5" subtractFormatted "abc" passes 10.5
 * and 2 to ExtensionsUtils.formatTo.
 */
infix fun String?.subtractFormatted(other: String?): String {
    val a = this ?: "0"
    val b = other ?: "0"
    return ExtensionsUtils.formatTo(
        (kotlin.runCatching { a.toDouble() }.getOrNull() ?: 0.0) -
                (kotlin.runCatching { b.toDouble() }.getOrNull() ?: 0.0),
        2
    )
}

/**
 * Replaces the tab's view with a centered bold TextView in the given color.
 */
private fun createTabView(tab: TabLayout, color: Int, tabItem: TabLayout.Tab) {
    tabItem.customView = TextView(tab.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        // applyDimension with COMPLEX_UNIT_PX returns 16 unchanged, so the size is 16sp.
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                16f,
                ActivityStackManager.getApplicationContext().resources.displayMetrics
            )
        )
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(getColor(color))
        text = tabItem.text
    }
}

/**
 * Retry runs the callback and then dismisses. Quit dismisses and then pops the fragment through
 * the dialog view.
 */
fun BaseFragment.showNetworkErrorDialog(
    msg: CharSequence = getString(R.string.network_connection_error),
    retry: () -> Unit,
) {
    DialogManager.show {
        // The activity is the dialog's lifecycle owner.
        setLifecycleOwner(requireActivity())
        component(this@showNetworkErrorDialog)
        dialog { params ->
            val view = layoutInflater.inflate(R.layout.valvozo_dialog_network_error, null, false)
            return@dialog AlertDialog.Builder(requireContext(), R.style.ValvozoCommonTransparentDialog)
                .setView(view)
                .create()
                .also {
                    view.findViewById<TextView>(R.id.tvNetworkDescription).text = msg
                    // The buttons are looked up as nullable, so a layout without them just skips
                    // the listener. The description view is assumed to exist.
                    view.findViewById<View?>(R.id.btnRetry)?.setOnClickListener {
                        retry()
                        params.dismiss()
                    }
                    view.findViewById<View?>(R.id.btnQuit)?.setOnClickListener {
                        params.dismiss()
                        view.popBackFragmentSafely()
                    }
                }
        }
    }
}

/**
 * The three showBusinessDialog overloads mirror resetBusiness and the two bind functions, calling
 * Business.showLoading on the main thread.
 */
@MainThread
fun showBusinessDialog() {
    Business.showLoading()
}

@MainThread
fun BaseActivity.showBusinessDialog() {
    Business.showLoading(this)
}

@MainThread
fun BaseFragment.showBusinessDialog() {
    Business.showLoading(this)
}
