/*
 * Hosts a routed web page whose url, title and options are filled in by the router. When the view
 * is created, a lazily built loader attaches the title bar, prepares the agent and loads the url.
 * Non-http(s) links are first offered to an external app, and the page closes if one opens. Back
 * presses go to the web view unless backFinishForce is set.
 */
package com.valvozo.module.common.web

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.util.ImmersionKt.applyFragmentImmersion
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.business.view.title.TitleView
import com.zx.common.utils.logd
import com.zx.common.web.agent.DefaultWebClient

@Route(name = "网页统一使用页面", path = "/valvozo/common/fragment/web")
open class WebFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_common_web), WebViewGetter {

    lateinit var titleView: TitleView

    /**
     * Built on first use in initViews; ofWeb reads viewLifecycleOwner, so touching loader before
     * the view exists throws.
     */
    val loader: SonicLoader by lazy {
        ofWebLoader(this, R.id.fl).ofAgent {
            common {
                setOpenOtherPageWays(
                        when (openOtherPageWay) {
                            1 -> DefaultWebClient.OpenOtherPageWays.ASK
                            0 -> DefaultWebClient.OpenOtherPageWays.DERECT
                            else -> DefaultWebClient.OpenOtherPageWays.DISALLOW
                        }
                )
                addJavascriptInterface("ypjPlugin", WebJSInterface(this@WebFragment, this@WebFragment))
                // This switch is process-wide, so it applies to every WebView in the app.
                WebView.setWebContentsDebuggingEnabled(ValvoZo.manualServerPref)
                setAgentWebUIController(UIController(this@WebFragment))
            }
        }.createLoader()
    }

    @field:Keep
    @Autowired(name = "url", desc = "网页访问的链接")
    @JvmField
    var url: String? = ""

    @Keep
    @Autowired(name = "title", desc = "当前页面的名称")
    @JvmField
    var mTitle: String = ""

    @Keep
    @Autowired(name = "openOtherPageWay")
    @JvmField
    var openOtherPageWay: Int = 0

    @Keep
    @Autowired(name = "backFinishForce", desc = "当前页面返回键是否直接退出")
    @JvmField
    var backFinishForce: Boolean = false

    open fun initLoader(loader: SonicLoader, titleView: TitleView) {
        loader.attachTitle(titleView, this.mTitle)
    }

    open fun initViews(view: View) {
        titleView = view.findViewById(R.id.titleView)
        initLoader(loader, titleView)
        loader.prepare()

        // Non-http(s) links are handed to an external app; the page closes if one was opened.
        var openExternalSuc = false
        url?.run {
            val uri = Uri.parse(this)
            // A url with no scheme has a null scheme and is also tried externally; if no app takes
            // it, it still loads in the web view.
            if ("http" != uri.scheme && "https" != uri.scheme) {
                openExternalSuc = openExternalUrl(this)
            }
        }
        if (openExternalSuc) {
            popToRoot()
        } else {
            loader.loadUrl(url)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // With backFinishForce set, this returns false, so the page exits; otherwise the agent's
        // back() decides.
        val intercept: Boolean = backFinishForce.not() && loader.onAgent(false) { back() }
        logd(intercept)
        return intercept
    }

    override fun withWebView(callback: (WebView) -> Unit) {
        loader.onAgent { callback(this.webCreator.webView) }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        applyFragmentImmersion(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty url leaves nothing to show, so the page is closed at once.
        if (url.isNullOrEmpty()) {
            popToRoot()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }
}
