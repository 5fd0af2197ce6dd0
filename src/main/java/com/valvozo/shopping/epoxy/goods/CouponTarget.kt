/*
 * Glide target that applies a loaded drawable as the coupon label's background rather than as
 * image content; it shows a fixed ticket drawable when loading fails and removes the background
 * when the request is cleared.
 */
package com.valvozo.shopping.epoxy.goods

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.coorchice.library.SuperTextView
import com.valvozo.shopping.R

internal class CouponTarget(view: SuperTextView) : CustomViewTarget<View, Drawable>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setBackgroundResource(R.drawable.valvozo_ticket)
    }

    /**
     * Glide calls this when the request is cleared or replaced, so the released drawable stops
     * being drawn as the background.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = null
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
