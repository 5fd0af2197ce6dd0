package com.valvozo.module.common.web

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valvozo.business.view.title.TitleView
import com.zx.common.web.agent.AgentWeb

/**
 * The page's web loader: on first use it runs the holder's builder actions, puts an [AgentWeb]
 * into the holder's view (the bound id inside the page's view), applies the settings, and
 * destroys the web view when the holder's lifecycle ends.
 */
class SonicLoader(val delegate: LoaderHolderDelegate) {

    private var agentWeb: AgentWeb? = null

    fun prepare(): AgentWeb {
        agentWeb?.let { return it }
        val holder = delegate.agentHolder
        val webDelegate = AgentWebDelegate()
        delegate.agentAction(AgentWebBuilder(webDelegate))
        val parent = holder.viewGetter(holder.container())
        val indicator = webDelegate.agentBuilderChain(holder.builder).setAgentWebParent(
            parent,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val common = webDelegate.indicatorBuilderChain(indicator).useDefaultIndicator()
        val web = webDelegate.commonBuilderChain(common).createAgentWeb().ready().go(null)
        webDelegate.settingsChain(web.webCreator.webView.settings)
        holder.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroy()
        })
        agentWeb = web
        return web
    }

    fun loadUrl(url: String?) {
        prepare().go(url)
    }

    /**
     * Runs [block] on the web page once it is made; nothing before.
     */
    fun onAgent(block: AgentWeb.() -> Unit) {
        agentWeb?.block()
    }

    /**
     * The block's answer on the web page, or [default] before the page is made.
     */
    fun <T> onAgent(default: T, block: AgentWeb.() -> T): T {
        return agentWeb?.block() ?: default
    }

    private fun destroy() {
        agentWeb?.destroy()
        agentWeb = null
    }
}

/**
 * Adds builder actions (common builders, settings) to the loaders this holder makes.
 */
fun LoaderHolder.ofAgent(action: AgentWebBuilder.() -> Unit): LoaderHolder = addBuilderAction(action)

fun AgentWebBuilder.common(builder: AgentWeb.CommonBuilder.() -> AgentWeb.CommonBuilder) = addCommonBuilder(builder)

fun AgentWebBuilder.settings(settings: WebSettings.() -> Unit) = addSettings(settings)

/**
 * Puts a back-and-title bar in [titleView] showing [title], or the page's own title when [title]
 * is empty; its back button goes through the page's back handling. Call it before the loader is
 * first used.
 */
fun SonicLoader.attachTitle(titleView: TitleView, title: String?) {
    val bar = titleView.createLeftBackCenterTextView()
    bar.setTitle(title)
    if (title.isNullOrEmpty()) {
        delegate.builderActions.add {
            it.common {
                setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                        bar.setTitle(pageTitle)
                    }
                })
            }
        }
    }
}
