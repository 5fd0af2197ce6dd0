/*
 * Shows a web page inside a fragment, takes the page's address from OilViewModel, and lets the
 * page's scripts and links reach native features. In onCreate the fragment asks the view model for
 * the address. Once the view exists, it binds the title bar and observes the result, loading each
 * emitted URL into a loader that is built lazily. The loader installs a URL-filtering web client
 * and a script bridge. The bridge stores a header pair that the client then adds to later page
 * loads, so the two share that state.
 */
package com.valvozo.module.main.life.oil

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.component.attachLoadingAndToast
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.module.base.NotNullLoginInterceptFactory
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.base.registerInterceptors
import com.valvozo.module.common.web.SonicLoader
import com.valvozo.module.common.web.attachTitle
import com.valvozo.module.common.web.common
import com.valvozo.module.common.web.ofAgent
import com.valvozo.module.common.web.ofWebLoader
import com.valvozo.module.common.web.settings
import com.valvozo.business.view.title.TitleView
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.web.agent.WebViewClient

@Route(path = "/valvozo/module/main/life/fragment/oil", name = "团油页面")
class OilFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_common_web) {

    /**
     * Registered in init so the login interceptor is in place before any lifecycle callback runs.
     */
    init {
        registerInterceptors(NotNullLoginInterceptFactory.INSTANCE)
    }

    /**
     * Held as a Lazy so that one bridge instance is both given to the web view and read by the URL
     * filter.
     */
    private val callbackLazy = lazy {
        CustomNavigationJsObject()
    }
    private val callback by callbackLazy

    inner class CustomNavigationJsObject {

        /**
         * Stays null until the page calls setExtraInfoHead; while the key is null, no extra header
         * is sent.
         */
        private var extraInfoKey: String? = null
        private var extraInfoValue: String? = null

        val extraInfoVal: String? get() = extraInfoValue
        val extraInfoKeyVal: String? get() = extraInfoKey

        /**
         * Callable from page script. Each call replaces the earlier pair, so only one extra header
         * is held at a time.
         */
        @Keep
        @JavascriptInterface
        fun setExtraInfoHead(key: String, value: String) {
            extraInfoKey = key
            extraInfoValue = value
            Log.e("添加头信息", "$key,$value")
        }

        @Keep
        @JavascriptInterface
        fun startNavigate(
            startLat: String,
            startLng: String,
            endLat: String,
            endLng: String
        ) {
            if (MapUtil.isBaiduMapInstalled()) {
                MapUtil.navigateWithBaidu(
                    requireContext(),
                    startLat.toDouble(),
                    startLng.toDouble(),
                    "",
                    endLat.toDouble(),
                    endLng.toDouble(),
                    "",
                )
            } else if (MapUtil.isTencentMapInstalled()) {
                MapUtil.navigateWithTencent(
                    requireContext(),
                    startLat.toDouble(),
                    startLng.toDouble(),
                    "",
                    endLat.toDouble(),
                    endLng.toDouble(),
                    "",
                )
            } else if (MapUtil.isAmapInstalled()) {
                MapUtil.navigateWithAmap(
                    requireContext(),
                    startLat.toDouble(),
                    startLng.toDouble(),
                    "",
                    endLat.toDouble(),
                    endLng.toDouble(),
                    "",
                )
            } else {
                // Reached only when none of the three checked map apps is installed.
                toast("请先安装百度/腾讯/高德地图")
            }
        }
    }

    private val webInterceptorLazy = lazy {
        object : WebViewClient() {
            /**
             * Every path returns true, so the web view never loads a URL on its own; this method
             * either drops the URL or loads it itself.
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                // Payment-scheme URLs go to the system through an ACTION_VIEW intent. Before that,
                // the loader's agent is invoked with back() as its block.
                if (url.startsWith("weixin://") ||
                    url.contains("alipays://platformapi")) {
                    getAgentLoader().onAgent { back() }
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        this@OilFragment.startActivity(intent)
                    } catch (_: Exception) {
                        // If no app handles the scheme, startActivity throws and this toast is
                        // shown instead; the URL is still consumed.
                        toast("未安装相应的客户端")
                    }
                    return true
                }
                // Map route links and map web URLs are consumed without loading, so the current
                // page stays.
                if (url.startsWith("androidamap://route")) return true
                if (url.startsWith("http://ditu.amap.com") ||
                    url.startsWith("https://ditu.amap.com")) {
                    return true
                }
                val headKey = callback.extraInfoKeyVal
                val headVal = callback.extraInfoVal
                if (headKey != null) {
                    // The request's own headers are reused when present, and the stored pair is
                    // added on top of them. For example, {Accept} with key "K" and value "1"
                    // becomes {Accept, K: 1}.
                    val headers = request?.requestHeaders ?: ExtensionsUtils.newArrayMap()
                    headers[headKey] = headVal
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }
    private val webInterceptor by webInterceptorLazy

    private val loaderLazy = lazy {
        // Built on first access into the R.id.fl container. Because it reads webInterceptor and
        // callback, both of those lazies are created at this point.
        val loader = ofWebLoader(this, R.id.fl).ofAgent {
            settings { userAgentString = "ypjAndroid" }
            common {
                useMiddlewareWebClient(this@OilFragment.webInterceptor)
                addJavascriptInterface("czb", callback)
            }
        }.createLoader()
        return@lazy loader
    }
    private val loader by loaderLazy
    fun getAgentLoader(): SonicLoader = loader

    /**
     * Returns whatever the loader's agent returns when called with false and a block that runs
     * back().
     */
    override fun onBackPressedSupport(): Boolean {
        return loader.onAgent(false) {
            back()
        }
    }

    private val viewModel by viewModels<OilViewModel>()

    /**
     * Resolved through requireView on first use, so it may only be read once the view exists;
     * initView runs from onViewCreated.
     */
    private val titleViewLazy = lazy { requireView().findViewById<TitleView>(R.id.titleView) }
    private val titleView by titleViewLazy

    private fun observeViewModel() {
        attachLoadingAndToast(viewModel)

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed. A null
        // item passes a null URL to the loader.
        viewModel.tuanYouData.observe(viewLifecycleOwner, {
            loader.loadUrl(it?.url)
        })
    }

    private fun initView() {
        loader.attachTitle(titleView, "加油")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before the view exists; the result is picked up once observeViewModel attaches
        // in onViewCreated.
        viewModel.getUrl()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so the immersive styling is applied again each time the fragment
        // comes back to the front.
        applyFragmentImmersion(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }
}
