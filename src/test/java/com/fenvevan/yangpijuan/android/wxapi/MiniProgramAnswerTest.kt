/*
 * Checks that WXEntryActivity stays alive when WeChat answers a mini-program launch. The response
 * carries only an extMsg and leaves transaction null. The module pages are started before the test
 * and stopped after it.
 */
package com.fenvevan.yangpijuan.android.wxapi

import android.app.Application
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.valvozo.module.ModulePages
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** WeChat's answer to a mini-program launch (which sets no transaction) reaching the entry activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniProgramAnswerTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun aMiniProgramAnswerLeavesTheEntryActivityStanding() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The response sets extMsg only, so onResp meets a null transaction, and the activity must
        // not be destroyed by it.
        entry.onResp(WXLaunchMiniProgram.Resp().apply { extMsg = "{\"status\":\"cancel\"}" })
        assertFalse(entry.isDestroyed)
    }
}
