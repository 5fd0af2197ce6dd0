/*
 * Web client middleware that sends map route links to an external app and passes every other url
 * down the chain.
 */
package com.valvozo.module.common.web

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.zx.common.web.agent.MiddlewareWebClientBase

class WebIntentInterceptor : MiddlewareWebClientBase() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Route links are opened in the map app when it is installed.
        url?.run {
            if (startsWith("androidamap://route")) {
                // Only a successful launch consumes the load; otherwise super gets the url as
                // usual.
                openExternalUrl(this).takeIf { it }?.run { return true }
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
