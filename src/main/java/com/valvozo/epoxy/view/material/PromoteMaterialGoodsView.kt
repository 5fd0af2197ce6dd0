/*
 * Shows a goods card with an image and a title on a rounded white background. The init block
 * inflates the layout, then sets that background and a fixed inner padding.
 */
package com.valvozo.epoxy.view.material

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.zx.common.utils.dpValueToPx
import com.zx.common.utils.findViewLazy

class PromoteMaterialGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView by findViewLazy<ImageView>(R.id.image)
    private val titleView by findViewLazy<TextView>(R.id.tvTitle)
    private val subTitleView by findViewLazy<TextView>(R.id.tvSubTitle)
    private val buttonView by findViewLazy<TextView>(R.id.btn)

    init {
        inflate(context, R.layout.valvozo_epoxy_promote_material_goods_view, this)
        setBackgroundResource(R.drawable.shape_bg_rectangle_circle_conner_15_color_white)
        // Padding is 10dp on the left, top and right and 18dp at the bottom, each converted to
        // pixels for the device's density.
        setPadding(
            10.dpValueToPx(),
            10.dpValueToPx(),
            10.dpValueToPx(),
            18.dpValueToPx(),
        )
    }

    /**
     * The listener is set on this whole card, so a tap anywhere on it fires.
     */
    fun setOnButtonAction(listener: OnClickListener?) {
        this.setOnClickListener(listener)
    }

    fun setImage(url: String?) {
        Glide.with(this).load(url).into(imageView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
