/*
 * Tests the WeChat answer activities and the requests sent to WeChat. For WXEntryActivity, a
 * callback stored under a transaction must run once for repeated answers. WXPayEntryActivity must
 * post its result and a done code on two LiveEventBus keys and then finish. The last test installs
 * a fake WeChat package with the SDK's expected signature and a recording content provider, then
 * checks where the pay intent goes and what the mini-program launch queries.
 */
package com.fenvevan.yangpijuan.android.wxapi

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The activities WeChat answers into: each response reaches what waits for it (WeChat's SDK calls onResp after reading the intent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WXEntryTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun entryRunsTheCallbackStoredForTheTransactionOnce() {
        // The same response object is delivered twice and the counter must end at 1, so the stored
        // callback is used up by its first run.
        var runs = 0
        putCallback("share-1") { runs++ }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        val resp = SendAuth.Resp().apply { transaction = "share-1" }
        entry.onResp(resp)
        entry.onResp(resp)
        assertEquals(1, runs)
    }

    @Test
    fun payEntryPostsThePayResultAndCloses() {
        val posted = ArrayList<BaseResp>()
        val codes = ArrayList<String>()
        val onResult = Observer<BaseResp> { posted.add(it) }
        val onDone = Observer<String> { codes.add(it) }
        // Both observers are registered forever before the activity exists, and the finally block
        // removes them so later tests on the same keys see no stale listeners.
        LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).observeForever(onResult)
        LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java).observeForever(onDone)
        try {
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "prepay-1" })
            // The posts can arrive after a looper pass, so idleUntil waits for both lists to fill.
            idleUntil("the pay result") { posted.isNotEmpty() && codes.isNotEmpty() }
            assertEquals("prepay-1", (posted.single() as PayResp).prepayId)
            // The done key carries the error code as a string, and ERR_OK arrives as "0".
            assertEquals("0", codes.single())
            assertTrue(entry.isFinishing)
        } finally {
            LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).removeObserver(onResult)
            LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java).removeObserver(onDone)
        }
    }

    /** What the installed WeChat's provider is asked (the SDK launches a mini program through it). */
    class WechatProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each query is recorded as its URI followed by its selection args, and null is returned,
         * which is all the SDK's launch path here needs.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? {
            asked.add(listOf(uri.toString()) + args.orEmpty())
            return null
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        /**
         * A static list shared across instances and tests, so the test clears it before the
         * requests it checks.
         */
        companion object { val asked = ArrayList<List<String>>() }
    }

    @Test
    fun payAndMiniProgramRequestsAreSentToAnInstalledWechat() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat installed with its own signature, which the SDK checks before it sends
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The package's signature is the SDK's own WX_APP_SIGNATURE, read by reflection. Its
        // meta-data names the pay entry class, which the assertions expect as the pay intent's
        // target.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
        // The provider is registered under the authority the SDK queries, so its requests land in
        // asked.
        Robolectric.setupContentProvider(WechatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
        WechatProvider.asked.clear()

        // The pay request's prepayid must reach the started intent's _wxapi_payreq_prepayid extra.
        openWXPay("""{"appid":"wx1","partnerid":"p1","prepayid":"prepay-1","package":"Sign=WXPay","noncestr":"n1","timestamp":"1","sign":"s1"}""")
        val pay = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm.plugin.base.stub.WXPayEntryActivity", pay.component!!.className)
        assertEquals("prepay-1", pay.getStringExtra("_wxapi_payreq_prepayid"))

        openWXMiniProg("""{"userName":"gh_1","path":"pages/index"}""")
        // Exactly one query must end in /launchWXMiniprogram. Its entries at index 2 and 3 (the
        // second and third selection args, since index 0 is the URI) are the userName and path
        // from the JSON.
        val launch = WechatProvider.asked.single { it[0].endsWith("/launchWXMiniprogram") }
        assertEquals(listOf("gh_1", "pages/index"), launch.subList(2, 4))
    }
}
