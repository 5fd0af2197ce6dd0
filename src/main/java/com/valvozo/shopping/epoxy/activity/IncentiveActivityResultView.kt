/*
 * Shows a result panel with a title, a description, optional tips, an image and two decorative
 * bars, each set through an Epoxy model prop. The layout is inflated once in the constructor.
 * Every setter writes straight to one child view, so the panel holds no state beyond those views.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class IncentiveActivityResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val image by findViewLazy<ImageView>(R.id.image)
    private val desc by findViewLazy<TextView>(R.id.tvDesc)
    private val tips by findViewLazy<TextView>(R.id.tvTips)
    private val title by findViewLazy<TextView>(R.id.tvTitle)
    private val firstWhiteBar by findViewLazy<View>(R.id.whiteBar1)
    private val secondWhiteBar by findViewLazy<View>(R.id.whiteBar2)

    init {
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_result, this)
    }

    @JvmOverloads
    @ModelProp
    fun setPanelColor(@ColorInt color: Int = Color.TRANSPARENT) {
        setBackgroundColor(color)
    }

    @JvmOverloads
    @ModelProp
    fun setWhiteBarsVisible(visible: Boolean = false) {
        // The bars are made invisible rather than gone, so they keep their space and the layout
        // does not shift. With the default of false, both are hidden.
        firstWhiteBar.isInvisible = visible.not()
        secondWhiteBar.isInvisible = visible.not()
    }

    @JvmOverloads
    @ModelProp
    fun setDesc(text: CharSequence? = null) {
        desc.text = text
    }

    @ModelProp
    fun setImage(@DrawableRes resId: Int) {
        // Coil loads the drawable resource here; the URL overload further down loads into the same
        // image view.
        image.load(resId)
    }

    @JvmOverloads
    @ModelProp
    fun setTips(text: CharSequence? = null) {
        with(tips) {
            // Only null hides the tips; empty text still leaves the view visible. The link
            // movement method lets clickable spans in the text respond to taps.
            isVisible = text != null
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @JvmOverloads
    @ModelProp
    fun setTitle(text: CharSequence? = null) {
        title.text = text
    }

    @ModelProp
    fun setImage(url: String) {
        image.load(url)
    }
}
