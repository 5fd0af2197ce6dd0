package com.valvozo.item

import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.ModulePages.texts
import com.valvozo.module.main.me.MeScreens
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rows of the signed-in user's lists, each on the page that lists them, with the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemPagesTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    /** Opens [route] and waits until its texts meet [shown], so no load of the page is left running. */
    private fun rows(route: String, shown: (List<String>) -> Boolean) {
        val page = ModulePages.open(route).page()!!
        ModulePages.idleUntil("the rows of $route") { shown(texts(page.view)) }
    }

    @Test
    fun myOrdersShowTheirSumAboveTheOrders() = rows("/valvozo/module/main/me/activity/orders") { texts ->
        "订单总数(笔)" in texts && texts.any { it.startsWith("订单编号：T2026") } && texts.any { it.endsWith(" 付款") }
    }

    @Test
    fun teamOrdersShowTheFansOrders() = rows("/valvozo/module/main/me/activity/income/team") { texts ->
        texts.any { it.endsWith("粉丝") } && texts.any { it.endsWith("付款") }
    }

    @Test
    fun incomeDetailsShowOwnAndTeamIncome() = rows("/valvozo/module/main/me/fragment/income/details") { texts ->
        texts.containsAll(listOf("个人订单", "团队订单"))
    }
}
