/*
 * Loads a goods item's img into an ImageView via Glide with rounded corners, returning the Boolean
 * from syncImageWithTimeout.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.util.createCornerTransform
import com.valvozo.util.syncImageWithTimeout
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadGoodsImage(image: ImageView, goods: FreeOrderGoodsDto): Boolean {
    // Glide.with(image) binds the request to the view's lifecycle.
    return Glide
        .with(image)
        .load(goods.img)
        .apply(RequestOptions.bitmapTransform(createCornerTransform(10f)))
        .syncImageWithTimeout(image)
}
