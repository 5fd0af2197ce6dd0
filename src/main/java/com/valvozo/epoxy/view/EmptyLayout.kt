/*
 * Inflates an empty-state layout with an image and a text view and lets callers fill them. Text
 * and resource images are set directly, while drawables and URLs go through Glide, whose request
 * is tied to this view's host lifecycle.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.zx.common.utils.findViewLazy

class EmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val image: ImageView by findViewLazy(R.id.image)
    val tv: TextView by findViewLazy(R.id.tv)

    init {
        View.inflate(context, R.layout.valvozo_epoxy_layout_empty, this)
    }

    /**
     * 设置关于空view的文本
     */
    fun setText(text: CharSequence?) {
        tv.text = text
    }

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
        // Glide replaces any earlier request on the same image view, so the latest call wins.
        Glide.with(this@EmptyLayout).load(drawable).into(image)
    }
    /**
     * 设置关于空view的图片
     */
    fun setImageResource(resId: Int) {
        image.setImageResource(resId)
    }

    /**
     * 设置关于空view的图片
     */
    fun setImageUrl(url: String?) {
        // Uses the same Glide path as setImageDrawable, with a URL string as the source.
        Glide.with(this@EmptyLayout).load(url).into(image)
    }


}
