package com.fenvevan.yangpijuan.android.wxapi

import android.app.Application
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
import org.robolectric.annotation.Config

/** The activities WeChat answers into: each response reaches what waits for it (WeChat's SDK calls onResp after reading the intent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun entryRunsTheCallbackStoredForTheTransactionOnce() {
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
        LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).observeForever(onResult)
        LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java).observeForever(onDone)
        try {
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "prepay-1" })
            idleUntil("the pay result") { posted.isNotEmpty() && codes.isNotEmpty() }
            assertEquals("prepay-1", (posted.single() as PayResp).prepayId)
            assertEquals("0", codes.single())
            assertTrue(entry.isFinishing)
        } finally {
            LiveEventBus.get("valvozo_pay_by_wx_result", BaseResp::class.java).removeObserver(onResult)
            LiveEventBus.get("valvozo_pay_by_wx_done", String::class.java).removeObserver(onDone)
        }
    }
}
