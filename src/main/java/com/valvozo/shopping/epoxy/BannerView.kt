/*
 * Shows a carousel of Epoxy models over a background image. Models given to setBannerData go into
 * a SimpleEpoxyController. DelegateAdapter wraps that controller's adapter and hands it to the
 * Banner, so the carousel's pages are the controller's items. init inflates the layout, styles the
 * indicator dots, and ties auto-play to lifecycle callbacks. The public setters then restyle the
 * view or swap its content.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.business.view.Banner
import com.valvozo.shopping.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.MZScaleInTransformer
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy
import com.zx.common.utils.onLifecycle
import com.zx.common.utils.finder.ViewFinder

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup, so the view is only found on first use. By then init has already inflated the
     * layout that contains it.
     */
    private val banner by lazy { findViewById<Banner<*, *>>(R.id.banner) }

    private val backgroundImage by findViewLazy<ImageView>(R.id.image)

    /**
     * setModels rebuilds this controller's adapter. DelegateAdapter observes that adapter and
     * refreshes the banner.
     */
    val controller = SimpleEpoxyController()
    /**
     * The two color fields start with these values but are only pushed to the banner by the
     * setters below. init applies its own indicator colors.
     */
    private var dotsIndicatorSelectedColor: Int = Color.WHITE
    private var dotsIndicatorUnselectedColor: Int = Color.parseColor("#AAFFFFFF")

    fun setBackgroundImage(drawable: Drawable?) {
        backgroundImage.setImageDrawable(drawable)
    }

    fun setBackgroundImageRes(@DrawableRes resId: Int) {
        backgroundImage.setImageResource(resId)
    }

    fun setBannerAutoTurning(canAutoTurning: Boolean) {
        // Only changes the flag. Starting and stopping play is left to the lifecycle callbacks in
        // init.
        banner.isAutoPlay = canAutoTurning
    }


    fun setBannerData(data: List<EpoxyModel<*>>) {
        controller.setModels(data)
    }

    fun setDotsIndicatorSelectColor(@ColorInt color: Int) {
        dotsIndicatorSelectedColor = color
        banner.setIndicatorSelectedColor(dotsIndicatorSelectedColor)
    }

    fun setDotsIndicatorUnselectedColor(@ColorInt color: Int) {
        dotsIndicatorUnselectedColor = color
        banner.setIndicatorNormalColor(dotsIndicatorUnselectedColor)
    }

    init {
        inflate(context, R.layout.shopping_epoxy_banner_with_image, this)
        val adapter = controller.adapter
        // The banner is held with star-projected type parameters, so it must be cast to concrete
        // types before setAdapter will accept a DelegateAdapter.
        @Suppress("UNCHECKED_CAST")
        (banner as Banner<Any, DelegateAdapter<*>>).setAdapter(
            DelegateAdapter(
                adapter
            )
        )
        banner.setPageTransformer(MZScaleInTransformer())
        // If any indicator call throws, the stack trace is printed and the rest of init still
        // runs. The dots then keep whatever styling was applied before the failure.
        runCatching {
            banner.setIndicator(CircleIndicator(banner.context))
            banner.setIndicatorSpace(dpValueToPx(8))
            // 0x33000000 is black at about 20% opacity, used for unselected dots until
            // setDotsIndicatorUnselectedColor replaces it.
            banner.setIndicatorNormalColor(0x33000000)
            banner.setIndicatorSelectedColorRes(R.color.textColor1)
            banner.setIndicatorRadius(dpValueToPx(4))
            banner.setIndicatorMargins(IndicatorConfig.Margins(dpValueToPx(15)))
        }.exceptionOrNull()?.printStackTrace()



        // Finds the nearest RecyclerView among this view's ancestors, if any, and turns off its
        // focusability in touch mode and in general.
        ViewFinder.findFromParent<RecyclerView>(this)?.let {
            it.isFocusableInTouchMode = false
            it.isFocusable = false
        }
        // Auto-play starts when the lifecycle callback fires and stops on the suspend callback, so
        // pages do not turn while suspended.
        onLifecycle {
            addLifecycleCallback { _, _ ->
                banner.startAutoPlay()
            }
            addSuspendCallback { _, _ ->
                banner.stopAutoPlay()
            }
        }
    }


}
