/*
 * Hosts a web page in the layout's WebView. onViewCreated calls setUpPage, which binds the title
 * bar, configures the WebView and loads the "url" argument. The WebView's clients drive the
 * progress bar through onPageLoadStarted, onLoading and onLoadEnd, and hand non-http links to
 * handleSchemeUrl. The back icon and the back press both step through the WebView history before
 * leaving the page. Each step is an open method that a subclass may override.
 */
package com.valvozo.module.common.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentNativeWebviewBinding
import com.valvozo.module.base.ValvozoBaseFragment

/**
 * A web page (arguments "url" and "title") in the system WebView, with the "ypjPlugin" JS bridge;
 * links of other schemes (weixin://, alipays:// ...) go to the app that handles them.
 */
@Route(path = "/valvozo/module/main/task/fragment/native/webview", name = "原生WebView网页")
open class NativeWebFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_native_webview), WebViewGetter {
    /**
     * Binds the current view on every read, so it is null before onCreateView and after the view
     * is destroyed; every use goes through ?.
     */
    private val binding: ValvozoFragmentNativeWebviewBinding?
        get() = view?.let { ValvozoFragmentNativeWebviewBinding.bind(it) }

    /**
     * Every other method reaches the WebView only through this getter, so a subclass that
     * overrides it redirects all of them.
     */
    open val webView: WebView?
        get() = binding?.webView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPage()
    }

    override fun withWebView(block: (WebView) -> Unit) {
        // Runs block only while a WebView exists; otherwise nothing happens.
        webView?.let(block)
    }

    /**
     * The order is title bar, then settings and clients, then load, so the clients are in place
     * before the first page starts.
     */
    open fun setUpPage() {
        binding?.run {
            titleText.text = arguments?.getString("title")
            backIcon.setOnClickListener { goBack() }
            closeIcon.setOnClickListener { supportDelegate.pop() }
        }
        initWebSettings()
        loadUrl()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    open fun initWebSettings() {
        val webView = webView ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Exposes WebJSInterface to the page's JavaScript under the name ypjPlugin; this page is
        // passed as both arguments.
        webView.addJavascriptInterface(WebJSInterface(this, this), "ypjPlugin")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http")) return false
                handleSchemeUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = onPageLoadStarted()

            // onLoadEnd always receives true from this client.
            override fun onPageFinished(view: WebView?, url: String?) = onLoadEnd(true)
        }
        webView.webChromeClient = object : WebChromeClient() {
            // The WebView reports progress from 0 to 100, which reaches the progress bar
            // unchanged.
            override fun onProgressChanged(view: WebView?, newProgress: Int) = onLoading(newProgress.toFloat())

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page's own title stands in when none was passed.
                if (arguments?.getString("title").isNullOrEmpty()) binding?.titleText?.text = title
            }
        }
    }

    open fun loadUrl() {
        arguments?.getString("url")?.let { webView?.loadUrl(it) }
    }

    open fun onPageLoadStarted() {
        binding?.progressBar?.isVisible = true
    }

    open fun onLoadEnd(isSuccess: Boolean) {
        binding?.progressBar?.isVisible = false
    }

    open fun onLoading(newProgress: Float) {
        binding?.progressBar?.progress = newProgress.toInt()
    }

    /**
     * Back within the page's history first, then out of the page.
     */
    open fun goBack() {
        val webView = webView
        // Follows the same rule as onBackPressedSupport, so the icon and the system back press
        // behave alike.
        if (webView != null && webView.canGoBack()) webView.goBack() else supportDelegate.pop()
    }

    open fun handleSchemeUrl(url: String) {
        // startActivity throws when no app handles the scheme; runCatching turns that, or any
        // other failure, into the toast.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .onFailure { toast("未安装可以打开此链接的应用") }
    }

    override fun onBackPressedSupport(): Boolean {
        val webView = webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            // Returning true consumes the back press, so the page stays open.
            return true
        }
        // With no history left, the base class's back handling applies.
        return super.onBackPressedSupport()
    }
}
