package com.fenvevan.yangpijuan.android.module.test

import androidx.recyclerview.widget.RecyclerView
import com.valvozo.business.R
import com.valvozo.life.texts
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug menu's Epoxy list sample by its route on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// tall enough to show every section of the sample
@Config(application = android.app.Application::class, qualifiers = "w400dp-h2000dp")
class TestEpoxyRecyclerViewFragmentTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun sampleListShowsTheIncentiveActivitySections() {
        val page = ModulePages.open("/ypj/test/list").page()!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // the list comes with the refresh the page starts on resume
        ModulePages.idleUntil("the sample list") { "立即邀请好友" in texts(list) }
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("奖励已放入你的账号，可提现哦！", "距离活动开始还有", "拉新档位", "第三档")))
    }
}
