package com.valvozo.shopping.module.wph

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valvozo.shopping.loadMoreFailsThenAsksAgain
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.valvozo.business.Business
import com.valvozo.life.logIn
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.shopping.R
import com.valvozo.shopping.epoxy.vp.GoodVpItemView
import com.valvozo.shopping.epoxy.vp.VpTabViewModel_
import com.valvozo.shopping.module.search.SearchHistoryFragment
import com.valvozo.shopping.openSignedIn
import com.valvozo.shopping.viewsOf
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipshopListTest {

    @Test
    fun theGoodsShowUnderTheStickyTabSelectorAndShareOrOpenTheirPage() {
        val activity = openSignedIn("/shopping/wph")
        val list = settle { viewsOf<RecyclerView>(activity.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 2 } }
        val adapter = list.adapter as EpoxyControllerAdapter
        val tab = (0 until adapter.itemCount).first { adapter.getModelAtPosition(it) is VpTabViewModel_ }
        assertTrue((adapter as StickyHeaderCallbacks).isStickyHeader(tab))
        // the banner (the stand-in's picture, fitted to the screen) fills the list: the goods come in
        // with the tab selector scrolled to the top (a goods row under a sticky header scrolls to that header)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab + 1, 0)
        settle { viewsOf<GoodVpItemView>(list).firstOrNull { "羊毛围巾女冬季" in texts(it) } }
        // the second channel is marked and its goods listed again
        val second = activity.findViewById<TextView>(R.id.btnSecond).apply { performClick() }
        assertEquals(activity.getColor(R.color.textColor1), second.currentTextColor)
        assertEquals(1, ViewModelProvider(activity.page()!!)[WphGoodsListViewModel::class.java].selectedIndex)
        val item = settle { viewsOf<GoodVpItemView>(list).firstOrNull { "羊毛围巾女冬季" in texts(it) } }
        item.findViewById<View>(R.id.tvShare).performClick()
        // the share link is fetched under a loading dialog, then the share sheet opens
        val sheet = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.valvozo_dialog_share_cancel) != null } }
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("分享图片", "微信好友", "朋友圈", "保存图片")))
        sheet.findViewById<View>(R.id.valvozo_dialog_share_cancel).performClick()
        item.performClick()
        // no shop app takes the deep link: the goods' web page opens
        settle { activity.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("url")?.endsWith("/static/goods/v4001.html") == true } }
    }

    @Test
    fun theSearchButtonOpensTheSearchAfterThePageViewIsRebuilt() {
        ModulePages.start()
        logIn()
        // a host that stays open while its page is detached (the route's own container closes then)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Business.go(host.findViewById<View>(CONTAINER), "/shopping/wph")
        val page = settle { host.supportFragmentManager.fragments.filterIsInstance<WphGoodsListFragment>().firstOrNull { it.view != null } }
        // detaching and attaching again rebuilds the view, as coming back from the back stack does
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        page.requireView().findViewById<View>(R.id.tvSearch).performClick()
        settle { host.supportFragmentManager.fragments.firstOrNull { it is SearchHistoryFragment } }
    }

    @Test
    fun aNextPageThatFailsLetsTheListLoadMoreAgain() {
        val activity = openSignedIn("/shopping/wph")
        settle { viewsOf<RecyclerView>(activity.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 2 } }
        val refresh = viewsOf<SmartRefreshLayout>(activity.window.decorView).first()
        loadMoreFailsThenAsksAgain(refresh)
    }
}
