package com.valvozo.shopping.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The image row that SingleImageModel_ builds in code: loads a URL or a resource with Glide. The
 * reset calls give back ImageView's defaults for a recycled view whose new model leaves them unset.
 */
class SingleImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setImage(url: String?) {
        Glide.with(this).load(url).into(this)
    }

    fun setImage(@DrawableRes resId: Int) {
        Glide.with(this).load(resId).into(this)
    }

    fun resetScaleType() {
        scaleType = ScaleType.FIT_CENTER
    }

    fun resetAdjustViewBounds() {
        adjustViewBounds = false
    }

    /**
     * Called after every attribute of a bind; nothing depends on the order of the attributes here.
     */
    fun afterPropsSet() {
    }

    fun onUnbound() {
        Glide.with(this).clear(this)
    }
}
