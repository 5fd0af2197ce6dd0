package com.valvozo.shopping.module.business

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenvevan.yangpijuan.android.module.login.LoginFragment
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.module.ModulePages
import com.valvozo.life.logIn
import com.valvozo.shopping.R
import com.valvozo.shopping.module.search.SearchFragment
import com.valvozo.shopping.module.search.SearchHistoryFragment
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.common.utils.ClipDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The handlers run as the app runs them: routed from a page of a host activity, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingActionsTest {
    @Before
    fun start() {
        // the clipboard manager keeps the first Application of the JVM; this test's app has its own clipboard
        ClipDataManager::class.java.getDeclaredField("clipboardManager").apply { isAccessible = true }.set(null, null)
        ModulePages.start()
    }

    @After
    fun stop() = ModulePages.stop()

    private fun route(path: String, vararg args: Pair<String, String>): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Business.go(host.findViewById<View>(CONTAINER), path) { getter -> args.forEach { getter.putArg(it.first, it.second) } }
        return host
    }

    private inline fun <reified T> HostActivity.shown(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun copy(text: String) = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        .setPrimaryClip(ClipData.newPlainText(null, text))

    @Test
    fun aCopiedTextNoGoodsMatchesIsSearchedFor() {
        ApiInterface.userDetailInfo // its first use signs out a user with no stored session, as openSignedIn lets it
        logIn()
        copy("好物推荐 蓝牙音箱")
        val host = route("/shopping/searchAndBuy")
        ModulePages.idleUntil("the search page") { host.shown<SearchFragment>()?.view != null }
        assertEquals("好物推荐 蓝牙音箱", host.shown<SearchFragment>()!!.requireView().findViewById<EditText>(R.id.etSearch).text.toString())
    }

    @Test
    fun aSignedOutUserIsSentToLoginAndNoFurther() {
        copy("好物推荐 蓝牙音箱")
        val host = route("/shopping/searchAndBuy")
        ModulePages.idleUntil("the login page") { host.shown<LoginFragment>() != null }
        // the action ends there: no lookup of the copied text opens the search page behind the login
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            assertNull(host.shown<SearchFragment>())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aTaobaoLinkOfAnAuthorisedUserOpensItsWebPageAndLeavesNoEmptyContainer() {
        ApiInterface.userDetailInfo // its first use signs out a user with no stored session, as openSignedIn lets it
        logIn("13800000002", "1002") // authorised on Taobao
        copy("https://item.taobao.com/item.htm?id=t1003")
        val container = ModulePages.open("/shopping/searchAndBuy")
        ModulePages.idleUntil("the container to close") { container.isFinishing }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/static/goods/t1003.html"))
    }

    @Test
    fun aPlatformTheAppCannotBindOpensTheLink() {
        val host = route("/shopping/action/jumpToPlatform", "platform" to "jy", "url" to "/shopping/searchHistory", "title" to "聚优")
        ModulePages.idleUntil("the linked page") { host.shown<SearchHistoryFragment>() != null }
    }
}
