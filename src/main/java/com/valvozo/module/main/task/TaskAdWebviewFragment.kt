/*
 * This fragment shows a routed web page with a title, back and close buttons, a dismissible tips
 * bar and a progress bar, and uses it to claim an ad task reward. setUpPage fills the title,
 * installs the WebViewClient, binds the clicks and then loads aUrl. The client's page callbacks
 * drive the progress bar through onPageLoadStarted and onLoadEnd. onLoadEnd also turns on
 * counting, which onLoadResource uses to send applyGolds with type and scene. The shared state
 * between these callbacks is resourceCount and counting.
 */
package com.valvozo.module.main.task

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.common.requestApi
import com.valvozo.databinding.ValvozoFragmentTaskAdWebBinding
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.web.NativeWebFragment
import com.zx.common.utils.launchMain
import com.zx.common.utils.postDelayed
import com.zx.common.utils.viewBinding
import kotlin.jvm.JvmField

@Route(path = "/valvozo/module/main/task/fragment/task/ad/webview", name = "任务互动广告Webview页面")
class TaskAdWebviewFragment : NativeWebFragment() {

    private val binding by viewBinding<ValvozoFragmentTaskAdWebBinding>()

    @Keep
    @JvmField
    @Autowired(desc = "网页访问的链接", name = "url")
    var aUrl: String? = ""

    @Keep
    @JvmField
    @Autowired(desc = "当前页面的名称", name = "title")
    var aTitle: String? = ""

    @Keep
    @JvmField
    @Autowired(desc = "广告类型", name = "type")
    var type: String? = ""

    @Keep
    @JvmField
    @Autowired(desc = "广告场景", name = "scene")
    var scene: String? = ""


    init {
        registerInterceptors(
            NotNullLoginInterceptFactory.INSTANCE
        )
    }

    private fun bindClickListeners() {
        binding.back?.setOnClickListener {
            goBack()
        }
        // Close pops the whole fragment, while back goes through goBack.
        binding.close?.setOnClickListener {
            supportDelegate.pop()
        }
        binding.tipsClose?.setOnClickListener {
            binding.tipsLayout.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.title?.text = aTitle
    }

    override val webView: WebView?
        get() = binding.webview

    /**
     * The view from super is discarded. This inflated layout is the one that binding and webView
     * read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.valvozo_fragment_task_ad_web, container, false)
    }

    /**
     * The client is installed before loadUrl, so the first page's callbacks already reach it.
     */
    override fun setUpPage() {
        initView()
        initWebSettings()
        bindClickListeners()
        loadUrl()
    }

    override fun initWebSettings() {
        super.initWebSettings()
        webView?.webViewClient = object : WebViewClient() {
            // Only URLs starting with "http" stay in this WebView. Other schemes go to
            // handleSchemeUrl. Returning true stops the WebView from loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http")) {
                    view.loadUrl(url)
                } else {
                    handleSchemeUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@TaskAdWebviewFragment.onPageLoadStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@TaskAdWebviewFragment.onLoadEnd(true)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // After the page has finished, the 100th loaded resource reports the ad task once
                if (counting) {
                    resourceCount += 1
                    // The check is == rather than >=, and counting is then cleared, so the report
                    // is sent once. resourceCount is never reset, so later pages count past 100
                    // and never match again.
                    if (resourceCount == 100) {
                        // A null type skips the request, but counting is still switched off.
                        type?.let {
                            requestApi { applyGolds(
                                    it,
                                    scene.orEmpty()
                                )
                            }.addSuccessHandler { it, _ ->
                                if (it.responseMessage.isNotEmpty()) {
                                    toast(it.responseMessage, Toast.LENGTH_LONG)
                                }
                            }.execute { }
                        }
                        counting = false
                    }
                }
            }
        }
    }

    override fun loadUrl() {
        aUrl?.let {
            webView?.loadUrl(it)
        }
    }

    override fun onPageLoadStarted() {
        binding.progress?.visibility = View.VISIBLE
    }

    /**
     * The bar jumps to 100. After 300 ms it resets to 0 and counting starts, so resources loaded
     * during those 300 ms are not counted.
     */
    override fun onLoadEnd(isSuccess: Boolean) {
        binding.progress.progress = 100
        postDelayed(300) {
            counting = true
            binding.progress?.progress = 0
        }
    }

    /**
     * Progress only moves forward. For example, a report of 40 followed by 30 leaves the bar at 40
     * until onLoadEnd resets it.
     */
    override fun onLoading(newProgress: Float) {
        launchMain {
            binding.progress?.let {
                val current = newProgress.toInt()
                if (it.progress < current) {
                    it.progress = current
                }
            }
        }
    }

    /**
     * Both fields are written only from the WebViewClient callbacks and the delayed block in
     * onLoadEnd.
     */
    private var resourceCount = 0
    private var counting: Boolean = false

}
