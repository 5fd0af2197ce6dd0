/*
 * Glide request listener that sizes a SingleImage to the loaded drawable's aspect ratio and
 * installs the drawable as its background.
 */
package com.valvozo.life.epoxy

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SingleImageRequestListener(
  private val image: SingleImage
) : RequestListener<Drawable> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>?,
    isFirstResource: Boolean
  ): Boolean {
    // Returning false lets Glide go on to the target's onLoadFailed, which applies the placeholder
    // background.
    return false
  }

  override fun onResourceReady(
    resource: Drawable?,
    model: Any?,
    target: Target<Drawable>?,
    dataSource: DataSource?,
    isFirstResource: Boolean
  ): Boolean {
    // first calculate height
    var height: Int = SingleImage.computeHeight(image, model)
    // A height of 0 or less means no size is cached for this model, so the drawable's intrinsic
    // size is cached and the height recomputed; if either intrinsic dimension is not positive,
    // nothing is cached and the height stays MATCH_PARENT.
    if (height <= 0 && resource != null) {
      val width = resource.intrinsicWidth
      height = resource.intrinsicHeight
      if (height > 0 && width > 0) {
        SingleImage.cacheSize(model, width, height)
      }
      height = SingleImage.computeHeight(image, model)
    }
    val param = image.layoutParams
    param.height = height
    image.layoutParams = param
    image.background = resource
    // Returning true marks the resource as handled, so Glide does not pass it on to the target.
    return true
  }
}
