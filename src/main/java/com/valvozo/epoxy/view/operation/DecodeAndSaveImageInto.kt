/*
 * Loads the image at path through Glide to read its size, then sets the builder's quality, sample
 * size and QR view height from it; the attach action draws the background image, the detach action
 * renders the share-link QR code at the view's measured size.
 */
package com.valvozo.epoxy.view.operation

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.shareUrl
import com.valvozo.util.loadIntoView
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import com.zx.common.utils.ViewBitmapConfigBuilder
import kotlin.math.sqrt

internal suspend fun ViewBitmapConfigBuilder.decodeAndSaveImageInto(path: String) {
    val shareLink = shareUrl
    val future = suspendOnMain {
        //主线程加载
        Glide.with(getView()).load(path).submit()
    }
    val drawable = suspendOnBackground {
        future.get()
    }
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    suspendOnMain {
        Glide.with(getView()).clear(future)
    }
    setQuality(height)
    setSampleSize(width)
    // For a 1000x2000 image, sqrt(1000*2000*0.026) ≈ 228, divided by 2000 gives about 0.114 of the
    // constraint height.
    val div = sqrt(width * height * 1F * 0.026) / height
    val qrCodeImageView = getView().findViewById<ImageView>(R.id.imageCode)
    (qrCodeImageView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight =
        div.toFloat()
    // Reassigning the params requests a new layout so the changed percent takes effect.
    qrCodeImageView.layoutParams = qrCodeImageView.layoutParams
    setAttachAction {
        Glide.with(it).load(path).loadIntoView(it.findViewById(R.id.imageBackground))
    }
    setDetachAction {
        qrCodeImageView.setImageBitmap(
            Business.methods.genDRCodeImg(
                shareLink,
                qrCodeImageView.measuredWidth.toFloat(),
                qrCodeImageView.measuredHeight.toFloat()
            )
        )
    }
}
