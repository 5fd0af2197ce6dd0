package com.valvozo.module.main.me

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentFansBinding
import com.valvozo.databinding.ValvozoFragmentIncomeMainBinding
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "me" tab and the screens it opens, each reached by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeScreensTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun meTabShowsTheSignedInUsersInviteCode() {
        val me = ModulePages.open("/valvozo/module/fragment/main/me").page()!!
        val binding = ValvozoFragmentMeBinding.bind(me.requireView())
        ModulePages.idleUntil("the user's block") { binding.invitecode.text.toString() == "YPJ1001" }
        assertEquals("可提现(元)", binding.withdrawTx.text.toString())
    }

    @Test
    fun incomeMainShowsTheTotalAndItsSections() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/income/main").page()!!
        val binding = ValvozoFragmentIncomeMainBinding.bind(page.requireView())
        ModulePages.idleUntil("the income sections") { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals("累计收益(元)", binding.valvozoIncomeMainTotalTitle.text.toString())
    }

    @Test
    fun teamPageCountsTheDirectFans() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans").page()!!
        val binding = ValvozoFragmentFansBinding.bind(page.requireView())
        ModulePages.idleUntil("the fans count") { binding.valvozoFansAllCount.text.toString() == "2" }
        assertEquals(3, binding.valvozoFansTabLayout.tabCount)
    }

    @Test
    fun myOrdersHasOneTabPerOrderState() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/orders").page()!!
        val tabs = page.requireView().findViewById<TabLayout>(R.id.valvozo_orders_tab)
        assertEquals(listOf("所有订单", "待入账", "已入账", "已失效"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun withdrawHubListsBothBalancesAndTheNotice() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/withdraw/main").page()!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.valvozo_withdraw_main_recycler)
        ModulePages.idleUntil("the withdraw rows") { (list.adapter?.itemCount ?: 0) == 3 }
    }
}
