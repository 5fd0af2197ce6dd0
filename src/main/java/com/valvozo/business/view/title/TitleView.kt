/*
 * Implements a top title bar as a Toolbar subclass that discards its own children and hosts one
 * inflated layout holding a toolbar area, a status-bar strip, and left, center and right slots.
 * Callers fill the slots through the set*View methods, and each fill reruns refreshState and
 * refreshVisibility. The container stays hidden until a position check finds the view on screen at
 * the top, and off-screen checks are retried on the next pre-draw. Immersion settings are stored
 * and are applied to the status strip only once the bar is shown at the top. They are replayed
 * after a detach and reattach.
 */
package com.valvozo.business.view.title

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.findFragment
import com.valvozo.business.R
import com.valvozo.business.util.ImmersionKt
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.utils.getColor
import com.zx.common.utils.getString
import com.zx.common.utils.finder.ActivityFinder

/**
 * 顶部标题栏
 */
open class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var toolBarView: View? = null

    /**
     * Finds the toolbar area inside the container on first access and caches it in toolBarView, so
     * later reads skip findViewById.
     */
    private val toolBar: View
        get() {
            val view = toolBarView ?: container.findViewById<View>(R.id.toolBar)
            toolBarView = view
            return view
        }

    private var centerStub: FrameLayout? = null

    /**
     * The four slot getters share this pattern: find by id in the container on first use, then
     * cache in the nullable backing field.
     */
    val stubCenter: FrameLayout
        get() = centerStub ?: container.findViewById<FrameLayout>(R.id.stubCenter).also {
            centerStub = it
        }

    private var leftStub: FrameLayout? = null

    val stubLeft: FrameLayout
        get() = leftStub ?: container.findViewById<FrameLayout>(R.id.stubLeft).also {
            leftStub = it
        }

    private var rightStub: FrameLayout? = null

    val stubRight: FrameLayout
        get() = rightStub ?: container.findViewById<FrameLayout>(R.id.stubRight).also {
            rightStub = it
        }

    private var statusStub: FrameLayout? = null

    val stubStatus: FrameLayout
        get() = statusStub ?: container.findViewById<FrameLayout>(R.id.statusBar).also {
            statusStub = it
        }

    private var containerView: View? = null

    /**
     * Inflates layout_title_view with no parent when containerView is null and caches it, so the
     * first read in init creates the tree that every lookup in this class searches.
     */
    private val container: View
        get() = containerView ?: LayoutInflater.from(context)
            .inflate(R.layout.layout_title_view, null, false).also { containerView = it }


    /**
     * Values last applied to the status strip, compared against the pending ones to decide whether
     * a reapply is needed.
     */
    private var lastImmersionColor: Int? = null
    private var lastImmersionDarkFont: Boolean? = null
    /**
     * Example: pending color brandColor1 with last null gives true; after a successful apply both
     * pairs match and this turns false, so refreshVisibility does not reapply.
     */
    private val hasImmersion
        get() = (lastImmersionColor != immersionColor && immersionColor != -1) || lastImmersionDarkFont != immersionDarkFont

    /**
     * Set once refreshVisibility finds the view on screen and never reset; until then setImmersion
     * only stores its arguments.
     */
    private var contentShown: Boolean = false
    /**
     * Set on detach so the attach listener knows it must replay the stored immersion.
     */
    private var needsImmersion: Boolean = false

    /**
     * Written as a side effect of reading isAtStatusBarTop: true at status-bar height, false at y
     * 0.
     */
    private var statusBarOffset = false

    /**
     * 1 while a pre-draw recheck is queued, 0 otherwise, so checkOnDraw never queues two at once.
     */
    private var preDrawState = 0

    /**
     * -1 means no id set; findViewById returns null for -1, so applyToViewById skips its callback.
     */
    private var backViewId: Int = -1

    private var titleViewId: Int = -1

    private var title: CharSequence? = ""

    /**
     * lastImmersionColor is still null here, so both pending values start null and setImmersion
     * stops at its null checks until given values.
     */
    private var immersionColor: Int? = lastImmersionColor

    private var immersionDarkFont: Boolean? = lastImmersionDarkFont

    private var initiallyVisible: Boolean = this.visibility == View.VISIBLE

    /**
     * Screen x and y written by updateLocation; isOnScreen and isAtStatusBarTop read it without
     * refreshing, so they reflect the last refreshVisibility pass.
     */
    val location: IntArray = intArrayOf(0, 0)

    init {
        // Clears any children so the inflated container is the only child.
        removeAllViews()

        addView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )

        container.visibility = View.GONE

        // On attach, stored settings are replayed only after an earlier detach and only if they
        // differ from the last applied ones; the flag is cleared either way.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (hasImmersion && needsImmersion) {
                    setImmersion(immersionColor, immersionDarkFont)
                }
                needsImmersion = false
            }

            override fun onViewDetachedFromWindow(v: View) {
                needsImmersion = true
            }
        })
    }

    fun setBackViewId(@IdRes id: Int) {
        backViewId = id
        refreshState()
    }

    fun setTitleViewId(@IdRes id: Int) {
        titleViewId = id
        refreshState()
    }

    private fun updateLocation() {
        getLocationOnScreen(location)
    }

    /**
     * Returns early when detached, since no screen position exists. Off screen, the container is
     * hidden and a pre-draw recheck is queued. On screen, the container is shown only at a top
     * position, the back and title wiring is rerun, and pending immersion is applied. Example: y
     * equal to the status-bar height gives VISIBLE, while y 300 gives GONE with no recheck queued.
     */
    private fun refreshVisibility() {
        if (!isAttachedToWindow) {
            return
        }

        updateLocation()

        val isOnScreen = isOnScreen
        if (!isOnScreen) {
            checkOnDraw()
            container.visibility = View.GONE
            return
        }
        contentShown = true
        container.visibility = if (isAtStatusBarTop && this.isOnScreen) {
            View.VISIBLE
        } else {
            View.GONE
        }

        refreshState()

        if (hasImmersion) {
            setImmersion(immersionColor, immersionDarkFont)
        }
    }

    /**
     * Always stores the arguments, but applies them only after the content has been shown and
     * while the view sits at the top; a null color or null font flag also stops the apply.
     * Recording the applied pair makes hasImmersion false until the settings change.
     */
    fun setImmersion(
        @ColorInt color: Int? = getColor(R.color.brandColor1),
        isStateBarDarkFont: Boolean? = true
    ) {
        this.immersionColor = color
        this.immersionDarkFont = isStateBarDarkFont

        if (!contentShown) {
            return
        }

        if (!isAtStatusBarTop) {
            return
        }

        val immersionColor = immersionColor ?: return
        val isStateBarDarkFont = immersionDarkFont ?: return
        ImmersionKt.setViewImmersionColor(stubStatus, immersionColor, isStateBarDarkFont)
        lastImmersionColor = immersionColor
        lastImmersionDarkFont = isStateBarDarkFont
    }

    /**
     * Hands this view's layout params, toolbar height, slot in the parent and id to the given
     * view, then runs its visibility pass. Assigning layoutParams passes through the new view's
     * adjustLayoutHeight; setHeight then copies this toolbar's height over it. With no parent,
     * only params, height and id move.
     */
    fun <T : TitleView> replaceWith(titleView: T) {
        titleView.layoutParams = this.layoutParams
        titleView.setHeight(toolBar.layoutParams.height)
        (parent as? ViewGroup)?.run {
            val index = indexOfChild(this@TitleView)
            removeView(this@TitleView)
            addView(titleView, index)
        }
        titleView.id = this@TitleView.id
        titleView.refreshVisibility()
    }

    // Re-check the visibility on the next pre-draw pass while the view is off screen
    private fun checkOnDraw() {
        if (preDrawState > 0) {
            return
        }
        preDrawState = 1
        // doOnPreDraw fires once. The state is reset first so that refreshVisibility can queue
        // another pass if the view is still off screen.
        doOnPreDraw {
            preDrawState = 0
            refreshVisibility()
        }
    }

    /**
     * Moves the requested height onto the toolbar area and leaves the outer params at
     * WRAP_CONTENT. Example: 120 gives outer WRAP_CONTENT and toolbar 120; WRAP_CONTENT passes
     * through to the toolbar; MATCH_PARENT or 0 gives the toolbar the actionBarSize pixels. Null
     * is ignored.
     */
    fun adjustLayoutHeight(params: ViewGroup.LayoutParams?) {
        if (params == null) return
        var newHeight = params.height
        if (newHeight == ViewGroup.LayoutParams.WRAP_CONTENT || newHeight > 0) {
            if (newHeight > 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                newHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            newHeight = context.resources.getDimensionPixelSize(R.dimen.actionBarSize)
        }
        val lp = toolBar.layoutParams
        if (lp.height != newHeight) {
            lp.height = newHeight
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Queues the check for the pre-draw pass so the first position is read after layout.
        checkOnDraw()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }


    val isOnScreen: Boolean
        get() {
            // Example: y -50 (scrolled above the screen) gives false, and y at the screen height
            // still passes because the status-bar height is added.
            return location[0] >= 0
                    && location[0] < ExtensionsUtils.getScreenWidth(context)
                    && location[1] >= 0
                    && location[1] < (ExtensionsUtils.getScreenHeight(context) + ExtensionsUtils.getStatusBarHeight(context))
        }

    // True when the view sits at the very top of the screen, either under or below the status bar
    val isAtStatusBarTop: Boolean
        get() {
            // Only the exact values match: y 1 returns false.
            return when (location[1]) {
                0 -> true.also { statusBarOffset = false }
                ExtensionsUtils.getStatusBarHeight(context) -> true.also { statusBarOffset = true }
                else -> false
            }
        }

    /**
     * Asks the enclosing BaseFragment first and pops to root when onBackPressedSupport returns
     * false. findFragment throws when no fragment owns the view, and runCatching then falls back
     * to the activity's onBackPressed; if no activity is found, nothing happens.
     */
    fun goBack() {
        kotlin.runCatching {
            val fragment = findFragment<BaseFragment>()
            if (!fragment.onBackPressedSupport()) {
                fragment.popToRoot()
            }
        }.onFailure {
            val activity = ActivityFinder.findActivityOfView(this@TitleView)
            if (activity != null) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Searches the whole inflated tree, including views placed in the slots.
     */
    fun <T : View> applyToViewById(@IdRes id: Int, callback: (view: T) -> Unit) {
        container.findViewById<T>(id)?.let(callback)
    }


    /**
     * Background setters on this view are redirected to the toolbar area; the setContainer*
     * methods below target the whole inflated tree instead.
     */
    override fun setBackground(background: Drawable?) {
        toolBar.background = background
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        toolBar.setBackgroundDrawable(background)
    }

    override fun setBackgroundResource(resid: Int) {
        toolBar.setBackgroundResource(resid)
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        toolBar.backgroundTintList = tint
    }

    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        toolBar.backgroundTintMode = tintMode
    }

    fun setContainerBackground(background: Drawable?) {
        container.background = background
    }

    fun setContainerBackgroundDrawable(background: Drawable?) {
        container.setBackgroundDrawable(background)
    }

    fun setContainerBackgroundResource(resid: Int) {
        container.setBackgroundResource(resid)
    }

    fun setContainerBackgroundTintList(tint: ColorStateList?) {
        container.backgroundTintList = tint
    }

    fun setContainerBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        container.backgroundTintMode = tintMode
    }

    fun setHeight(height: Int) {
        // Reassigns the params rather than only mutating them, so a layout request follows.
        toolBar.layoutParams = toolBar.layoutParams.apply {
            this.height = height
        }
    }

    /**
     * Every assignment passes through adjustLayoutHeight before the params are stored.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        adjustLayoutHeight(params)
        super.setLayoutParams(params)
    }

    override fun setTitle(resId: Int) {
        // The title is stored, so text set before setTitleViewId appears once refreshState or
        // refreshTitle runs.
        title = getString(resId, context)
        refreshTitle()
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title
        refreshTitle()
    }

    override fun setTitleTextColor(color: Int) {
        // Unlike the title, the color is not stored, so calling this before setTitleViewId has no
        // effect.
        applyToViewById<TextView>(titleViewId) { textView ->
            textView.setTextColor(color)
        }
    }

    override fun setTitleTextColor(color: ColorStateList) {
        applyToViewById<TextView>(titleViewId) { textView ->
            textView.setTextColor(color)
        }
    }

    fun attachView(@LayoutRes resId: Int): View {
        // Forces the center slot to full width. Inflating with the slot as parent gives the view
        // params from its layout, so setCenterView's centered default is not used.
        return setCenterView { ctx, parent ->
            parent.layoutParams = parent.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            LayoutInflater.from(ctx).inflate(
                resId, parent, false
            )
        }
    }

    fun setCenterView(option: (context: Context, parent: ViewGroup) -> View): View {
        // Clears the slot and builds the view with the slot as parent. The view's own params are
        // kept, or a centered wrap-size default is used. Wiring is then rerun, since the new
        // content may hold the back or title id.
        stubCenter.removeAllViews()
        val view = option(context, stubCenter)
        val layoutParams =
            (view.layoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })

        stubCenter.addView(view, layoutParams)
        refreshState()
        refreshVisibility()
        return view
    }

    open fun setRightView(option: (context: Context, parent: ViewGroup) -> View): View {
        // Same flow as setCenterView for the right slot, with no gravity by default; subclasses
        // may override it.
        stubRight.removeAllViews()
        val view = option(context, stubRight)
        val layoutParams =
            (view.layoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.NO_GRAVITY
            })
        stubRight.addView(view, layoutParams)
        refreshState()
        refreshVisibility()
        return view
    }

    fun setLeftView(option: (context: Context, parent: ViewGroup) -> View): View {
        // Unlike the other slots, the view is built before the slot is cleared, so the builder
        // still sees the old children in its parent.
        val view = option(context, stubLeft)
        stubLeft.removeAllViews()
        val layoutParams =
            (view.layoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        stubLeft.addView(view, layoutParams)
        refreshState()
        refreshVisibility()
        return view
    }

    /**
     * Each call sets a new click listener on the back view, replacing any earlier one.
     */
    fun refreshState() {
        applyToViewById<View>(backViewId) { backView ->
            backView.setOnClickListener { goBack() }
        }
        refreshTitle()

    }

    @Suppress("UNCHECKED_CAST")
    fun <T : TitleView> obtainTitleView(cls: Class<T>): T {
        val tag = this.getTag(R.id.titleViewReplaceId)
        return (tag as? TitleView)?.let {
            if (this.parent != null && it.parent == null) {
                replaceWith(it)
            }
            it as T
        } ?: cls.getConstructor(Context::class.java).newInstance(context).also {
            if (parent != null) {
                replaceWith(it)
                setTag(R.id.titleViewReplaceId, it)
            }
        }
    }

    fun createLeftBackCenterTextView(): LeftBackCenterTextTitleView {
        return obtainTitleView(LeftBackCenterTextTitleView::class.java)
    }

    /**
     * Writes the stored title, possibly null, to the TextView with titleViewId.
     */
    private fun refreshTitle() {
        applyToViewById<TextView>(titleViewId) {
            it.text = title
        }
    }
}
