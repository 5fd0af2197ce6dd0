/*
 * A Glide request listener that clears the ImageView's background once an image loads and does
 * nothing on failure.
 */
package com.valvozo.epoxy.view.operation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoadImageListener(val view: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Passing 0 removes any background resource. Returning false in both callbacks lets Glide
        // carry on with its normal handling of the result or the error.
        view.setBackgroundResource(0)
        return false
    }
}
