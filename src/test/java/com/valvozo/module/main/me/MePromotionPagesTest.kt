/*
 * Opens the promotion material, ranking contest, TMall selection and debug routes with the seeded
 * user signed in, and checks what each page shows once its data arrives. The material tests walk
 * the recycler by scrolling it inside the waiting condition, so rows that scroll off screen still
 * count. The contest test turns the four countdown fields into seconds and checks them against a
 * fixed window. The two debug-page tests set the manual-server flag through ValvoZo before opening
 * the route, and the page either runs its cases or closes depending on that flag.
 */
package com.valvozo.module.main.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.business.Business
import com.valvozo.databinding.ValvozoFragmentMatchBinding
import com.valvozo.databinding.ValvozoFragmentTestBinding
import com.valvozo.epoxy.view.material.PromoteMaterialActionView
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.ModulePages.texts
import com.valvozo.module.main.me.match.MatchFragment
import com.valvozo.module.main.me.test.TestFragment
import com.valvozo.module.main.me.tmall.TMallSelectionFragment
import com.zx.common.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Promotion material, the ranking contest, TMall selection and the debug page, each by its route, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MePromotionPagesTest {
    /**
     * The same signed-in rule as the other me tests, applied to the property's getter.
     */
    @get:Rule
    val pages = MeScreens.signedIn()

    @Test
    fun promotionMaterialShowsTheCloudDiskCodeAndTheMaterials() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/material").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The page is read only after its adapter holds exactly 3 items.
        ModulePages.idleUntil("the material") { (recycler.adapter?.itemCount ?: 0) == 3 }
        // texts collects the strings in the page's view tree, and the cloud disk code line must be
        // among them.
        assertTrue(texts(page.view).contains("网盘提取码：8k2m"))
        // the rows, scrolled through
        val seen = HashSet<String>()
        // Each check adds the visible texts to seen and then scrolls 400 px, so rows that are
        // recycled off screen are still remembered until all four titles have been met.
        ModulePages.idleUntil("the material rows") {
            seen += texts(recycler)
            recycler.scrollBy(0, 400)
            seen.containsAll(listOf("官方地推攻略", "物料云盘", "推广码", "常见推广利器单品"))
        }
    }

    @Test
    fun theCodeListNamesEachCodeBesideItsDownloadButton() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/material").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Flattens the tree depth first, with v itself first, so tiles nested inside rows are
        // found.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var tile: View? = null
        ModulePages.idleUntil("the code tile") {
            tile = all(recycler).firstOrNull { it is PromoteMaterialActionView && "推广码" in texts(it) }
            // Scrolling happens only while no tile has been found, so the found tile stays on
            // screen for the click.
            if (tile == null) recycler.scrollBy(0, 400)
            tile != null
        }
        tile!!.performClick()
        // The code list counts as loaded once the latest dialog's recycler has exactly one child
        // row.
        ModulePages.idleUntil("the code list") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler)?.childCount == 1 }
        val row = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("推广码", row.findViewById<TextView>(R.id.tv).text.toString())
        assertEquals("点击下载", row.findViewById<TextView>(R.id.btn).text.toString())
    }

    @Test
    fun contestNotStartedCountsDownToItsStart() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/ranking/match").page()!!
        // The route must resolve to the contest page itself, not a page put in front of it.
        assertTrue(page is MatchFragment)
        val binding = ValvozoFragmentMatchBinding.bind(page.requireView())
        // The countdown is read only after the contest layout becomes visible.
        ModulePages.idleUntil("the contest") { binding.layout.visibility == View.VISIBLE }
        assertEquals("距离活动开始还有", binding.countdownDesc.text.toString())
        // 1209600000 ms are 14 days, counted down by the second
        val left = listOf(binding.countdownDay, binding.countdownHour, binding.countdownMinute, binding.countdownSecond)
            .map { it.text.toString().toLong() }.let { (d, h, m, s) -> d * 86400 + h * 3600 + m * 60 + s }
        // The fields sum as d*86400 + h*3600 + m*60 + s. For example, 13 days 23:59:30 gives
        // 1209570, which lies in the one-minute window from 1209540 to 1209600.
        assertTrue(left in 1209600L - 60..1209600L)
        assertEquals("10000", binding.noticeTotal.text.toString())
        // The winner block stays hidden while the contest has not started.
        assertEquals(View.GONE, binding.winnerLayout.visibility)
    }

    @Test
    fun tmallSelectionWaitsForTaobaoAuthorisation() {
        // no Taobao authorisation: the gate keeps the page from opening
        val activity = ModulePages.open("/valvozo/module/main/me/activity/tmall/selection/new")
        // page() may be null here, and null is never a TMallSelectionFragment, so the check also
        // passes when no page is shown.
        assertFalse(activity.page() is TMallSelectionFragment)
    }

    @Test
    fun debugPageRunsItsTestCasesInManualServerMode() {
        // The flag is saved before the route opens because the page's outcome depends on it.
        ValvoZo.saveManualServer(true)
        val page = ModulePages.open("/valvozo/module/main/me/activity/test").page()!!
        assertTrue(page is TestFragment)
        val binding = ValvozoFragmentTestBinding.bind(page.requireView())
        // After this click, the log is awaited until it ends with the completion text.
        binding.valvozoTestClearLog.performClick()
        ModulePages.idleUntil("the test cases") { binding.valvozoTestLog.text.toString().endsWith("测试完成") }
    }

    @Test
    fun debugPageClosesOutsideManualServerMode() {
        ValvoZo.saveManualServer(false)
        // Another page is opened first so the debug page is reached from a fragment through
        // Business.go.
        val activity = ModulePages.open("/valvozo/module/main/video/thumbList")
        val from = activity.page()!!
        var opened = false
        // Registering with true also catches nested fragments. Once a TestFragment has resumed,
        // opened stays true.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                opened = opened || f is TestFragment
            }
        }, true)
        Business.go(from as BaseFragment, "/valvozo/module/main/me/activity/test")
        ModulePages.idleUntil("the debug page to open and close") {
            // Both parts must hold: the debug page resumed at some point and is now gone. A page
            // that never opened does not count as closed.
            opened && activity.supportFragmentManager.fragments.none { it is TestFragment }
        }
        // After the close, the page that started the navigation is shown again.
        assertEquals(from, activity.page())
    }
}
