package com.valvozo.module.main.home.vp

import com.valvozo.business.Business
import com.valvozo.business.user.Logout
import com.valvozo.business.user.User
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.lists
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.web.WebFragment
import com.valvozo.module.main.home.signIn
import com.valvozo.module.main.home.signOut
import com.valvozo.server.BackendServer
import com.valvozo.shopping.module.wph.WphGoodsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Vipshop, Suning and Kaola entries of the home tab, reached by their routes in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopEntriesTest {
    @Before
    fun start() {
        ModulePages.start()
        signIn()
    }

    @After
    fun stop() {
        // the next test starts with no one signed in: the app's user state (which the login page reads) says so too
        Business.logout()
        signOut()
        ModulePages.idleUntil("the sign-out") { User.state.value == Logout }
        ModulePages.stop()
    }

    @Test
    fun suningAndKaolaOpenTheServersH5PagesAndVipshopItsGoodsList() {
        val base = BackendServer.state.baseUrl
        for ((route, url, title) in listOf(
            Triple("/valvozo/module/main/shop/fragment/snyg", "$base/static/html/sn.html", "苏宁易购"),
            Triple("/valvozo/module/main/shop/fragment/klhg", "$base/static/html/kl.html", "考拉海购"))) {
            val web = ModulePages.open(route).page() as WebFragment
            assertEquals(url, web.requireArguments().getString("url"))
            assertEquals(title, web.requireArguments().getString("title"))
        }
        // the app sends its Vipshop entry to its own Vipshop goods list
        val list = ModulePages.open("/valvozo/module/main/shop/fragment/wph").page() as WphGoodsListFragment
        ModulePages.idleUntil("the Vipshop goods") { lists(list.view).any { (it.adapter?.itemCount ?: 0) > 0 } }
    }
}
