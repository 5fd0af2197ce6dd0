/*
 * Opens the task ad web page by its router route from a container activity that shows a help page,
 * once signed in and once as a guest. The signedOut rule sets up and tears down the pages around
 * each test with nobody signed in, so the first test signs in itself. Signed in, the test drives
 * the WebView's shadowed client by hand, finishing the page and then feeding resource loads. It
 * counts user 1001's gold records on the server before and after to see that exactly one reward is
 * paid. As a guest, the route ends on the login fragment and no ad page is added.
 */
package com.valvozo.module.main.task

import android.os.Looper
import com.valvozo.module.ModulePages
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.ModulePages.base
import com.valvozo.module.main.me.MeScreens
import com.valvozo.module.main.me.MeScreens.logIn
import com.valvozo.server.BackendServer
import com.zx.common.router.Router
import com.zx.common.router.RouterCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskAdWebviewFragmentTest {
    @get:Rule
    val pages = MeScreens.signedOut()

    /**
     * Looks only at the activity's direct fragments, and gives null while no ad fragment is
     * attached.
     */
    private fun ContainerActivity.adPage() = supportFragmentManager.fragments.filterIsInstance<TaskAdWebviewFragment>().firstOrNull()

    /**
     * The ad address is URL-encoded because it travels inside the route's own query string, next
     * to title, type and scene.
     */
    private fun openAd(host: ContainerActivity) = Router.go(host,
        "/valvozo/module/main/task/fragment/task/ad/webview?url=${URLEncoder.encode("$base/static/html/ad.html", "UTF-8")}&title=ad&type=1&scene=task",
        object : RouterCallback() {}) {}

    /**
     * Counts under the state object's monitor, so the read does not interleave with server writes
     * that hold the same lock.
     */
    private fun rewards() = synchronized(BackendServer.state) { BackendServer.state.goldRecords.count { it["userId"].asString == "1001" } }

    @Test
    fun adPageRewardsGoldOnceWhenItsLoadedPageHasFetchedItsResources() {
        logIn()
        val host = ModulePages.open("$base/static/html/help2.html")
        openAd(host)
        ModulePages.idleUntil("the ad page") { host.adPage()?.view != null }
        // Robolectric does not render the page, so the rest of the test calls the WebViewClient
        // callbacks directly.
        val web = host.adPage()!!.webView!!
        assertEquals("$base/static/html/ad.html", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        val before = rewards()
        client.onPageFinished(web, "$base/static/html/ad.html")
        // Advances the main looper by 400 ms after the finish, before any resource is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Feeds 150 distinct image loads after the finished page; the reward is expected once
        // these arrive.
        repeat(150) { client.onLoadResource(web, "$base/static/img/$it.png") }
        ModulePages.idleUntil("the reward") { rewards() == before + 1 }
        // A second batch of the same loads and 500 more ms must not add another record, so the
        // reward is paid once per page.
        repeat(150) { client.onLoadResource(web, "$base/static/img/$it.png") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(before + 1, rewards())
    }

    @Test
    fun aGuestIsSentToTheLoginPageInstead() {
        val host = ModulePages.open("$base/static/html/help2.html")
        openAd(host)
        ModulePages.idleUntil("the login page") {
            // The login fragment is matched by its simple class name, since this test does not
            // reference its class.
            host.supportFragmentManager.fragments.any { it.javaClass.simpleName == "LoginFragment" }
        }
        assertNull(host.adPage())
    }
}
