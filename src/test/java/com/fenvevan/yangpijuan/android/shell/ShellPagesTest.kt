/*
 * Runs the shell's routed pages in their container under the rule from MeScreens.signedIn, driving
 * each page through its views. Each test then waits with idleUntil for the next page, toast,
 * dialog or started activity. appSettings is cleared after each test, because the update test
 * installs its own upgrade settings globally.
 */
package com.fenvevan.yangpijuan.android.shell

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.dto.AppSettings
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.base
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.web.WebFragment
import com.valvozo.module.main.me.MeScreens
import com.valvozo.module.main.me.info.AboutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shell's routed pages in their container: back, the incentive video's result, the update's install, the web bridge's close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellPagesTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    @After
    fun clear() { ApiInterface.appSettings = null }

    @Test
    fun backFromAPagePushedInTheContainerReturnsToThePageUnderItThenLeaves() {
        // The about page is the bottom page of the host's stack in this test.
        val host = ModulePages.open("/valvozo/module/main/me/activity/about")
        val about = host.page() as AboutFragment
        about.requireView().findViewById<View>(R.id.user_agreement).performClick()
        idleUntil("the agreement page") { host.page() is WebFragment }
        // The first back pops only the WebFragment, so the host keeps running.
        host.onBackPressed()
        // === requires the same AboutFragment instance to come back, not a new one.
        idleUntil("the page under it") { host.page() === about }
        assertFalse(host.isFinishing)
        host.onBackPressed()
        // With the about page on top, a second back finishes the host.
        assertTrue(host.isFinishing)
    }

    @Test
    fun theIncentiveVideoPageTellsThatNoVideoCameAndTheStartWaits() {
        val host = ModulePages.open("/ui/valvozo/incentive/video")
        // The toast text is compared exactly, so any change to the string breaks this wait.
        idleUntil("the no-ad toast") { ShadowToast.getTextOfLatestToast() == "激励视频加载失败.." }
        // Tapping start while no video has loaded must answer with the wait toast.
        host.page()!!.requireView().findViewById<View>(com.fenvevan.yangpijuan.android.R.id.valvozo_incentive_start).performClick()
        idleUntil("the wait toast") { ShadowToast.getTextOfLatestToast() == "资源加载中，请稍后点击..." }
    }

    @Test
    fun theUpdatesDownloadEndsInTheInstaller() {
        // The download URL points at a page on the configured server, so the download can finish
        // within the test.
        ApiInterface.appSettings = Gson().fromJson(
            """{"upgrade":{"desc":"修复问题","downloadUrl":"$base/static/html/help2.html","force":false,"versionCode":99999}}""",
            AppSettings::class.java
        )
        val host = ModulePages.open("/valvozo/module/main/me/activity/about")
        host.page()!!.requireView().findViewById<View>(R.id.update_layout).performClick()
        idleUntil("the update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_update) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_update).performClick()
        var install: Intent? = null
        // nextStartedActivity consumes each started intent, so the loop keeps reading until it
        // reaches an ACTION_VIEW; install holds the last one read.
        idleUntil("the installer") { install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; install?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The installer is given a content URI, not a file path.
        assertEquals("content", install!!.data!!.scheme)
    }

    @Test
    fun theWebPageFillsItsPageAndTheBridgesCloseClosesIt() {
        val host = ModulePages.open("$base/static/html/help2.html")
        var web: WebView? = null
        (host.page() as WebFragment).withWebView { web = it }
        val page = host.page()!!.requireView()
        // The message carries both sizes so a failure shows them; the web view must match the
        // page's width and be taller than half the page's height.
        assertTrue("web view ${web!!.width}x${web!!.height} in ${page.width}x${page.height}", web!!.width == page.width && web!!.height > page.height / 2)
        val bridge = shadowOf(web!!).getJavascriptInterface("ypjPlugin")
        // Calls the bridge's close method by reflection, as page script would, picking it by name,
        // no parameters and @JavascriptInterface; single throws unless exactly one method matches.
        bridge.javaClass.methods.single { it.name == "close" && it.parameterCount == 0 && it.isAnnotationPresent(JavascriptInterface::class.java) }.invoke(bridge)
        idleUntil("the web page closes") { host.isFinishing }
    }
}
