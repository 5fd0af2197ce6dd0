/*
 * Opens the debug menu page through ModulePages while signed out and works its RecyclerView
 * entries by their labels. views flattens the view tree; entry finds the TextView whose text
 * matches exactly and returns its parent, which is the row that gets clicked. The test checks
 * which entries show when signed out, that the encryption entry turns dev mode on and gives way to
 * the restore entry, and that another entry replaces the page with TestNestedScrollingFragment.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.common.isDevMode
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug menu by its route on the backend stand-in, signed out. */
@RunWith(RobolectricTestRunner::class)
// tall enough to show every entry
@Config(application = android.app.Application::class, qualifiers = "w400dp-h2000dp")
class TestMenuTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    /**
     * A null view yields an empty list, so an empty slot in the tree adds nothing to the search.
     */
    private fun views(view: View?): List<View> = when (view) {
        null -> emptyList()
        is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun entry(list: RecyclerView, name: String): View? =
        views(list).firstOrNull { it is TextView && it.text.toString() == name }?.let { it.parent as View }

    @Test
    fun menuSwitchesEncryptionOffAndOpensTheNestedScrollSample() {
        val activity = ModulePages.open("/ypj/module/fragment/test")
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Waits for the entries, since the list fills after the page opens.
        ModulePages.idleUntil("the entries") { entry(list, "禁止网络请求加密") != null }
        // signed out: the login entry shows, the personal-info one doesn't
        assertTrue(entry(list, "跳转登录") != null)
        assertTrue(entry(list, "跳转个人信息") == null)
        entry(list, "禁止网络请求加密")!!.performClick()
        ModulePages.idleUntil("the restore entry") { entry(list, "恢复默认网络请求加密状态") != null }
        // isDevMode reads global state that the encryption entry's click has switched on.
        assertTrue(isDevMode())
        // Once the restore entry shows, the original entry must be gone from the list.
        assertFalse(entry(list, "禁止网络请求加密") != null)
        entry(list, "跳转测试NestedScrolling界面")!!.performClick()
        // The nested-scroll sample replaces the menu as the page of the same activity.
        ModulePages.idleUntil("the nested-scroll sample") { activity.page() is TestNestedScrollingFragment }
    }
}
