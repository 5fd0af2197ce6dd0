/*
 * Opens the shell's web activities on an auth.html page served by the backend whose base URL sits
 * in a system property. Each test starts the module pages, signs in through MeScreens, and stops
 * the pages afterwards. The tests check the loaded URL, closing through the JavaScript bridge, and
 * how the PDD page treats links. They also check the arguments the Taobao authorise route delivers
 * and the authorise dialogs that Business.unionProvider.onStart shows for each platform.
 */
package com.fenvevan.yangpijuan.android.web

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvevan.yangpijuan.android.ad.vlion.VLionNewsAdActivity
import com.valvozo.R
import com.valvozo.bridge.pdd.PddWebviewActivity
import com.valvozo.bridge.taobao.TaobaoAuthorizeActivity
import com.valvozo.bridge.webview.ValvozoJSInterface
import com.valvozo.bridge.webview.ValvozoWebviewActivity
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.main.me.MeScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The shell's web pages and the Taobao and PDD authorise dialogs, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPagesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Trimming trailing slashes from the base URL keeps exactly one slash before the static path.
     */
    private val page get() = System.getProperty(BASE_URL_SETTING).trimEnd('/') + "/static/html/auth.html"

    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    /**
     * Any ValvozoWebviewActivity subclass can be opened: the url and title extras are added to the
     * given intent, the activity runs through setup, and the live instance is returned.
     */
    private fun <T : ValvozoWebviewActivity> open(kind: Class<T>, intent: Intent = Intent(app, kind)) =
        Robolectric.buildActivity(kind, intent.putExtra("url", page).putExtra("title", "授权")).setup().get()

    @Test
    fun webPageLoadsItsUrlAndItsScriptCanCloseIt() {
        val web = open(ValvozoWebviewActivity::class.java)
        // The shadow WebView records the last URL handed to it, which must be the url extra
        // unchanged.
        assertEquals(page, shadowOf(web.webBinding!!.webView).lastLoadedUrl)
        (shadowOf(web.webBinding!!.webView).getJavascriptInterface("android") as ValvozoJSInterface).closeWeb()
        assertTrue(web.isFinishing)
    }

    @Test
    fun pddPageSendsPddLinksToTheStoreWhenTheAppIsMissingAndCloses() {
        val web = open(PddWebviewActivity::class.java)
        val view = web.webBinding!!.webView
        val client = shadowOf(view).webViewClient
        // An https address stays in the WebView (false). A pinduoduo: link is taken over (true),
        // which finishes the page and starts an intent whose data names the PDD package.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/goods.html"))
        assertTrue(client.shouldOverrideUrlLoading(view, "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=1"))
        assertTrue(web.isFinishing)
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().contains("com.xunmeng.pinduoduo"))
    }

    @Test
    fun unauthorisedUserIsAskedToAuthoriseTaobao() {
        // An activity is running before onStart is called, and the dialog is then found by its
        // authorise button id.
        Robolectric.buildActivity(VLionNewsAdActivity::class.java).setup()
        // onStart is launched on the main dispatcher so it can suspend, and idleUntil drives the
        // main looper until the dialog exists.
        GlobalScope.launch(Dispatchers.Main) { Business.unionProvider.onStart(Platform.TB) }
        idleUntil("the Taobao dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.valvozo_dialog_authorize_btn) != null }
    }

    @Test
    fun taobaoAuthorisePageGetsItsArguments() {
        // ARouter navigation only records the start intent on the shadow application, so the
        // activity is built from that intent to read what the route delivered.
        ARouter.getInstance().build("/valvozo/activity/taobao/authorize")
            .withString("url", page).withString("appkey", "key-1").withString("pid", "mm_1").navigation(app)
        val auth = Robolectric.buildActivity(TaobaoAuthorizeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // url, appKey and pid must equal the withString values in that order.
        assertEquals(listOf(page, "key-1", "mm_1"), listOf(auth.url, auth.appKey, auth.pid))
    }

    @Test
    fun unauthorisedUserIsAskedToAuthorisePdd() {
        Robolectric.buildActivity(VLionNewsAdActivity::class.java).setup()
        GlobalScope.launch(Dispatchers.Main) { Business.unionProvider.onStart(Platform.PDD) }
        idleUntil("the PDD dialog") {
            // The PDD dialog is identified by its title text rather than by the button id used for
            // Taobao.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.valvozo_dialog_authorize_title)?.text == "申请拼多多授权"
        }
    }
}
