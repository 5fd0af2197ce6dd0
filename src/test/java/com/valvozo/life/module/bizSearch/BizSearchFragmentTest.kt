/*
 * Drives the life search page. A term is typed and the search button clicked; the list must fill
 * from the backend with the match, or show the empty-result texts when nothing matches.
 */
package com.valvozo.life.module.bizSearch

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.life.R
import com.valvozo.life.openPage
import com.valvozo.life.settle
import com.valvozo.life.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BizSearchFragmentTest {

    @Test
    fun searchListsTheMatchingEntriesAndSaysSoWhenNothingMatches() {
        val activity = openPage("/life/biz_search")
        val input = settle { activity.findViewById<EditText>(R.id.etSearch) }
        // The same list view serves both searches, so its texts are read again after each click.
        val list = activity.findViewById<RecyclerView>(R.id.recycler)

        input.setText("嘀嗒")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // Waits for the matching entry to appear, then checks that it is the only row.
        settle { texts(list).takeIf { it.contains("嘀嗒出行") } }
        assertEquals(1, list.adapter!!.itemCount)

        input.setText("火车票")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // The empty state is drawn inside the list's own views, so `texts(list)` finds both of its
        // lines.
        val empty = settle { texts(list).takeIf { it.contains("暂无结果") } }
        assertTrue(empty.toString(), empty.contains("换个关键词再搜一下吧"))
    }
}
