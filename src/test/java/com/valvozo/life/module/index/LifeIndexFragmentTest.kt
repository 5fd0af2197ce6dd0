/*
 * Opens the life home signed out and checks both of its panes: the left list of types and the
 * right list of the picked type's entries. It also checks the signed-out header title, and that
 * clicking the second type reloads the right pane.
 */
package com.valvozo.life.module.index

import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.ValvoZo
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
class LifeIndexFragmentTest {

    @Test
    fun lifeHomeShowsTheLoggedOutHeaderTheTypesAndTheFirstTypesEntries() {
        val activity = openPage("/life/index") { ValvoZo.logout() }
        // Waits for exactly two type texts, since the list can be empty or only part-filled while
        // it loads.
        val left = settle { activity.findViewById<RecyclerView>(R.id.leftRecyclerView)?.takeIf { view -> texts(view).size == 2 } }
        assertEquals(listOf("吃喝", "出行"), texts(left))
        val right = settle { activity.findViewById<RecyclerView>(R.id.rightRecyclerView)?.takeIf { view -> texts(view).isNotEmpty() } }
        assertTrue(texts(right).toString(), texts(right).containsAll(listOf("美团外卖", "饿了么")))
        // The header's title view shows the signed-out text when `logout` ran before the page
        // opened.
        assertEquals("未登录", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // the picked type's text is the strong one, darker than the others'
        val (picked, other) = (0..1).map { left.getChildAt(it).findViewById<TextView>(R.id.tv).currentTextColor }
        assertTrue(Color.luminance(picked) < Color.luminance(other))

        // choosing the second type loads its entries
        left.getChildAt(1).performClick()
        // `texts(right)` is read on every pass, because the same list view is refilled with the
        // second type's entries.
        settle { texts(right).takeIf { it.contains("嘀嗒出行") } }
    }
}
