package com.valvozo.module.main.operation

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.ModulePages.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The operations tab, the business school and the daily-selection search history, each by its route on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OperationTabTest {
    @get:Rule
    val pages = ModulePages.rule()

    @Test
    fun operationsTabHasItsThreeSubTabs() {
        val page = ModulePages.open("/valvozo/module/fragment/main/friend").page()!!
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(listOf("每日精选", "宣传素材", "商学院"), texts(page.requireView().findViewById(R.id.tab)))
        assertEquals(3, pager.adapter!!.itemCount)
        // the first sub-tab is the daily selection's article tabs
        ModulePages.idleUntil("the first sub-tab") { page.childFragmentManager.fragments.any { it is OperationChildFragment && it.view != null } }
    }

    @Test
    fun businessSchoolShowsTheCourseTypesAndCourses() {
        val page = ModulePages.open("/operation/bizz").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // a spacer, the two course types and a spacer; a spacer, the "热门课程" header and the courses
        ModulePages.idleUntil("the types and courses") { (recycler.adapter?.itemCount ?: 0) > 6 }
        assertTrue(texts(recycler).contains("热门课程"))
    }

    @Test
    fun featureSearchKeepsTheKeywordAndOpensTheResults() {
        val activity = ModulePages.open("/operation/searchFeatureHistory")
        val page = activity.page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        ModulePages.idleUntil("the hot words") { texts(recycler).contains("耳机") }
        page.requireView().findViewById<EditText>(R.id.etSearch).setText("耳机")
        page.requireView().findViewById<View>(R.id.btnSearch).performClick()
        ModulePages.idleUntil("the results page") { activity.page() is FeatureSearchListFragment }
        // the keyword leads the kept history
        val history = ViewModelProvider(activity)[FeatureSearchHistoryViewModel::class.java]
        ModulePages.idleUntil("the history") { history.keywordsLiveData.value?.firstOrNull() == "耳机" }
    }
}
