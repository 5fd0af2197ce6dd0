/*
 * Wraps an activity's android.R.id.content view in a layered FrameLayout that has background,
 * content and foreground layers. After wrapping, the inner content layer takes the
 * android.R.id.content id, and the original root is renamed. One instance per activity is cached
 * until the activity's lifecycle is destroyed. It also offers draw hooks and a listener that fires
 * once, when content first appears after a layout pass.
 */
package com.zx.common.base

import android.annotation.SuppressLint
import com.zx.common.R
import android.app.Activity
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@SuppressLint("ViewConstructor")
class ContentView(context: Activity) :
    FrameLayout(context, null, 0),
    ViewTreeObserver.OnGlobalLayoutListener,
    LifecycleOwner {

    companion object {
        private val activityViews = ArrayMap<Activity, ContentView>()

        @JvmStatic
        fun getOrCreate(activity: Activity): ContentView {
            // The cache is filled by the init block. If the content root's parent is already a
            // ContentView, that instance is returned instead of wrapping twice.
            return activityViews[activity] ?: run {
                val root = activity.findViewById<ViewGroup>(android.R.id.content)
                when (val parent = root.parent) {
                    is ContentView -> parent
                    else -> {
                        // Detaches the original root before construction. The new view is then put
                        // in its place at full size, and the old root becomes the child of the
                        // content layer.
                        parent as ViewGroup
                        parent.removeView(root)
                        ContentView(activity).also { contentView ->
                            parent.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            contentView.contentLayout.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            // Renaming avoids two views with android.R.id.content; hasContent
                            // looks for this id.
                            root.id = R.id.id_last_content
                        }
                    }
                }
            }
        }
    }

    private val lifecycleOwner: LifecycleOwner
    private val activity: Activity
    private val contentLayout: FrameLayout

    init {
        this.activity = context
        this.lifecycleOwner = context.asLifecycleOwner()
        activityViews[context] = this
        View.inflate(context, R.layout.layout_content, this)
        contentLayout = findViewById(R.id.frameContent)
        // Lets later findViewById(android.R.id.content) lookups on the activity resolve to this
        // layer.
        contentLayout.id = android.R.id.content
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Ties cleanup to the activity's lifecycle, obtained through asLifecycleOwner.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                detach()
            }
        })
    }

    /**
     * Once wrapped, the old root sits inside contentLayout. Content therefore means children of
     * the old root; contentLayout's own child count is used only when no such root exists.
     */
    private fun hasContent(): Boolean {
        val last = findViewById<ViewGroup>(R.id.id_last_content)
        return if (last == null) {
            contentLayout.childCount > 0
        } else {
            last.childCount > 0
        }
    }

    fun interface ContentViewReadyListener {
        fun onContentViewReady(contentGroup: ViewGroup)
    }

    private val backgroundLayout by lazy { findViewById<FrameLayout>(R.id.frameBackground) }

    private val layerLayout by lazy { findViewById<FrameLayout>(R.id.frameLayer) }

    private var readyListener = ContentViewReadyListener {

    }

    private var readyNotified = false

    private val drawListeners = arrayListOf<(ContentView, Canvas) -> Unit>()

    /**
     * Listeners run before the children are drawn, so they paint beneath the children; a null
     * canvas skips them.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        for (l in drawListeners) {
            canvas?.run { l(this@ContentView, this) }
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Failures are printed rather than thrown, so the destroy callback cannot crash.
     */
    fun detach() {
        kotlin.runCatching {
            activityViews.remove(activity)
            contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this@ContentView)
            readyListener = ContentViewReadyListener {

            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    val layerBackground: FrameLayout get() = backgroundLayout

    val layerContent get() = contentLayout

    val layerForeground: FrameLayout get() = layerLayout

    fun addDrawListener(action: (ContentView, Canvas) -> Unit) = action.also {
        drawListeners.add(it)
    }

    /**
     * readyNotified limits the ready callback to one call per instance.
     */
    override fun onGlobalLayout() {
        if (!readyNotified && hasContent()) {
            readyListener.onContentViewReady(contentLayout)
            readyNotified = true
        }
    }

    fun setOnContentViewReadyListener(l: ContentViewReadyListener) {
        // A listener set after content is present is called immediately. Once readyNotified is
        // true, a newly set listener is stored but never called.
        if (!readyNotified && hasContent()) {
            l.onContentViewReady(contentLayout)
            readyNotified = true
        }
        readyListener = l
    }

    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle
}
