package com.valvozo.business.provider.pay

import android.app.Application
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import android.os.Looper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayOptionsTest {

    private fun options(json: String) = Gson().fromJson(json, PayOptions::class.java)

    /** Pays on the main thread the way a screen does, letting the main looper run until the answer. */
    private fun PayOptions.payNow(wechatAnswers: Boolean = false): PayResult {
        val answer = GlobalScope.async(kotlinx.coroutines.Dispatchers.Main) { pay() }
        shadowOf(Looper.getMainLooper()).idle()
        // with the app's WeChat pay provider registered, the answer comes back from WeChat the way WXPayEntryActivity posts it
        if (wechatAnswers) LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).post(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        repeat(400) { if (!answer.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) } }
        return answer.getCompleted()
    }

    @Test
    fun noPayProviderMeansNoPaymentAndMissingInfoIsAnError() {
        val wx = options("""{"style":"0","info":{"appid":"wx1","prepayid":"p1"}}""").payNow(wechatAnswers = true)
        // The stand-ins (or, with none registered, the providers' defaults) never report a payment.
        assertFalse(wx.isSuccess())
        assertEquals(PayResult(1, "支付信息错误"), options("""{"style":"1"}""").payNow())
    }
}
