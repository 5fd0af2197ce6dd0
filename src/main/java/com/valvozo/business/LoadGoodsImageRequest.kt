/*
 * Builds an unstarted Glide request scoped to this view for the wrapper's file; callers add
 * options and a target.
 */
package com.valvozo.business

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.valvozo.business.util.ImageFileWrapper

private suspend inline fun View.loadGoodsImageRequest(wrapper: ImageFileWrapper): RequestBuilder<Drawable> =
    Glide.with(this).load(wrapper.file)
