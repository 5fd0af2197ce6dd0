/*
 * A stateless singleton usable as a (Context, Any, ImageView) function; it loads any model Glide
 * accepts into the view.
 */
package com.valvozo.business

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

private object ShareImageLoader : (Context, Any, ImageView) -> Unit {

    /**
     * Delegating lets the object be passed wherever such a function is expected.
     */
    override fun invoke(mContext: Context, url: Any, imageView: ImageView) {
        loadImage(mContext, url, imageView)
    }

    fun loadImage(mContext: Context, url: Any, imageView: ImageView) {
        Glide.with(mContext).load(url).into(imageView)
    }

}
