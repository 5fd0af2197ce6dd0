package com.valvozo.business.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.zx.common.utils.suspendOnBackground
import com.zx.common.utils.suspendOnMain
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

/**
 * Loads the drawable on a background thread and sets it on [imageView] on the main thread.
 * Returns false if loading fails, yields no drawable, or does not finish within [timeout] ms.
 */
suspend fun RequestBuilder<Drawable>.syncDrawable(imageView: ImageView, timeout: Long = 10 * 1000): Boolean {
    return withTimeoutOrNull(timeout) {
        val target = this@syncDrawable.submit()
        return@withTimeoutOrNull try {
            // get() blocks until the load finishes, so it runs inside withBackground rather than
            // on the caller's thread.
            val drawable = suspendOnBackground { target.get(timeout, TimeUnit.MILLISECONDS) }
            if (drawable == null) {
                false
            } else {
                // Views may only be changed on the main thread.
                suspendOnMain {
                    imageView.setImageDrawable(drawable)
                    true
                }
            }
        } catch (e: Throwable) {
            // Any failure becomes false; a cancellation of the caller is passed on.
            ensureActive()
            false
        } finally {
            target.cancel(true)
        }
    } ?: false
}
