/*
 * Loads a URL or drawable resource with Glide at original size and shows the result as this view's
 * background, not its image content. SingleImageRequestListener handles success: it sets the view
 * height from the image's aspect ratio via the shared sizeCache and installs the drawable.
 * InnerTarget handles loading, failure and clearing by giving unmeasured dimensions a screen-sized
 * fallback and showing a placeholder background.
 */
package com.valvozo.life.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.valvozo.life.R
import com.zx.common.utils.ExtensionsUtils

class SingleImage @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  /**
   * One listener per view, created on the first load and reused by every later request.
   */
  private val listener by lazy { SingleImageRequestListener(this) }
  var updateHeight = true

  init {
    id = R.id.image
  }

  fun setImage(url: String?) {
    // SIZE_ORIGINAL decodes at the source's own dimensions, which the listener later reads as
    // intrinsic size; RGB_565 is requested to use less memory per pixel.
    Glide.with(this).load(url).priority(Priority.HIGH)
      .listener(listener).format(DecodeFormat.PREFER_RGB_565).override(SIZE_ORIGINAL)
      .into(InnerTarget())
  }

  fun setImage(@DrawableRes id: Int) {
    Glide.with(this).load(id).format(DecodeFormat.PREFER_RGB_565).listener(listener)
      .override(SIZE_ORIGINAL).into(InnerTarget())

  }

  override fun setScaleType(scaleType: ScaleType?) {
    // A null scale type falls back to FIT_XY.
    if (scaleType == null) {
      super.setScaleType(ScaleType.FIT_XY)
    } else {
      super.setScaleType(scaleType)
    }
  }


  override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
    // Only forwards a real change, so repeated calls with the current value do nothing.
    if (adjustViewBounds != this.adjustViewBounds) {
      super.setAdjustViewBounds(adjustViewBounds)
    }
  }

  fun clearImage() {
    try {
      Glide.with(this).clear(this)
    } catch (e: Throwable) {
    }
  }


  /**
   * A new target is created for each request. Because the listener returns true from
   * onResourceReady, Glide never hands the loaded drawable to this target, so only its loading,
   * failure and clearing callbacks do work.
   */
  inner class InnerTarget : CustomViewTarget<ImageView, Drawable>(this@SingleImage) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
      adjustLayoutSize()
      setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
    }

    // Gives every dimension that is not measured yet the fallback size.
    fun adjustLayoutSize() {
      this@SingleImage.apply {
        val param = layoutParams
        // A measured size of 0 or less means the view has not been laid out yet, so the height
        // falls back to the full screen height and, below, the width to the screen width.
        if (measuredHeight <= 0) {
          param.height = ExtensionsUtils.getScreenHeight()
        }
        if (measuredWidth <= 0) {
          param.width = ExtensionsUtils.getScreenWidth(context)
        }
        layoutParams = param
      }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
      adjustLayoutSize()
      setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
    }

    override fun onResourceLoading(placeholder: Drawable?) {
      adjustLayoutSize()
      setBackgroundResource(R.drawable.valvozo_default_image_background_logo_rect)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
      // The request listener sets the loaded drawable as background.
    }
  }

  companion object {
    /** In-memory cache of image sizes, keyed by the load model */
    val sizeCache = LruCache<Any, Size>(250)

    /**
     * Computes the height that keeps the cached aspect ratio of [reqSize]
     * at the view's width, or the screen width when the view has none yet.
     * Returns -1 when no size is known.
     *
     * @param reqSize the load model whose size was cached
     */
    fun computeHeight(view: View, reqSize: Any?): Int {
      // A null model, an unusable width or a missing cache entry all return MATCH_PARENT, which is
      // negative, and the listener takes any value of 0 or less as no known height.
      if (reqSize == null) return ViewGroup.LayoutParams.MATCH_PARENT
      var width = view.width
      if (width <= 0) {
        width = ExtensionsUtils.getScreenWidth(view.context)
      }
      if (width <= 0) {
        return ViewGroup.LayoutParams.MATCH_PARENT
      }
      val size = sizeCache[reqSize] ?: return ViewGroup.LayoutParams.MATCH_PARENT
      // Scales the cached height by the ratio of view width to cached width; for a view 1080 px
      // wide and a cached 800 by 400 image, 1080 * 400 / 800 gives 540.
      val height: Float = width * size.height * 1f / size.width
      return height.toInt()
    }

    @Suppress("SameParameterValue")
    fun cacheSize(reqSize: Any?, width: Int, height: Int) {
      if (reqSize == null) return
      // The first size stored for a model wins; later sizes for that model are ignored until the
      // 250-entry cache evicts it.
      if (sizeCache[reqSize] != null) return
      sizeCache.put(reqSize, Size(width, height))
    }
  }
}
