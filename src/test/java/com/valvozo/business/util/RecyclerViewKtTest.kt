/*
 * Checks two RecyclerView helpers. attachPreload asks for the next page when scrolling nears the
 * end of the loaded rows. attachScroller adds a back-to-top button that shows after a long scroll
 * and returns the list to position 0. rows builds plain 100 by 100 px rows whose count is read
 * through a lambda, so a test can grow the list. LongListPage and LongListActivity host
 * attachScroller on a fragment inside an activity.
 */
package com.valvozo.business.util

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.module.ModulePages
import com.zx.common.base.BaseActivity
import com.zx.common.base.BaseFragment
import com.zx.common.base.CONTAINER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * count is called on every getItemCount. Changing the variable it reads and then notifying the
 * adapter is how a test adds a page of rows.
 */
private fun rows(context: Context, count: () -> Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun getItemCount() = count()
}

/** A page whose long list has the back-to-top button, as the goods lists attach it. */
class LongListPage : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = rows(context) { 60 } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).attachScroller(this)
    }
}

class LongListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        // The fragment is only added on first creation. After a recreation, the fragment manager
        // restores it.
        if (savedInstanceState == null) loadRootFragment(CONTAINER, LongListPage())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerViewKtTest {

    @Test
    fun nextPageIsAskedForOnceNearTheEndOfEachLoadedList() {
        val context = RuntimeEnvironment.getApplication()
        var count = 30
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rows(context) { count }
        // The list is never attached to a window, so it is measured and laid out by hand at 100 by
        // 1000. This lays out 10 of the 30 rows and gives scrolling something to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        var pages = 0
        list.attachPreload(distance = 20) { pages++ }

        // Two small scrolls must raise exactly one page request, even though each scroll is an
        // event near enough to the end.
        list.scrollBy(0, 10)
        list.scrollBy(0, 10)
        assertEquals(1, pages)
        // Growing to 60 rows and laying out again counts as a newly loaded list. A 3000 px scroll
        // reaches near its end and asks for the second page.
        count = 60
        list.adapter!!.notifyDataSetChanged()
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        list.scrollBy(0, 3000)
        assertEquals(2, pages)
    }

    /**
     * Walks a view and every descendant, depth first, so the button is found wherever
     * attachScroller put it in the window.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun backToTopButtonShowsOnceTheListIsScrolledFarAndTakesItBackToTheTop() {
        val activity = Robolectric.buildActivity(LongListActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(CONTAINER)!!.requireView() as RecyclerView
        // The button is searched for again on each call, because it may not exist yet.
        // singleOrNull gives null unless exactly one image view is present.
        val button = { activity.window.decorView.all().filterIsInstance<AppCompatImageView>().singleOrNull() }
        ModulePages.idleUntil("the list and its hidden button") { list.childCount > 0 && button() != null }
        assertNotEquals(View.VISIBLE, button()!!.visibility)
        // 4500 px is 45 rows of 100 px into the 60-row list.
        list.scrollBy(0, 4500)
        ModulePages.idleUntil("the back-to-top button") { button()!!.visibility == View.VISIBLE }
        button()!!.performClick()
        // Waits until the first visible row is position 0, which means the click scrolled all the
        // way back.
        ModulePages.idleUntil("the top of the list") { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
    }
}
