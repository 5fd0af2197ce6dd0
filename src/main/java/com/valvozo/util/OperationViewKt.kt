package com.valvozo.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.valvozo.business.util.ImageFileWrapper
import com.zx.common.browser.ImageBrowser
import com.zx.common.utils.launchMain

/** A click runs the suspend block on the main thread. */
fun View.setSuspendClickListener(onClick: suspend View.() -> Unit) {
    setOnClickListener { view -> launchMain { view.onClick() } }
}

/** Opens the framework's image viewer on the images, at the given index. */
fun showImagePreview(view: View, images: List<String>?, index: Int) {
    ImageBrowser.create(view.context)
        .setPosition(index)
        .setImageList(ArrayList<Any>(images.orEmpty()))
        .setImageEngine { context, url, target -> Glide.with(context).load(url).into(target) }
        .show(view)
}

/** Downloads the image at this url and saves it to a file; null on failure. */
suspend fun String.downloadImageFromUrl(isFilePublicWithExceptionMsg: Boolean): ImageFileWrapper? =
    downloadImageWithin(this, encryption = isFilePublicWithExceptionMsg)

/** Loads the request into the view. */
fun <T> RequestBuilder<T>.loadIntoView(view: ImageView) {
    into(view)
}
