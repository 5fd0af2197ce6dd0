package com.valvozo.module.main.home

import com.valvozo.databinding.ValvozoFragmentTtlyOrdersBinding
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
class HomeIconPagesTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    private fun tabsOf(route: String, platform: String): List<String> {
        val page = ModulePages.open(route, "platform" to platform).page()!!
        val pager = ValvozoFragmentTtlyOrdersBinding.bind(page.requireView()).viewPager
        ModulePages.idleUntil("the category tabs") { (pager.adapter?.count ?: 0) > 1 }
        return (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
    }

    @Test
    fun cheapGoodsTabsAreAllThenTheTaobaoCategories() {
        assertEquals(listOf("全部", "全部", "服饰", "数码", "食品", "日用"),
            tabsOf("/valvozo/module/fragment/main/home/content/favourite/icon/cheap", "tb"))
    }

    @Test
    fun platformTabsAskThePlatformsOwnCategories() {
        assertEquals(listOf("全部", "家电", "手机"),
            tabsOf("/valvozo/module/fragment/main/home/content/favourite/icon/platform", "jd"))
    }
}
