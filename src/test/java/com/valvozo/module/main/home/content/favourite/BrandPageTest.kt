package com.valvozo.module.main.home.content.favourite

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.epoxy.view.GoodItemViewModel_
import com.valvozo.module.ModulePages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrandPageTest {
    @get:Rule
    val pages = ModulePages.rule()

    @Test
    fun brandPageShowsItsBannerAboveTheGoodsFeed() {
        val recycler = ModulePages.list("/valvozo/module/fragment/main/home/content/favourite/icon/brand")
        // the brand banner (one entry on the stand-in) and the 15 goods of the feed's first page
        ModulePages.idleUntil("the brand banner and goods") { (recycler.adapter?.itemCount ?: 0) == 16 }
        val models = (recycler.adapter as EpoxyControllerAdapter).copyOfModels
        assertTrue(models.first() is BusinessBannerModel_)
        assertEquals(15, models.count { it is GoodItemViewModel_ })
    }
}
