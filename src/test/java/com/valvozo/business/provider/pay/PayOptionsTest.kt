package com.valvozo.business.provider.pay

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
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

    @Test
    fun noPayProviderMeansNoPaymentAndMissingInfoIsAnError() = runBlocking {
        val sand = options("""{"style":"1","info":{"mer_no":"m1","mer_order_no":"o1","order_amt":"9.90"}}""").pay()
        val wx = options("""{"style":"0","info":{"appid":"wx1","prepayid":"p1"}}""").pay()
        // The stand-ins (or, with none registered, the providers' defaults) never report a payment.
        assertFalse(sand.isSuccess() || wx.isSuccess())
        assertEquals(PayResult(1, "支付信息错误"), options("""{"style":"1"}""").pay())
    }
}
