package com.valvozo.module.main.vip

import android.app.Application
import android.view.View
import com.valvozo.ValvoZo
import com.valvozo.databinding.ValvozoFragmentVipBinding
import com.valvozo.databinding.ValvozoLayoutItemVipProgressBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP page of a member whose upgrade conditions are all met, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipUpgradeTest {
    @Before
    fun start() {
        ModulePages.start()
        VipViewModel.setCachedVip(null)
        VipViewModel.setCachedProgress(null)
        MeScreens.logIn("13800000002")
    }

    @After
    fun stop() {
        ValvoZo.logout()
        ModulePages.stop()
    }

    @Test
    fun theConditionsShowAndMetTheUpgradeApplicationIsSent() {
        val host = ModulePages.open("/valvozo/module/fragment/main/vip")
        val page = host.page()!!
        val binding = ValvozoFragmentVipBinding.bind(page.requireView())
        val rows = { (1 until binding.upgradeList.childCount).map { binding.upgradeList.getChildAt(it) }.filter { it.visibility == View.VISIBLE } }
        val shown = { rows().map { ValvozoLayoutItemVipProgressBinding.bind(it) } }
        // the user's conditions, all met and laid out (a first answer may still be on its way)
        idleUntil("the conditions") { shown().size == 3 && shown().all { it.itemProgress.progress == 1000 && it.root.width > 0 } }
        assertEquals(listOf("直属粉丝达到5人", "自购订单达到3单", "绑定微信"), shown().map { it.itemTitle.text.toString() })
        assertEquals("升级团长", binding.updateBtn.text.toString())

        binding.updateBtn.performClick()
        idleUntil("the application") { BackendServer.state.users.first { it["userId"].asString == "1002" }["upgradeApplied"]?.asBoolean == true }
        idleUntil("the review state") { binding.updateBtn.text.toString() == "团长升级中..." }
        // the page goes, so its view model's loads end with the test (a late answer would reach the next test)
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
    }
}
