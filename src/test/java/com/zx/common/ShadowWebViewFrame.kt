package com.zx.common

import android.view.View
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * WebView.setFrame hands the frame to the Chromium provider, which sets it back on the view; the host
 * has no Chromium, and Robolectric's stand-in provider drops it, so every web view stays 0x0 whatever
 * its parent lays out. Here the web view takes its frame as on a device. Set for every run in
 * robolectric.properties.
 */
@Implements(WebView::class)
class ShadowWebViewFrame : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        reflector(ViewFrame::class.java, view).setFrame(left, top, right, bottom)

    @ForType(View::class)
    interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}
