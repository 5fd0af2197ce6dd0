/*
 * Runs AgentWeb under Robolectric inside a set-up HostActivity and the fragment in its container,
 * with pages served by a BackendServer started in each test. The first test builds an agent with a
 * JavaScript interface and a middleware WebViewClient. It checks that the created CommonWebView
 * has JavaScript on, sits under the given parent and loaded the requested address, and that each
 * link passes through the middleware before the client decides. The second test fills the web
 * view's history by hand and checks that back() steps back once and then reports false. Bridge
 * records what a script posts so the test can compare it.
 */
package com.zx.common.web.agent

import android.app.Application
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import com.valvozo.server.BackendServer
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.common.widget.CommonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class Bridge {
    val calls = mutableListOf<String>()
    @JavascriptInterface
    fun post(message: String) { calls += message }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgentWebTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, fragment and
     * parent. The !! expects HostActivity to have put a fragment in CONTAINER during setup().
     */
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val page = host.supportFragmentManager.findFragmentById(CONTAINER)!!
    /**
     * Adding parent to the container puts the web view, once built, into the activity's view tree.
     */
    private val parent = FrameLayout(host).also { host.findViewById<FrameLayout>(CONTAINER).addView(it) }

    @Test
    fun aPageLoadsInTheCommonWebViewAndItsScriptReachesTheBridge() {
        val base = BackendServer.start()
        val bridge = Bridge()
        val seen = mutableListOf<String>()
        val agent = AgentWeb.with(page)
            .setAgentWebParent(parent, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .addJavascriptInterface("ypjPlugin", bridge)
            .useMiddlewareWebClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    seen += url
                    // Calling super keeps the builder's own decision, so the test sees the real
                    // routing while the override only records the URL.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            })
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .createAgentWeb().ready().go("$base/static/guide.html")
        val webView = agent.webCreator.webView
        assertTrue(webView is CommonWebView && webView.settings.javaScriptEnabled)
        // The web view may be wrapped in further layouts, so the whole parent chain is walked
        // instead of checking only the direct parent.
        assertTrue(generateSequence(webView.parent) { it.parent }.any { it === parent })
        assertEquals("$base/static/guide.html", shadowOf(webView).lastLoadedUrl)
        (shadowOf(webView).getJavascriptInterface("ypjPlugin") as Bridge).post("hello")
        // A list of exactly the posted message shows that the interface registered under ypjPlugin
        // is this same bridge instance.
        assertEquals(listOf("hello"), bridge.calls)

        // Links: http(s) stays in the page after the page's own client saw it; another scheme is
        // kept from the view and opens only an app that handles it (none here).
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, "$base/static/next.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://pay"))
        // The URLs appear in the order the client was asked, so the middleware ran for both the
        // http address and the other scheme.
        assertEquals(listOf("$base/static/next.html", "weixin://pay"), seen)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun backGoesThroughThePageHistoryFirst() {
        val base = BackendServer.start()
        val agent = AgentWeb.with(page).setAgentWebParent(parent, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator().createAgentWeb().ready().go(null)
        // The host's web view keeps no history of its own: the two visited pages are put there.
        shadowOf(agent.webCreator.webView).pushEntryToHistory("$base/static/a.html")
        shadowOf(agent.webCreator.webView).pushEntryToHistory("$base/static/b.html")
        // Two entries allow one step back: the first back() moves from b to a and gives true, and
        // the second finds no earlier page and gives false.
        assertTrue(agent.back())
        assertFalse(agent.back())
    }
}
