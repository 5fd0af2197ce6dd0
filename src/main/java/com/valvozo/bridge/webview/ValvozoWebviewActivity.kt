/*
 * Hosts a WebView that loads the url extra and shows the title extra in the title bar. onCreate
 * inflates the binding, turns on JavaScript and DOM storage, and wires progress and page callbacks
 * to the open hooks. It then hands downloads to an external viewer, registers the JS bridge, and
 * only after that loads the page. Subclasses can override loadUrlFromIntent and the progress
 * hooks, and all UI access goes through the nullable webBinding.
 */
package com.valvozo.bridge.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.databinding.ValvozoActivityWebviewBinding
import com.valvozo.module.common.ValvozoBaseTitleActivity

/**
 * 通用 Webview
 * intent 参数
 * .  url 当前要加载的网页链接
 * .  title 当前指定的标题
 */
@Route(path = "/valvozo/activity/webview")
open class ValvozoWebviewActivity : ValvozoBaseTitleActivity() {

    /**
     * Null until onCreate assigns it, so every access uses safe calls.
     */
    var webBinding: ValvozoActivityWebviewBinding? = null

    /**
     * Does nothing when the url extra is absent.
     */
    open fun loadUrlFromIntent() {
        intent.getStringExtra("url")?.also { url ->
            webBinding?.webView?.loadUrl(url)
        }
    }

    /**
     * isSuccess is ignored here; onCreate always passes true from onPageFinished.
     */
    open fun onPageLoadFinished(isSuccess: Boolean) {
        webBinding?.progressBar?.visibility = View.GONE
    }

    open fun showProgress() {
        webBinding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Truncates toward zero, so 42.9 becomes 42.
     */
    open fun updateProgress(newProgress: Float) {
        webBinding?.progressBar?.progress = newProgress.toInt()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ValvozoActivityWebviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Assigned right after setContentView so the hooks and settings below see a non-null
        // binding.
        webBinding = viewBinding
        webBinding?.titleBar?.title?.text = intent.getStringExtra("title")
        webBinding?.webView?.settings?.setJavaScriptEnabled(true)
        webBinding?.webView?.settings?.setDomStorageEnabled(true)
        webBinding?.webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                updateProgress(newProgress.toFloat())
            }
        })
        webBinding?.webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageLoadFinished(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            // Returning false lets the WebView load every navigation itself instead of handing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        })
        // Downloads are handed over to an external browser
        webBinding?.webView?.setDownloadListener(DownloadListener { url, _, _, _, _ ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link
            }
        })
        // Registered before loadUrlFromIntent so the first page can already call closeWeb through
        // the bridge name.
        webBinding?.webView?.addJavascriptInterface(ValvozoJSInterface(this@ValvozoWebviewActivity), ValvozoJSInterface.getJavaInterface())
        loadUrlFromIntent()
    }

    override fun onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        webBinding?.webView?.destroy()
        super.onDestroy()
    }
}
