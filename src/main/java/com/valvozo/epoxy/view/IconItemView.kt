/*
 * Shows an icon above or beside a text label, loading the icon through Glide from either a URL or
 * a resource id. The icon width can be set as a fraction of the constraint space, and clicks are
 * forwarded to the whole view.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valvozo.R

class IconItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.valvozo_epoxy_item_grid_icon, this)
    }

    /**
     * The lookup is lazy, so it runs after init has inflated the layout, even though this
     * declaration comes after the init block.
     */
    private val tv by lazy { findViewById<TextView>(R.id.tv) }

    private val image by lazy { findViewById<ImageView>(R.id.image) }

    fun setText(text: CharSequence?) {
        tv.text = text
    }

    fun setImage(url: String?) {
        // SIZE_ORIGINAL makes Glide decode at the source size, and fitCenter then scales the
        // bitmap to fit the view.
        Glide.with(this@IconItemView)
            .load(url)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }

    fun setImageRes(resId: Int) {
        Glide.with(this@IconItemView)
            .load(resId)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL).fitCenter())
            .into(image)
    }

    /**
     * 设置图片宽度与父控件百分比
     */
    fun setIconWidthPercent(percent: Float?) {
        image.run {
            // This percentage only applies when the image's width is a match-constraint dimension;
            // null resets it to 1f, the full constrained width.
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintPercentWidth = percent ?: 1f
            }
        }
    }

    fun setIconClickListener(listener: OnClickListener?) {
        // The listener goes on the whole view, not just the icon.
        setOnClickListener(listener)
    }
}
