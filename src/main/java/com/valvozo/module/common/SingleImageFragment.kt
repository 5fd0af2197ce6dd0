/*
 * Shows one image full-screen and closes on tap. The "url" argument is read when the page is
 * created and again once the view exists if it is still unset, then Glide loads it into the
 * ImageView that onCreateView builds.
 */
package com.valvozo.module.common

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.module.base.ValvozoBaseFragment
import com.zx.common.base.BaseFragment

/**
 * A page showing one image (argument "url") on black; a tap closes it.
 */
open class SingleImageFragment : ValvozoBaseFragment() {
    @JvmField
    var imageUrl: CharSequence? = null

    /**
     * Runs before onViewCreated, so the address is already set when the view loads.
     */
    override suspend fun createFragment(parent: Any?): BaseFragment {
        // Read before the interceptors run, so Interceptor can refuse an empty address.
        imageUrl = arguments?.getString("url")
        return super.createFragment(parent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { supportDelegate.pop() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers a page whose view is made without createFragment having run; an address read
        // earlier is kept.
        if (imageUrl == null) imageUrl = arguments?.getString("url")
        // The cast holds because onCreateView always returns an ImageView.
        Glide.with(this).load(imageUrl?.toString()).into(view as ImageView)
    }
}
