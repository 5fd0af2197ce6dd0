/*
 * Opens life pages and other routed pages on a 360×640 dp screen and checks what a person would
 * actually see. A view counts only if it is shown, has a size and lies inside the window. Taps are
 * delivered as real touch events at a view's centre. Pages open either through `openPage`, which
 * starts the app against `BackendServer`, or through `ModulePages` with `start` and `stop` around
 * the test. `settle` keeps the main looper running until the loaded data is there.
 */
package com.valvozo.life.module

import android.app.Application
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvozo.business.epoxy.BusinessSingleImage
import com.valvozo.life.logIn
import com.valvozo.life.module.mthb.MeiTuanRedPacketBusinessFragment
import com.valvozo.life.openPage
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The life pages as a person sees them: cards that can be tapped, pagers with height, rows with their names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class LifePagesSeenTest {

    /**
     * Returns the view and all its descendants, depth first, with each parent before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** [view] is laid out with a size and lies inside the window. */
    private fun onScreen(view: View): Boolean {
        val r = Rect()
        // `getGlobalVisibleRect` is false for a view clipped entirely out of the window, and the
        // height check also rejects a view clipped to zero rows.
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(r) && r.height() > 0
    }

    /**
     * Sends a down and, 50 ms later, an up at the centre of [view] through [root], so the tap goes
     * through hit-testing and any intercepting parent, unlike `performClick`.
     */
    private fun tap(root: View, view: View) {
        // Window coordinates are what the decor view's dispatch expects, and both callers pass the
        // decor view as [root].
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun tappingAMeituanRedPacketCardOpensItsPurchasePage() {
        val activity = openPage("/life/mthb") { logIn() }
        // Picks the first card whose picture is on screen; `settle` retries while the data and
        // images are still loading.
        val card = settle { all(activity.window.decorView).filterIsInstance<BusinessSingleImage>().firstOrNull { onScreen(it.getChildAt(0)) } }
        // The 50 px floor fails a picture that was laid out with almost no height, which
        // `onScreen` alone would accept.
        assertTrue("the card picture is ${card.getChildAt(0).height} px high", card.getChildAt(0).height > 50)
        tap(activity.window.decorView, card)
        val app = RuntimeEnvironment.getApplication()
        // Either outcome passes: the purchase fragment added to this activity, or a new activity
        // started with the `/life/mthb/business` url.
        settle {
            activity.supportFragmentManager.fragments.any { it is MeiTuanRedPacketBusinessFragment } ||
                shadowOf(app).nextStartedActivity?.takeIf { it.getStringExtra("url") == "/life/mthb/business" } != null
        }
    }

    @Test
    fun theOperationsTabsPagerHasHeightAndShowsArticleCards() {
        // This route is opened without signing in, so the test starts `ModulePages` itself and
        // stops the server in `finally`, even when an assert fails.
        ModulePages.start()
        try {
            val activity = ModulePages.open("/valvozo/module/fragment/main/friend")
            val root = activity.window.decorView
            val pager = settle { all(root).filterIsInstance<ViewPager>().firstOrNull { onScreen(it) } }
            // The pager must fill more than half the window, not just a strip.
            assertTrue("the pager is ${pager.height} px high", pager.height > root.height / 2)
            // A card is found as the parent of its share button, and only once that button is on
            // screen.
            val card = settle {
                all(pager).firstOrNull { it.id == com.valvozo.R.id.btnShare && onScreen(it) }?.parent as? ViewGroup
            }
            // `first` throws if the card has no title view, which fails the test.
            val title = all(card).filterIsInstance<TextView>().first { it.id == com.valvozo.R.id.tvTitle }
            assertTrue(onScreen(title) && title.text.isNotEmpty())
        } finally {
            ModulePages.stop()
        }
    }

    @Test
    fun cheapGoodsShowTheirRows() {
        ModulePages.start()
        try {
            // The platform argument picks which goods the page loads.
            val activity = ModulePages.open("/valvozo/module/fragment/main/home/content/favourite/icon/cheap", "platform" to "tb")
            val pager = activity.page()!!.requireView().findViewById<ViewPager>(com.valvozo.R.id.view_pager)
            // Takes the first list in the pager that has rows; lists on other tabs may still be
            // empty.
            val list = settle { all(pager).filterIsInstance<RecyclerView>().firstOrNull { it.childCount > 0 } }
            assertTrue(onScreen(list) && onScreen(list.getChildAt(0)))
            assertTrue(all(list.getChildAt(0)).filterIsInstance<TextView>().any { onScreen(it) && it.text.isNotEmpty() })
        } finally {
            ModulePages.stop()
        }
    }

    @Test
    fun lifeRowsShowThePlatformsShownName() {
        val activity = openPage("/life/index")
        // The safe call keeps `settle` retrying while the right list is not yet inflated or has no
        // rows.
        val right = settle { activity.findViewById<RecyclerView>(com.valvozo.life.R.id.rightRecyclerView)?.takeIf { it.childCount > 0 } }
        val titles = (0 until right.childCount).mapNotNull { right.getChildAt(it).findViewById<TextView>(com.valvozo.life.R.id.tvTitle)?.text?.toString() }
        // The titles must be the entry names from the backend, in the backend's order.
        assertEquals(listOf("美团外卖", "饿了么"), titles)
    }
}
