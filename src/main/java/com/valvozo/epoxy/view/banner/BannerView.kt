/*
 * Shows a looping carousel of Epoxy models over a background image. The Banner child is given a
 * DelegateAdapter wrapping the controller's adapter, so models passed to setBannerData reach the
 * carousel through that wrapper. Init must inflate the layout first, because every child lookup
 * depends on it, then styles the indicator and ties the carousel's start and stop to a
 * ViewLifecycle attached to this view.
 */
package com.valvozo.epoxy.view.banner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.R
import com.valvozo.business.view.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.ViewLifecycle
import com.zx.common.utils.finder.ViewFinder
import androidx.recyclerview.widget.RecyclerView

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Resolved lazily, since the child exists only after init has inflated the layout.
     */
    private val banner by lazy { findViewById<Banner<*, *>>(R.id.banner) }
    val controller = SimpleEpoxyController()
    var dotsIndicatorSelectColor = Color.WHITE
    var dotsIndicatorUnselectedColor = Color.parseColor("#aaffffff")
    private val backgroundImage by findViewLazy<ImageView>(R.id.image)

    fun setBackgroundImage(drawable: Drawable?) {
        backgroundImage.setImageDrawable(drawable)
    }

    fun setBackgroundImageRes(@DrawableRes id: Int) {
        backgroundImage.setImageResource(id)
    }

    fun setBannerAutoTurning(autoTurnAble: Boolean) {
        banner.isAutoLoop(autoTurnAble)
    }

    init {
        inflate(context, R.layout.valvozo_epoxy_banner_with_image, this)
        (banner as Banner<Any?, DelegateAdapter<EpoxyViewHolder>>).setAdapter(DelegateAdapter(controller.adapter))
        // Indicator styling errors are only printed, so construction still finishes if any of
        // these calls throws.
        runCatching {
            banner.setIndicator(CircleIndicator(banner.context))
            banner.setIndicatorSpace(dpValueToPx(8))
            banner.setIndicatorNormalColor(Color.parseColor("#33000000"))
            banner.setIndicatorSelectedColorRes(R.color.valvozo_white)
            banner.setIndicatorRadius(dpValueToPx(4))
            banner.setIndicatorMargins(IndicatorConfig.Margins(dpValueToPx(15)))
        }.onFailure { it.printStackTrace() }
        // Keep the banner's RecyclerView from taking focus
        ViewFinder.findViewInTree(this, RecyclerView::class.java) { true }?.apply {
            isFocusableInTouchMode = false
            isFocusable = false
        }
        // The carousel is restarted on the helper's lifecycle callback and stopped on its suspend
        // callback, so auto-turning follows this view's state.
        ViewLifecycle.getOrCreate(this).apply {
            addLifecycleCallback { _, _ -> banner.start() }
            addSuspendCallback { _, _ -> banner.stop() }
        }
    }

    /**
     * Replaces every model on the controller; DelegateAdapter turns the resulting change into a
     * full refresh of the carousel.
     */
    fun setBannerData(data: List<EpoxyModel<*>>) {
        controller.setModels(data)
    }

}
