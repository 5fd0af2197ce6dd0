/*
 * An empty-state view that inflates a layout with an image, a title and a description. Each setter
 * writes straight to one child view, with drawables and URLs loaded through Glide.
 */
package com.valvozo.business.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.business.R
import com.zx.common.utils.findViewLazy

class BusinessEmptyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.business_epoxy_layout_empty, this)
    }

    private val image by findViewLazy<ImageView>(R.id.image)
    private val title by findViewLazy<TextView>(R.id.tv)
    private val desc by findViewLazy<TextView>(R.id.tvDesc)

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    fun setImageDrawable(drawable: Drawable?) {
        Glide.with(this).load(drawable).into(image)
    }

    /**
     * This bypasses Glide, so a Glide load still in flight from setImageUrl or setImageDrawable
     * may replace this image when it finishes.
     */
    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
    }

    fun setImageUrl(url: String?) {
        Glide.with(this).load(url).into(image)
    }

    /**
     * Called with no argument, it clears the description.
     */
    @JvmOverloads
    fun setDescText(text: CharSequence? = null) {
        desc.text = text
    }

    @JvmOverloads
    fun setTitleText(text: CharSequence? = null) {
        title.text = text
    }
}
