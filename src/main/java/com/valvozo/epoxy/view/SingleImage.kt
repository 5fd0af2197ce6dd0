/*
 * An image view that shows a loaded image as its background and sets its own height from the
 * picture's aspect ratio. setImage starts a Glide request into an InnerTarget, which paints a
 * default logo background and gives unmeasured sides a screen-sized fallback while loading, on
 * failure, or when cleared. The shared ImageListener handles success. It records the drawable's
 * intrinsic size in the companion's LRU cache, keyed by the load model, and turns that size into a
 * height for the current width. It then sets that height and consumes the event, so the target
 * never receives it.
 */
package com.valvozo.epoxy.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LruCache

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valvozo.R
import com.zx.common.utils.ExtensionsUtils

class SingleImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        id = R.id.image
    }

    companion object {
        /**
         * Shared by all instances, this cache holds up to 250 entries keyed by the load model (a
         * URL string or a resource id) and drops the least recently used entry first.
         */
        val sizeCache = LruCache<Any, Size>(250)

        // Returns -1 when no height can be derived from the cached size.
        fun getCachedHeight(view: View, url: Any?): Int {
            if (url == null) return -1
            // Before layout, the width falls back to the screen width, and the height follows the
            // cached ratio: width 1080 with a cached 600x400 image gives 1080*400/600 = 720.
            val width = view.width.takeIf { it > 0 } ?: ExtensionsUtils.getScreenWidth(view.context)
            if (width <= 0) return -1
            val size = sizeCache.get(url) ?: return -1
            return (width * size.height * 1F / size.width).toInt()
        }

        fun putSize(url: Any?, width: Int, height: Int) {
            if (url == null) return
            // The first size recorded for a model is kept and later calls for that key are
            // ignored, so a cached size stays the same until it is evicted.
            if (sizeCache.get(url) != null) return
            sizeCache.put(url, Size(width, height))
        }
    }

    /**
     * One listener per view, created on the first setImage and reused by every later request.
     */
    private val listener by lazy { ImageListener(this) }

    private class ImageListener(val image: SingleImage) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on to InnerTarget.onLoadFailed, which shows the
            // default background.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            var height = getCachedHeight(image, model)
            // This runs only on a cache miss. The intrinsic size is stored only when both sides
            // are positive, and then the height is read back. If the height still can't be derived
            // it stays -1, the value of MATCH_PARENT in layout params.
            if (resource != null && height <= 0) {
                val width = resource.intrinsicWidth
                val rawHeight = resource.intrinsicHeight
                if (rawHeight > 0 && width > 0) {
                    putSize(model, width, rawHeight)
                }
                height = getCachedHeight(image, model)
            }
            val layoutParams = image.layoutParams
            layoutParams.height = height
            image.layoutParams = layoutParams
            // The drawable becomes the background, not the image content, so it is stretched to
            // the view bounds whatever the scaleType is.
            image.background = resource
            // Returning true marks the event as handled, so Glide does not call
            // InnerTarget.onResourceReady.
            return true
        }

    }

    /**
     * An inner class, so it can reach the enclosing view's layout params and background; each
     * setImage call creates a new one.
     */
    inner class InnerTarget : CustomViewTarget<ImageView, Drawable>(this@SingleImage) {
        fun ensureLayoutSize() {
            val image = this@SingleImage
            val layoutParams = image.layoutParams
            // A side not yet measured gets ExtensionsUtils.getScreenHeight(), so the placeholder background has a
            // non-zero area to draw in.
            if (image.measuredHeight <= 0) {
                layoutParams.height = ExtensionsUtils.getScreenHeight()
            }
            if (image.measuredWidth <= 0) {
                layoutParams.width = ExtensionsUtils.getScreenWidth()
            }
            image.layoutParams = layoutParams
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            ensureLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            ensureLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The request listener sets the loaded drawable as background.
        }

        /**
         * Runs when a load starts, so the logo background and the fallback size show until the
         * listener replaces them.
         */
        override fun onResourceLoading(placeholder: Drawable?) {
            ensureLayoutSize()
            setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
        }
    }

    var updateHeight: Boolean = true

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        // Only a changed value goes to super, so setting the same value again does not repeat
        // ImageView's side effects.
        if (adjustViewBounds != this.adjustViewBounds) {
            super.setAdjustViewBounds(adjustViewBounds)
        }
    }

    fun clearImage() {
        try {
            // Any Throwable from Glide here is swallowed, so clearing never throws to the caller.
            Glide.with(this).clear(this)
        } catch (ignore: Throwable) {

        }
    }

    fun setImage(url: String?) {
        // SIZE_ORIGINAL decodes at the source size. RGB_565 is only preferred, and it uses half
        // the memory per pixel of ARGB_8888 when Glide can apply it.
        Glide.with(this)
            .load(url)
            .priority(Priority.HIGH)
            .listener(listener)
            .format(DecodeFormat.PREFER_RGB_565)
            .override(Target.SIZE_ORIGINAL)
            .into(InnerTarget())
    }

    fun setImage(resId: Int) {
        // Same pipeline as the URL overload but at default priority; here the Int resource id
        // becomes the key in the size cache.
        Glide.with(this)
            .load(resId)
            .format(DecodeFormat.PREFER_RGB_565)
            .listener(
                listener
            )
            .override(Target.SIZE_ORIGINAL)
            .into(InnerTarget())
    }

    override fun setScaleType(scaleType: ScaleType?) {
        // A null scale type becomes FIT_XY instead of being passed on.
        if (scaleType == null) {
            super.setScaleType(ScaleType.FIT_XY)
            return
        }
        super.setScaleType(scaleType)
    }

}
