package com.valvozo.module.main.me

import android.view.View
import com.valvozo.databinding.ValvozoFragmentVipBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP page, favourites and the video pages, each by its route, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeBuiltPagesTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun vipPageShowsTheConditionsOfTheNextLevel() {
        val page = ModulePages.open("/valvozo/module/fragment/main/vip").page()!!
        val binding = ValvozoFragmentVipBinding.bind(page.requireView())
        ModulePages.idleUntil("the VIP page") { binding.main.visibility == View.VISIBLE }
        // a level-2 user: the director's conditions, not yet all met
        assertEquals("升级总监", binding.updateBtn.text.toString())
        assertEquals("升级总监条件", binding.progressTitle.text.toString())
        assertEquals("完成条件即可升级", binding.updateBtnDesc.text.toString())
    }
}
