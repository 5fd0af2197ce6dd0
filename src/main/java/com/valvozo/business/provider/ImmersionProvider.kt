/*
 * Applies status and navigation bar styling through ImmersionBar to a fragment, view or activity
 * wrapped in an ImmersionTarget. Each interface method defaults to the lazily built
 * defaultImmersionProvider, which gets a bar from getBar, sets colors and ends each chain with
 * init(). getBar also registers a callback that calls setupImmersion to destroy the fragment's bar
 * when the target's view goes away.
 */
package com.valvozo.business.provider

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.business.Business
import com.valvozo.business.R
import com.zx.common.router.RouterService
import com.zx.common.utils.ViewLifecycle
import com.zx.common.utils.ColorsKt.withSaturation
import com.zx.common.utils.getColor
import com.zx.common.utils.withViewLifecycle
import com.zx.common.utils.finder.ActivityFinder

/**
 * Description: 沉浸式状态栏或导航栏
 */
interface ImmersionProvider : RouterService {
    /**
     * 设置品牌色状态栏或导航栏沉浸式
     * @param target 沉浸目标
     */
    fun applyBrandImmersion(target: ImmersionTarget): Unit =
        defaultImmersionProvider.applyBrandImmersion(target)

    /**
     * 设置透明状态栏
     * @param target 透明目标
     */
    fun applyTransparentImmersion(target: ImmersionTarget): Unit =
        defaultImmersionProvider.applyTransparentImmersion(target)

    /**
     * 设置指定颜色状态栏或导航栏沉浸式
     * @param target 沉浸目标
     */
    fun applyColorImmersion(
        target: ImmersionTarget,
        @ColorInt color: Int,
        isStateBarDarkFont: Boolean
    ): Unit = defaultImmersionProvider.applyColorImmersion(target, color, isStateBarDarkFont)

    /**
     * 设置状态栏使用黑色字体
     * @param target 沉浸目标
     */
    fun applyDarkFontImmersion(target: ImmersionTarget): Unit =
        defaultImmersionProvider.applyDarkFontImmersion(target)

    /**
     * The private constructor is reached only through the three factories, each of which sets one
     * field and leaves the other two null, so a target has at most one source.
     */
    class ImmersionTarget private constructor(
        val fragment: Fragment?,
        val view: View?,
        val activity: Activity?
    ) {
        // Falls back from the given view to the fragment's view (null before it is created or
        // after it is destroyed), then to the activity's android.R.id.content view.
        fun resolveView(): View? = view ?: fragment?.view ?: activity?.findViewById(android.R.id.content)

        /**
         * 在目标View销毁时执行action
         */
        fun onDestroy(action: () -> Unit) {
            // If resolveView returns null nothing is registered, so action never runs; the
            // callback's two arguments are ignored.
            onLifecycle {
                addCallback { _, _ -> action() }
            }
        }

        private fun onLifecycle(block: ViewLifecycle.() -> Unit) {
            resolveView()?.withViewLifecycle(block)
        }

        companion object {
            fun ofView(view: View?) = ImmersionTarget(null, view, null)
            fun ofFragment(fragment: Fragment?) = ImmersionTarget(fragment,null,null)
            fun ofActivity(activity: Activity?) = ImmersionTarget(null,null,activity)
        }
        override fun toString(): String {
            return "ImmersionTarget(fragment=$fragment, view=$view, activity=$activity)"
        }
    }

    override fun init(context: Context?){}

