package com.valvozo.bridge.pdd

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.bridge.webview.ValvozoWebviewActivity
import com.zx.common.utils.PINDUODUO_PACKAGE
import com.zx.common.utils.isAppInstalled
import com.zx.common.utils.openMarket

@Route(path = "/valvozo/activity/pdd/webview")
class PddWebviewActivity : ValvozoWebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate, because webBinding must be set by then or the !! throws;
        // this client replaces any client assigned earlier.
        webBinding!!.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 如果url是拼多多的scheme，就带着url打开拼多多app，然后finish掉H5详情页
                if (url.startsWith("pinduoduo://")) {
                    if (isAppInstalled(PINDUODUO_PACKAGE)) {
                        // A failure to start the app is swallowed, so the page still finishes
                        // below.
                        try {
                            val uri: Uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (ignored: Throwable) {
                        }
                    } else {
                        openMarket(PINDUODUO_PACKAGE)
                        this@PddWebviewActivity.toast("请先安装拼多多App")
                    }
                    // Runs in both branches, so the H5 page closes whether the app was opened, the
                    // launch failed, or the market was shown.
                    finish()
                    // Returning true stops the WebView from loading the scheme URL itself.
                    return true
                }
                // Any other URL, such as an http page, is left for the WebView to load.
                return false
            }
        }
    }
}
