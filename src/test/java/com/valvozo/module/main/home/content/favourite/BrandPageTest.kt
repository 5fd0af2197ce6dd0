/*
 * Robolectric tests of the brand page, opened by its route, with the ModulePages rule around each
 * test. One test checks the Epoxy models that the list holds. The other checks that refreshing the
 * view model replaces its goods list with a new list of the same size. Both first wait until the
 * adapter holds 16 items: one banner followed by 15 goods.
 */
package com.valvozo.module.main.home.content.favourite

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.epoxy.view.GoodItemViewModel_
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.home.content.favourite.icon.brand.BrandViewModel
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
        // copyOfModels returns the models the Epoxy controller built, in list order, so first() is
        // the top row.
        val models = (recycler.adapter as EpoxyControllerAdapter).copyOfModels
        assertTrue(models.first() is BusinessBannerModel_)
        assertEquals(15, models.count { it is GoodItemViewModel_ })
    }

    @Test
    fun refreshingAgainStillShowsTheFirstPage() {
        val page = ModulePages.open("/valvozo/module/fragment/main/home/content/favourite/icon/brand").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The page is taken from open(...).page() rather than list(...), so the test has the
        // fragment that scopes the view model read next.
        ModulePages.idleUntil("the brand banner and goods") { (recycler.adapter?.itemCount ?: 0) == 16 }
        val viewModel = ViewModelProvider(page)[BrandViewModel::class.java]
        // The current list is kept by reference. The wait below compares with !==, so it ends as
        // soon as refresh posts any new list object, even one whose items equal the old ones.
        val shown = viewModel.goodsLiveData.value
        viewModel.refresh()
        ModulePages.idleUntil("the refreshed goods") { viewModel.goodsLiveData.value !== shown }
        // Fifteen is the size of one feed page, the same as the first load; a list with a second
        // page appended would be larger.
        assertEquals(15, viewModel.goodsLiveData.value?.size)
    }
}
