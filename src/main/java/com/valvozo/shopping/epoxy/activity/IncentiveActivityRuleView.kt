/*
 * Shows a rules panel made of a text body and an optional title image loaded with Coil. Both are
 * driven by Epoxy model props on a layout inflated in the constructor.
 */
package com.valvozo.shopping.epoxy.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class IncentiveActivityRuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val content by findViewLazy<TextView>(R.id.tvContent)
    private val imageTitle by findViewLazy<ImageView>(R.id.imageTitle)

    init {
        inflate(context, R.layout.layout_epoxy_item_incentive_activity_rule, this)
    }

    @JvmOverloads
    @ModelProp
    fun setContent(text: CharSequence? = null) {
        content.text = text
    }

    @JvmOverloads
    @ModelProp
    fun setTitleImage(imageUrl: String? = null) {
        // The image is hidden when the URL is null or empty, but load is still called every time,
        // so the image follows the latest value.
        imageTitle.isVisible = imageUrl.isNullOrEmpty().not()
        imageTitle.load(imageUrl)
    }

}
