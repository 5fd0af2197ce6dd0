/*
 * Hosts one ImageView from an inflated layout and sizes its height to fit the loaded picture. For
 * URLs, Glide loads at the source size with a placeholder. The request listener turns the
 * drawable's intrinsic width and height into a ConstraintLayout dimension ratio on the image's
 * layout params, so the constraints derive the height from the width. The drawable then reaches
 * the ImageView through MyTarget. Resource ids load straight into the ImageView without the
 * listener, so they leave the ratio as it was.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valvozo.R
import com.zx.common.utils.logd
import com.zx.common.utils.findViewLazy

class WrapHeightSingleImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val constraintSet = ConstraintSet()
    private val imageLazy by findViewLazy<View>(R.id.image)
    /**
     * The target is lazy, so the image lookup waits until the first URL load, after init has
     * inflated the layout.
     */
    private val target by lazy { MyTarget(image) }
    private val image: ImageView
        get() = imageLazy as ImageView

    init {
        inflate(context, R.layout.layout_epoxy_single_image, this)
    }

    @JvmOverloads
    fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        image.adjustViewBounds = adjustViewBounds
    }

    fun setImageDrawable(drawable: Drawable?) {
        image.setImageDrawable(drawable)
    }

    private val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide pass the failure on to the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                val imageView = image
                val layoutParams = imageView.layoutParams as LayoutParams
                // The ratio is width over height against 1; a 1200x600 drawable gives "2.0:1", so
                // the image's height becomes half its width.
                layoutParams.dimensionRatio =
                    (1.0f * resource.intrinsicWidth / resource.intrinsicHeight).toString() + ":1"
                imageView.layoutParams = layoutParams
            }
            // Returning false lets the target still receive and set the drawable after the ratio
            // is applied.
            return false
        }
    }

    fun setImageRes(resId: Int) {
        // No listener is attached here, so the ratio from an earlier URL load stays in place.
        Glide.with(this).load(resId).into(image)
    }

    fun setImageUrl(url: String?) {
        // SIZE_ORIGINAL decodes at the source's pixel size rather than the view's, so the
        // intrinsic sizes used for the ratio match the source image.
        Glide.with(this).load(url)
            .override(Target.SIZE_ORIGINAL)
            .placeholder(R.drawable.valvozo_default_image_background_logo)
            .listener(listener)
            .into(target)
    }

    @JvmOverloads
    fun setScaleType(scaleType: ImageView.ScaleType?) {
        image.scaleType = scaleType
    }

    /**
     * Only onResourceReady acts: it logs the measured view size and the drawable size, then sets
     * the drawable, while the other callbacks leave the view unchanged.
     */
    class MyTarget(view: ImageView) : CustomViewTarget<ImageView, Drawable>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onResourceCleared(placeholder: Drawable?) {

        }

        override fun onResourceLoading(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            logd("viewHeight=" + view.measuredHeight)
            logd("viewWidth=" + view.measuredWidth)
            logd("drawableHeight=" + resource.intrinsicHeight)
            logd("drawableWidth=" + resource.intrinsicWidth)
            // By this point the listener has already updated the ratio, so the drawable lands in a
            // correctly proportioned view.
            view.setImageDrawable(resource)
        }
    }

}
