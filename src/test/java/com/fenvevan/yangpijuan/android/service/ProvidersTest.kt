/*
 * Checks that the shell's services are found through ARouter, or through the Business accessors,
 * under the interfaces their callers ask for, and that several answer as expected. The checks
 * cover JSON serialization, Retrofit's base URL, QR image generation, union availability, WeChat
 * sharing, the default-style dialog, WeChat pay and paying through PayOptions. Each test runs
 * between ModulePages.start and stop, and every asynchronous answer (share states, pay callbacks,
 * dialogs) is awaited with idleUntil before it is asserted.
 */
package com.fenvevan.yangpijuan.android.service

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.service.dialog.YpjDialogDefaultStyleProvider
import com.fenvevan.yangpijuan.android.service.immersion.YpjImmersionService
import com.fenvevan.yangpijuan.android.service.loading.YpjLoadingService
import com.fenvevan.yangpijuan.android.service.mock.YpjMockService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.provider.LoadingProvider
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider
import com.valvozo.business.provider.pay.PayOptions
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.WxPayInfo
import com.valvozo.business.provider.pay.WxPayProvider
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.business.util.Dialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shell's providers, each found by ARouter under the interface its callers ask for, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun eachProviderIsFoundAndAnswersWhatAsksForIt() {
        val router = ARouter.getInstance()
        assertTrue(router.navigation(DialogDefaultStyleProvider::class.java) is YpjDialogDefaultStyleProvider)
        assertTrue(router.navigation(LoadingProvider::class.java) is YpjLoadingService)
        assertTrue(Business.mockerProvider is YpjMockService)
        assertTrue(Business.immersionProvider is YpjImmersionService)
        // All whitespace is stripped before comparing, so the check holds however the serializer
        // spaces its output.
        assertEquals("{\"a\":1}", router.navigation(SerializationService::class.java).object2Json(mapOf("a" to 1))!!.replace(Regex("\\s"), ""))
        // Retrofit points at the configured server
        assertTrue(Business.defaultRetrofitProvider.create().baseUrl().toString().startsWith(System.getProperty(BASE_URL_SETTING).trimEnd('/')))
        // method: a QR code image of the asked size
        assertTrue(Business.methods.genDRCodeImg("https://example.com/invite", 100f, 100f)!!.width > 0)
        // Taobao business: JD needs no authorisation, Taobao's is asked of the server (none for a signed-out user)
        runBlocking {
            // Called inside runBlocking, because isAvailable suspends.
            assertTrue(Business.unionProvider.isAvailable(Platform.JD))
            assertFalse(Business.unionProvider.isAvailable(Platform.TB))
        }
        // WeChat friend and Moments share through ShareSDK's stand-in, which answers cancelled
        val states = ArrayList<Share.State>()
        val page = Share.WebPage(Share.Text("title", "text"), "https://example.com/page", null)
        Business.wxFriendShareProvider(Share.Type.WxFriend).shareWebPage(page) { states.add(it) }
        Business.wxMomentProvider(Share.Type.WxMoment).shareWebPage(page) { states.add(it) }
        // Both shares answer through callbacks; waiting for two states keeps the assertion from
        // running before either has arrived.
        idleUntil("the share answers") { states.size == 2 }
        assertEquals(listOf(Share.State.Cancel, Share.State.Cancel), states)
    }

    @Test
    fun theDefaultStyleDialogsWhiteCancelStandsOnTheDimmedScreenAndCloses() {
        // The dialog needs a host page, so the test menu route is opened and its fragment passed
        // in; the layout lambda is empty.
        Dialog.showDefaultStyleDialog(ModulePages.open("/ypj/module/fragment/test").page()!!, R.layout.valvozo_dialog_simple) {}
        idleUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // the window draws nothing round the content: under it, the screen is dimmed
        assertEquals(Color.TRANSPARENT, (dialog.window!!.decorView.background as ColorDrawable).color)
        // The flag is tested by masking: a nonzero result means the dim-behind bit is set.
        assertTrue(dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel has to close the dialog, not just leave it on screen.
        idleUntil("the dialog closed") { !dialog.isShowing }
    }

    @Test
    fun wechatPayAnswersWithWechatsResult() {
        val provider = ARouter.getInstance().navigation(WxPayProvider::class.java)
        var answer: PayResult? = null
        // The callback fires only once a result arrives; the test supplies that result by posting
        // to the bus below.
        provider.payWithCallback(WxPayInfo("Sign=WXPay", "wx1", "s", "p", "prepay-1", "n", "1")) { answer = it }
        // what WXPayEntryActivity posts when WeChat reports the user cancelled
        LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).post(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // The post reaches the provider through the main looper, so the answer is awaited rather
        // than read right away.
        idleUntil("the pay answer") { answer != null }
        assertTrue(answer!!.isCancelled())
    }

    @Test
    fun sandPayThroughItsProviderAnswersUnpaid() {
        // a page the pay step opens from
        ModulePages.open("/ypj/module/fragment/test")
        // Builds PayOptions from JSON as it would come from a server: style 1 and an order number.
        val options = Gson().fromJson("""{"style":"1","info":{"orderNo":"o-1"}}""", PayOptions::class.java)
        var answer: PayResult? = null
        // pay is called from a coroutine on Dispatchers.Main, which progresses as idleUntil runs
        // the main looper.
        GlobalScope.launch(Dispatchers.Main) { answer = options.pay() }
        idleUntil("the Sand pay answer") { answer != null }
        assertFalse(answer!!.isSuccess())
        // An unpaid result must not count as success, and it reports itself as cancelled.
        assertTrue(answer!!.isCancelled())
    }
}
