/*
 * Opens the withdraw fail and success pages by their routes under a plain Application, without
 * signing in. It checks that each page shows the text passed in its route arguments. The fail page
 * shows the reason under the title "提现失败", and the success page shows the desc unchanged.
 */
package com.valvozo.module.main.me

import com.valvozo.databinding.ValvozoFragmentWithdrawFailedBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawSuccessBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawResultTest {
    /**
     * ModulePages is started before each test and stopped after it, so no page carries over
     * between tests.
     */
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun refusedWithdrawShowsTheReason() {
        // The reason travels as a route argument and appears on the page as given.
        val container = ModulePages.open("/valvozo/module/main/me/activity/withdraw/fail", "reason" to "余额不足")
        val binding = ValvozoFragmentWithdrawFailedBinding.bind(container.page()!!.requireView())
        assertEquals("余额不足", binding.reason.text.toString())
        assertEquals("提现失败", binding.titleLayout.titleView.text.toString())
    }

    @Test
    fun acceptedWithdrawShowsTheServersNote() {
        // The desc argument becomes the success page's note as given.
        val container = ModulePages.open("/valvozo/module/main/me/activity/withdraw/success", "desc" to "预计两小时内到账")
        val binding = ValvozoFragmentWithdrawSuccessBinding.bind(container.page()!!.requireView())
        assertEquals("预计两小时内到账", binding.withdrawSuccessReason.text.toString())
    }
}
