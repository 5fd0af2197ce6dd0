/*
 * Provides an empty-state view with an image and a text line, inflated from a layout in init. The
 * whole view, the image alone or the text alone can each get a click listener. Each click setter
 * also adjusts clickability so touches reach the intended target. Images can come from a resource
 * or be loaded through Glide.
 */
package com.valvozo.shopping.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.shopping.R
import com.zx.common.utils.findViewLazy

class EmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both children resolve lazily, after init has inflated the layout that contains them.
     */
    val image by findViewLazy<ImageView>(R.id.image)
    val tv by findViewLazy<TextView>(R.id.tv)

    /**
     * These background overrides only forward to super and add no behavior.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
    }

    fun setText(text: CharSequence?) {
        tv.text = text
    }

    /**
     * 背景点击
     */
    @JvmOverloads
    fun setClick(listener: OnClickListener? = null) {
        // With a background listener set, the children are made non-clickable so taps on them
        // reach this layout. Calling this after setImageClick or setTextClick overrides their
        // clickability.
        setOnClickListener(listener)
        if (listener != null) {
            tv.isClickable = false
            image.isClickable = false
        } else {
            // Clearing the listener makes both children clickable again, so they absorb taps even
            // if they have no listener of their own.
            tv.isClickable = true
            image.isClickable = true
        }
    }

    /**
     * 图片点击
     */
    @JvmOverloads
    fun setImageClick(listener: OnClickListener? = null) {
        image.setOnClickListener(listener)
        // setOnClickListener(null) does not reset clickability, so the flag is set explicitly.
        // This keeps a cleared image from swallowing taps.
        image.isClickable = listener != null
    }

    fun setImageDrawable(drawable: Drawable?) {
        // Loads through Glide, whose request is tied to this view, unlike setImageResource below,
        // which sets the image directly.
        Glide.with(this).load(drawable).into(image)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    fun setImageUrl(url: String?) {
        Glide.with(this).load(url).into(image)
    }

    /**
     * 文字点击
     */
    @JvmOverloads
    fun setTextClick(listener: OnClickListener? = null) {
        tv.setOnClickListener(listener)
        tv.isClickable = listener != null
    }

    init {
        // Inflates into this layout, so the children exist only once the constructor finishes.
        inflate(context, R.layout.valvozo_epoxy_layout_empty, this)
    }

}
