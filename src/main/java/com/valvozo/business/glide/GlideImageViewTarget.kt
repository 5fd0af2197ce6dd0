/*
 * Glide ImageView target that shows the loaded drawable either as the view's background or as its
 * image. Bitmap drawables wider than the view are first downscaled to its measured width.
 * Placeholder, error and cleared states arrive through setDrawable and always land on the
 * background. The final resource arrives through setResource and follows useBackground.
 */
package com.valvozo.business.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

class GlideImageViewTarget(
    imageView: ImageView,
    var scaleType: ImageView.ScaleType?,
    var useBackground: Boolean
) : DrawableImageViewTarget(imageView) {


    override fun setDrawable(drawable: Drawable?) {
        // Ignores useBackground, so placeholders never replace the image content.
        view.background = drawable
    }

    override fun setResource(resource: Drawable?) {
        val newDrawable = scaleBitmapDrawable(resource)
        if (useBackground) {
            view.background = newDrawable
        } else {
            // A null scaleType keeps whatever scale type the view already has.
            view.scaleType = scaleType ?: view.scaleType
            view.setImageDrawable(newDrawable)
            if (newDrawable != null) {
                // Clears a placeholder left on the background by setDrawable, but only once a real
                // drawable is shown.
                view.background = null
            }
        }
    }

    /** Scales a bitmap down to the view's measured width, keeping its aspect ratio. */
    private fun scaleBitmapDrawable(resource: Drawable?): Drawable? {
        if (resource is BitmapDrawable) {
            val bitmap = resource.bitmap
            val oHeight = bitmap.height
            val oWidth = bitmap.width
            val targetWidth = view.measuredWidth
            val targetHeight = computeScaledHeight(targetWidth, oWidth, oHeight)
            // Only downscales: an unmeasured view (width 0) or a view at least as wide as the
            // bitmap keeps the original. Example: a 1080x720 bitmap in a 540-wide view becomes
            // 540x360.
            if (targetWidth in 1 until oWidth) {
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    targetWidth,
                    targetHeight,
                    true
                )
                return BitmapDrawable(view.context.resources, scaledBitmap)
            }
        }
        return resource
    }


    private fun computeScaledHeight(targetWidth: Int, oWidth: Int, oHeight: Int): Int {
        // Rounds up, so 540 wide from 1080x721 gives ceil(360.5) = 361.
        return kotlin.math.ceil((targetWidth * oHeight * 1.0f) / (oWidth)).toInt()
    }
}
