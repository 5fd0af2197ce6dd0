package com.valvozo.module.main.home.content.favourite

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valvozo.R
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.epoxy.view.GoodItemViewModel_
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrandPageTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun brandPageShowsItsBannerAboveTheGoodsFeed() {
        val page = ModulePages.open("/valvozo/module/fragment/main/home/content/favourite/icon/brand").page()!!
        val recycler = page.requireView().findViewById<EpoxyRecyclerView>(R.id.recycler)
        // the brand banner (one entry on the stand-in) and the 12 goods of the feed's first page
        ModulePages.idleUntil("the brand banner and goods") { (recycler.adapter?.itemCount ?: 0) == 13 }
        val models = (recycler.adapter as EpoxyControllerAdapter).copyOfModels
        assertTrue(models.first() is BusinessBannerModel_)
        assertEquals(12, models.count { it is GoodItemViewModel_ })
    }
}
