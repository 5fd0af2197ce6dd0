/*
 * Opens the search history route and waits until all three hot words are among the window's texts.
 * It then checks that the search box hints the first of them.
 */
package com.valvozo.shopping.module.search

import android.app.Application
import android.widget.EditText
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.R
import com.valvozo.shopping.openShopping
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryFragmentTest {

    @Test
    fun theSearchHistoryPageListsTheHotWordsAndHintsTheFirst() {
        val activity = openShopping("/shopping/searchHistory")
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("T恤", "耳机", "洗衣液")) } }
        // The hint is read only after settle has seen the words, so the page has its data by then.
        assertEquals("T恤", activity.findViewById<EditText>(R.id.etSearch).hint.toString())
    }
}
