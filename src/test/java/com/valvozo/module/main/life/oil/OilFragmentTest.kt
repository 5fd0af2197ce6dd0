/*
 * A Robolectric test of the oil page. After logging in and publishing the user detail, it opens
 * the page by route and waits for the web view and the refuelling HTML to load. It then drives the
 * page's JavaScript bridge and web view client directly. request builds a minimal main-frame GET
 * WebResourceRequest, so shouldOverrideUrlLoading can be called without a real navigation.
 */
package com.valvozo.module.main.life.oil

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens.logIn
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OilFragmentTest {
    @Before
    fun start() {
        ModulePages.start()
        logIn()
        // the business layer learns the user as the app's login tells it (the oil page is behind the login check)
        com.valvozo.common.UserDetailInfoRepository.publishUser(com.valvozo.common.ApiInterface.userDetailInfo)
        // Idling the main looper lets whatever publishUser posted run before any page is opened.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = ModulePages.stop()

    /**
     * Reports a user gesture, no redirect and no headers; only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = HashMap()
    }

    @Test
    fun oilPageLoadsTheRefuellingPageTheServerNamesAndItsBridgeSetsTheLinksHeader() {
        val base = BackendServer.state.baseUrl
        val page = ModulePages.open("/valvozo/module/main/life/fragment/oil").page() as OilFragment
        // the web view comes with the agent, once the server has named the page
        var agentWeb: WebView? = null
        // onAgent is polled with a null WebView and a lambda that reads webCreator.webView; the
        // result is kept in agentWeb, and the wait ends once it is non-null.
        ModulePages.idleUntil("the web view") { agentWeb = page.getAgentLoader().onAgent(null as WebView?) { webCreator.webView }; agentWeb != null }
        val web = agentWeb!!
        ModulePages.idleUntil("the refuelling page") { shadowOf(web).lastLoadedUrl == "$base/static/html/tuanyou.html" }
        // the page's script hands over a header through "czb"; the next link carries it
        val czb = shadowOf(web).getJavascriptInterface("czb")
        // The bridge method is looked up and invoked by reflection with a header name and value,
        // the way the page's script would call it.
        czb.javaClass.getMethod("setExtraInfoHead", String::class.java, String::class.java).invoke(czb, "czb-token", "t-1")
        val client = shadowOf(web).webViewClient
        // The return value is not checked here; the asserts below read the URL the shadow web view
        // last loaded and the extra headers passed with that load.
        client.shouldOverrideUrlLoading(web, request("$base/static/html/station.html"))
        assertEquals("$base/static/html/station.html", shadowOf(web).lastLoadedUrl)
        assertEquals("t-1", shadowOf(web).lastAdditionalHttpHeaders["czb-token"])
        // map links stay in the page
        assertTrue(client.shouldOverrideUrlLoading(web, request("androidamap://route?sid=1")))
        assertEquals("$base/static/html/station.html", shadowOf(web).lastLoadedUrl)
    }
}
