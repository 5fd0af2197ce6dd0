/*
 * Inflates a card with an icon, a title, a subtitle and a tips text, and exposes setters for each
 * of them, plus padding and size controls for the inner container. Every setter acts on one child
 * view found by id in the layout inflated in init, so the setters only make sense after
 * construction.
 */
package com.valvozo.epoxy.view.material

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.epoxy.Padding
import com.valvozo.epoxy.PaddingDp
import com.zx.common.utils.findViewLazy

class PromoteMaterialActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val container by findViewLazy<ViewGroup>(R.id.container)
    private val imageIcon by findViewLazy<ImageView>(R.id.imageIcon)
    private val tvTitle by findViewLazy<TextView>(R.id.tvTitle)
    private val tvSubTitle by findViewLazy<TextView>(R.id.tvSubTitle)
    private val tvTips by findViewLazy<TextView>(R.id.tvTips)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.valvozo_epoxy_promote_material_action_view, this, true)
    }

    /**
     * Called with no argument, it reapplies the current padding, since the default is built from
     * the view's present values.
     */
    @JvmOverloads
    fun applyPadding(
        padding: Padding = Padding(
            left = paddingLeft,
            top = paddingTop,
            right = paddingRight,
            bottom = paddingBottom
        )
    ) {
        setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    fun applyPaddingDp(paddingDp: PaddingDp) {
        applyPadding(paddingDp.toPadding())
    }

    fun setClickTips(tips: CharSequence?) {
        tvTips.text = tips
    }

    /**
     * TextView.textSize is in scaled pixels, so 14f means 14sp, not 14 pixels.
     */
    fun setClickTipsSize(size: Float) {
        tvTips.textSize = size
    }

    /**
     * The default keeps the current height, so a bare call only reassigns the same params. Setting
     * layoutParams requests a new layout, which editing the params object in place would not do.
     */
    @JvmOverloads
    fun setContainerHeight(height: Int = container.layoutParams.height) {
        container.layoutParams = container.layoutParams.apply {
            this.height = height
        }
    }

    @JvmOverloads
    fun setContainerWidth(width: Int = container.layoutParams.width) {
        container.layoutParams = container.layoutParams.apply {
            this.width = width
        }
    }

    /**
     * Glide loads into imageIcon, and a later load for the same view replaces the earlier request.
     */
    fun setImageIcon(@DrawableRes resId: Int) {
        Glide.with(this).load(resId).into(imageIcon)
    }

    fun setImageIconUrl(url: String?) {
        Glide.with(this).load(url).into(imageIcon)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setSubTitle(text: CharSequence?) {
        tvSubTitle.text = text
    }

    fun setSubTitleSize(size: Float) {
        tvSubTitle.textSize = size
    }

    @JvmOverloads
    fun setSubTitleVisible(visible: Boolean = true) {
        // GONE rather than INVISIBLE, so a hidden subtitle frees its space in the layout.
        tvSubTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(text: CharSequence?) {
        tvTitle.text = text
    }

    fun setTitleSize(size: Float) {
        tvTitle.textSize = size
    }

    @JvmOverloads
    fun setTitleVisible(visible: Boolean = true) {
        tvTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
