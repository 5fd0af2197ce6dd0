package com.zx.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view: script and DOM storage on, page links stay in this view (a plain
 * [WebViewClient] until a caller sets its own), and [destroy] first takes it out of its parent.
 */
@SuppressLint("SetJavaScriptEnabled")
open class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = WebViewClient()
    }

    override fun destroy() {
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        super.destroy()
    }
}
