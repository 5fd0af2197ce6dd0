/*
 * A Robolectric test that opens the guide page by route under the signed-in rule. It checks the
 * pager's two tab titles and waits for the first tab's list to hold one item.
 */
package com.valvozo.module.main.me

import androidx.recyclerview.widget.RecyclerView
import com.valvozo.databinding.ValvozoFragmentGuideBinding
import com.valvozo.R
import com.valvozo.module.main.video.guide.VideoImageListFragment
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The beginner guide by its route, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeBuiltPagesTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    @Test
    fun beginnerGuideOpensOnItsVideoTab() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/guide").page()!!
        // bind attaches the generated binding to the page's existing view, so guideViewPager is
        // the pager on screen and no new layout is inflated.
        val pager = ValvozoFragmentGuideBinding.bind(page.requireView()).guideViewPager
        // The titles of pages 0 and 1, in that order.
        assertEquals(listOf("视频教程", "图文教程"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        // The child fragment and its list are looked up anew on every poll, since neither may
        // exist yet; the wait ends at exactly one item.
        ModulePages.idleUntil("the video tab's list") {
            page.childFragmentManager.fragments.filterIsInstance<VideoImageListFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 1
        }
    }
}
