/*
 * Drives the app's web pages under Robolectric. A web address opened through ModulePages shows a
 * WebFragment, and the tests call its "ypjPlugin" bridge methods by reflection, as a page script
 * would. They cover the app details, key store, signing and clipboard the bridge answers, the
 * pages it opens, and the LiveEventBus events it posts and receives. They also cover the share
 * sheet and the recharge and article pages that share WebViewGetter. Navigation, events and
 * dialogs land on later looper turns, hence the idleUntil waits.
 */
package com.valvozo.module.common.web

import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.common.signMap
import com.valvozo.module.ModulePages
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.home.content.favourite.icon.recharge.RechargeNewFragment
import com.valvozo.module.ModulePages.base
import com.valvozo.module.main.me.MeScreens
import com.valvozo.module.main.me.MeScreens.logIn
import com.valvozo.module.main.me.help.ImageFragment
import com.valvozo.module.main.operation.OperationArticleFragment
import com.zx.common.router.Router
import com.zx.common.router.RouterCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebPagesTest {
    /**
     * A JUnit rule from MeScreens around every test; only the bridge test signs in, part way
     * through.
     */
    @get:Rule
    val pages = MeScreens.signedOut()

    /**
     * lastOrNull picks the newest matching fragment, so after a navigation it returns the new
     * page; null until one is added.
     */
    private inline fun <reified T : WebViewGetter> ContainerActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * Works only when withWebView runs its callback before returning; otherwise view stays null
     * and the !! fails the test.
     */
    private fun WebViewGetter.webView(): WebView {
        var view: WebView? = null
        withWebView { view = it }
        return view!!
    }

    /** Calls the page's "ypjPlugin" bridge by name, as the page's script does. */
    private fun WebView.js(name: String, vararg args: String?): Any? {
        // Robolectric's WebView shadow keeps each object added with addJavascriptInterface under
        // its name.
        val bridge = shadowOf(this).getJavascriptInterface("ypjPlugin")
        // single throws on no match or several, so overloads are told apart by name and argument
        // count, for example getAppInfo with one argument.
        val method = bridge.javaClass.methods.single {
            it.name == name && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
        }
        // The varargs are spread as the call's arguments, so a null element reaches the bridge
        // method as null.
        return method.invoke(bridge, *args)
    }

    /**
     * Navigation with an empty callback and result lambda; tests wait on the fragments instead.
     */
    private fun go(host: ContainerActivity, route: String) = Router.go(host, route, object : RouterCallback() {}) {}

    /**
     * Encodes a nested address or title so it stays one query value.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Test
    fun aWebAddressOpensTheCommonWebPageWhichLoadsItWithItsTitle() {
        val host = ModulePages.open("$base/static/html/help2.html", "title" to "帮助中心")
        val page = host.shown<WebFragment>()!!
        assertEquals("$base/static/html/help2.html", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("帮助中心", page.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        // an address handed to the business navigation opens another web page the same way
        Business.go(page, "$base/static/html/tax.html")
        // Identity (!==) waits for a new WebFragment instance, not a reload of the first one.
        ModulePages.idleUntil("the second web page") { host.shown<WebFragment>() !== page }
        assertEquals("$base/static/html/tax.html", shadowOf(host.shown<WebFragment>()!!.webView()).lastLoadedUrl)
    }

    @Test
    fun bridgeAnswersTheAppsDetailsAndKeepsTheScriptsValues() {
        val web = ModulePages.open("$base/static/html/help2.html").shown<WebFragment>()!!.webView()
        // host answers the server base address the pages are loaded from.
        assertEquals(base, web.js("host"))
        assertEquals("Android", web.js("getAppInfo", "os"))
        // An unknown key answers null rather than throwing.
        assertNull(web.js("getAppInfo", "nothing"))
        // The value set here is read back by getKey, so the bridge keeps it between calls.
        web.js("setKey", "step", "2")
        assertEquals("2", web.js("getKey", "step"))
        // Signed out, getUserInfo answers null; after logIn the same call answers the user's
        // mobile.
        assertNull(web.js("getUserInfo", null))
        logIn()
        assertEquals("13800000001", web.js("getUserInfo", "mobile"))
        // The JSON lists b before a, yet must equal signMap over a then b, so key order in the
        // script's object does not change the signature.
        assertEquals(signMap("SIGN_KEY_PLACEHOLDER", mapOf("a" to "1", "b" to "x")), web.js("sign", "{\"b\":\"x\",\"a\":\"1\"}"))
        assertEquals("1", web.js("isLatestVersion"))
        web.js("setClipBoard", "券码123")
        // Read back through the system clipboard service, not the bridge.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("券码123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun bridgeOpensPagesAndAddresses() {
        val host = ModulePages.open("$base/static/html/help2.html")
        host.shown<WebFragment>()!!.webView().js("openUrl", "税务说明", "$base/static/html/gdTax.html", "1")
        // Waits on the fragment's url property, which names the address the newest page was opened
        // with.
        ModulePages.idleUntil("the web page") { host.shown<WebFragment>()?.url == "$base/static/html/gdTax.html" }
        // openPage takes an app route rather than a web address, here the image page with its
        // encoded url.
        host.shown<WebFragment>()!!.webView().js("openPage", "/valvozo/module/main/me/fragment/image?url=${enc("$base/static/img/a.png")}")
        ModulePages.idleUntil("the image page") { host.supportFragmentManager.fragments.any { it is ImageFragment } }
    }

    @Test
    fun bridgePassesAdsPaymentAndSignInBetweenPageAndApp() {
        val page = ModulePages.open("$base/static/html/help2.html").shown<WebFragment>()!!
        val web = page.webView()
        val ads = mutableListOf<String>()
        val pays = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so events are collected whatever state the page
        // is in.
        LiveEventBus.get("valvozo_invoke_js_third_ad", String::class.java).observeForever(Observer { ads += it })
        LiveEventBus.get("valvozo_invoke_pay_by_wx", String::class.java).observeForever(Observer { pays += it })
        // Arrives as "t_jlhd@sign": the ad name lowercased and joined to the second argument with
        // @.
        web.js("openAdEx", "T_JLHD", "sign")
        // With "wx" as the first argument, only the prepay id is posted on the payment event.
        web.js("pay", "wx", "prepay-1")
        ModulePages.idleUntil("the ad and the payment") { ads.isNotEmpty() && pays.isNotEmpty() }
        assertEquals(listOf("t_jlhd@sign"), ads)
        assertEquals(listOf("prepay-1"), pays)
        // the app tells the page that the user signed in
        LiveEventBus.get("event_login", String::class.java).post("ok")
        ModulePages.idleUntil("the page told") {
            // The app answers the login event by loading a javascript: URL, which the shadow
            // records as the last loaded address.
            shadowOf(web).lastLoadedUrl == "javascript:platformBroadcast('YPJ_LOGIN_STATUS','success')"
        }
        // a guest asked to sign in gets the login page
        web.js("login")
        ModulePages.idleUntil("the login page") {
            // The login page is looked for among the fragments of the web page's own activity.
            page.requireActivity().supportFragmentManager.fragments.any { it.javaClass.simpleName == "LoginFragment" }
        }
    }

    @Test
    fun bridgeSharesAPageThroughTheShareSheet() {
        val web = ModulePages.open("$base/static/html/help2.html").shown<WebFragment>()!!.webView()
        web.js("sharedAllRound", "$base/static/img/s.png", "$base/static/html/actRules.html", "活动", "邀请好友")
        // Waits for a showing BottomSheetDialog whose title view reads the share heading.
        ModulePages.idleUntil("the share sheet") {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(R.id.valvozo_dialog_share_title)?.text?.toString() == "分享到"
        }
    }

    @Test
    fun rechargePageLoadsTheRechargeAddressUnderItsTitle() {
        val host = ModulePages.open("$base/static/html/help2.html")
        go(host, "/valvozo/module/fragment/main/home/content/favourite/icon/recharge?url=${enc("$base/static/html/recharge.html")}&title=${enc("话费充值")}")
        // view != null waits until the fragment has created its view, which webView() and the
        // title lookup need.
        ModulePages.idleUntil("the recharge page") { host.shown<RechargeNewFragment>()?.view != null }
        val page = host.shown<RechargeNewFragment>()!!
        assertEquals("$base/static/html/recharge.html", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("话费充值", page.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun articlePageLoadsTheArticleAndSharesIt() {
        val host = ModulePages.open("$base/static/html/help2.html")
        // desc is routed too, but only the address and title are checked below.
        go(host, "/valvozo/operation/article?url=${enc("$base/static/html/actRules.html")}&title=${enc("活动规则")}&desc=${enc("排名")}")
        ModulePages.idleUntil("the article") { host.shown<OperationArticleFragment>()?.view != null }
        val page = host.shown<OperationArticleFragment>()!!
        assertEquals("$base/static/html/actRules.html", shadowOf(page.webView()).lastLoadedUrl)
        // The title bar shows this fixed text, not the title passed in the route.
        assertEquals("商学院", page.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        page.requireView().findViewById<TextView>(R.id.btnShare).performClick()
        ModulePages.idleUntil("the share sheet") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
    }
}
