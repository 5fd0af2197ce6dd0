package com.fenvevan.yangpijuan.android.service.pay

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.SandPayProvider
import com.valvozo.business.provider.pay.WxPayInfo
import com.valvozo.business.provider.pay.WxPayProvider
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayProvidersTest {
    @Before
    fun server() { System.setProperty(BASE_URL_SETTING, BackendServer.start()) }

    @After
    fun stop() = BackendServer.stop()

    private fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun sandPayStepAnswersCancelled() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val provider = ARouter.getInstance().navigation(SandPayProvider::class.java)
        val result = GlobalScope.async { provider.pay("order-1", null) }
        idleUntil("the pay result") { result.isCompleted }
        assertTrue(result.getCompleted()!!.isCancelled())
    }

    @Test
    fun wechatPayAnswersWithWechatsResult() {
        val provider = ARouter.getInstance().navigation(WxPayProvider::class.java)
        var answer: PayResult? = null
        provider.payWithCallback(WxPayInfo("Sign=WXPay", "wx1", "s", "p", "prepay-1", "n", "1")) { answer = it }
        // what WXPayEntryActivity posts when WeChat reports the user cancelled
        LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).post(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idleUntil("the pay answer") { answer != null }
        assertTrue(answer!!.isCancelled())
    }
}
