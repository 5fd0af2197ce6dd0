package com.valvozo.module.main.me.favorites

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.common.api
import com.valvozo.databinding.ValvozoFragmentFavoritesBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourites page, reached by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoritesPageTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
        // two goods kept the way a goods page keeps them: the list shows the latest first
        runBlocking {
            listOf("t1001" to "tb", "t1003" to "tb").forEach { (id, platform) ->
                check(api.addFavorites(id, platform, ApiInterface.sessionId, "").isSuccess)
            }
        }
    }

    @After
    fun stop() = ModulePages.stop()

    private fun kept() = synchronized(BackendServer.state) { BackendServer.state.favourites["1001"].orEmpty().map { it["goodsId"].asString } }

    @Test
    fun managedDeleteTakesTheChosenRowAwayAndTheNextRefreshDeletesItOnTheServer() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/favorites").page()!!
        val binding = ValvozoFragmentFavoritesBinding.bind(page.requireView())
        val list = binding.favoritesRecycler
        val loads = ViewModelProvider(page)[FavoritesListViewModel::class.java].refreshLiveData
        // the page's first load ends (its rows laid out) before anything is tapped
        ModulePages.idleUntil("the two rows") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        binding.title.manageBtn.performClick()
        assertEquals(View.VISIBLE, binding.deleteLayout.visibility)
        assertEquals("完成", binding.title.manageBtn.text.toString())
        // choose the first row (the last kept, t1003) and delete it: it leaves the list at once
        ModulePages.idleUntil("the choice box") { list.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<View>(R.id.valvozo_favorites_delete_flag)?.visibility == View.VISIBLE }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.valvozo_favorites_delete_flag).performClick()
        binding.deleteBtn.performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("t1001", "t1003"), kept())
        // the next refresh sends the deletion first, then loads the list again; the test ends when that load has landed
        val shown = loads.value
        assertTrue(binding.favoritesRefresh.autoRefresh())
        ModulePages.idleUntil("the reloaded list") { loads.value !== shown }
        assertEquals(listOf("t1001"), kept())
        assertEquals(1, list.adapter!!.itemCount)
    }
}