    companion object {
        /**
         * Interface defaults delegate here, so this object must override every apply method, or a
         * call would loop back into itself through the default.
         */
        val defaultImmersionProvider: ImmersionProvider by lazy {
            object : ImmersionProvider {
                override fun init(context: Context?) {
                    super.init(context)
                }

                override fun applyBrandImmersion(target: ImmersionTarget) {
                    getBar(target)?.apply {
                        val colorInt = getColor(R.color.brandColor1)
                        // White navigation bar with dark icons, fitsSystemWindows(true) keeps
                        // content clear of the system bars, and the status bar takes the brand
                        // color, which in Business.debugMode first passes through withSaturation
                        // with 0f.
                        navigationBarColorInt(Color.WHITE, 1F).navigationBarDarkIcon(true, 1F).fitsSystemWindows(true).statusBarColorInt(
                            if (Business.debugMode) withSaturation(colorInt, 0f) else colorInt
                        ).init()
                    }
                }

                override fun applyTransparentImmersion(target: ImmersionTarget) {
                    (target.fragment?.run { ImmersionBar.with(this) } ?: target.activity?.run { ImmersionBar.with(this) })?.apply {
                        // Transparent status bar with light font and fitsSystemWindows(false), so
                        // content is laid out under the status bar.
                        statusBarColorInt(Color.TRANSPARENT).statusBarDarkFont(false, 1f)
                            .navigationBarColorInt(Color.WHITE, 1F).navigationBarDarkIcon(true, 1F).fitsSystemWindows(false).init()
                    }
                }

                override fun applyColorImmersion(
                    target: ImmersionTarget,
                    @ColorInt color: Int,
                    isStateBarDarkFont: Boolean
                ) {
                    getBar(target)
                        ?.apply {
                            // Example: in debugMode Color.RED goes through withSaturation(color,
                            // 0f), while TRANSPARENT, WHITE and BLACK pass as given; outside
                            // debugMode every color is used unchanged.
                            val colorInt: Int = if (Business.debugMode
                                && (color != Color.TRANSPARENT && color != Color.WHITE && color != Color.BLACK)
                            ) withSaturation(color, 0f) else color

                            navigationBarColorInt(Color.WHITE, 1F).navigationBarDarkIcon(true, 1F).fitsSystemWindows(true).statusBarColorInt(
                                colorInt
                            ).statusBarDarkFont(isStateBarDarkFont, 1F).init()
                        }
                }

                override fun applyDarkFontImmersion(target:  ImmersionTarget) {
                    getBar(target)?.apply {
                        navigationBarColorInt(Color.WHITE, 1F).navigationBarDarkIcon(true, 1F).fitsSystemWindows(true).statusBarColorInt(Color.WHITE, 1F)
                            .statusBarDarkFont(true, 1F)
                            .init()
                    }
                }
            }
        }

        /**
         * Releases the bar owned by the target's fragment, or by the fragment hosting the target's
         * view; an activity-only target is left alone.
         */
        private fun setupImmersion(target: ImmersionTarget) {
            val fragment = target.fragment
            if (fragment != null) {
                ImmersionBar.destroy(fragment)
                return
            }
            val view = target.view ?: return
            // findFragment throws when the view is not inside a fragment, so that failure becomes
            // null and nothing is destroyed.
            val cacheFragment = runCatching {
                view.findFragment<Fragment>()
            }.getOrNull()
            cacheFragment?.also {
                ImmersionBar.destroy(it)
            }
        }

        /**
         * Chooses the bar owner in order: the target's fragment, the fragment hosting target.view,
         * the activity holding that view, then target.activity; returns null when none is found.
         */
        fun getBar(target: ImmersionTarget): ImmersionBar? {
            var bar: ImmersionBar? = null
            val fragment = target.fragment
            if (fragment != null) {
                bar = ImmersionBar.with(fragment)
            }
            if (bar == null) {
                val vw = target.view
                if (vw != null) {
                    val cacheFragment = runCatching {
                        vw.findFragment<Fragment>()
                    }.getOrNull()
                    val cacheActivity = runCatching {
                        ActivityFinder.findActivityOfView(vw)
                    }.getOrNull()
                    //从View所在的Fragment或Activity获取ImmersionBar
                    when {
                        // Only bars built from a view receive that view through statusBarView.
                        cacheFragment != null -> bar = ImmersionBar.with(cacheFragment).statusBarView(vw)
                        cacheActivity != null -> bar = ImmersionBar.with(cacheActivity).statusBarView(vw)
                    }
                }
                if (bar == null) {
                    bar = target.activity?.run { ImmersionBar.with(this) }
                }
            }
            // Runs on every call, even when bar is null, so each call adds one more destroy
            // callback to the resolved view.
            target.onDestroy { setupImmersion(target) }
            return bar
        }
    }
}
