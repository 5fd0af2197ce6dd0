/*
 * Loads the goods' imageUrl with Glide as a drawable, applies the given options, and hands it to
 * syncDrawable for the builder view's R.id.image child.
 */
package com.valvozo.shopping.bean

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.util.syncDrawable
import com.valvozo.shopping.R
import com.zx.common.utils.ViewBitmapConfigBuilder

suspend fun ViewBitmapConfigBuilder.loadWphImage(
    featured: GoodsBean,
    options: RequestOptions
) {
    Glide.with(getView()).asDrawable().load(featured.imageUrl).apply(options).syncDrawable(getView().findViewById(R.id.image))
}
