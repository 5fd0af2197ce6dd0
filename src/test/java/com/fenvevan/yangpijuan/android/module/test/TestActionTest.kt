/*
 * Renders one DefaultTestAction as an Epoxy model in an EpoxyRecyclerView, then checks that the
 * card shows the action's name and that one tap runs its Click exactly once.
 */
package com.fenvevan.yangpijuan.android.module.test

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fenvevan.yangpijuan.android.epoxy.CardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestActionTest {

    @Test
    fun menuEntryShowsItsNameAndRunsItsActionWhenTapped() {
        var clicks = 0
        val action = DefaultTestAction("跳转splash", Color.BLUE, object : Click {
            override fun onClick(view: View) {
                clicks++
            }
        })
        val list = EpoxyRecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.setModels(listOf(action.toEpoxyModel()))
        // Runs the posted work so Epoxy has built its adapter items before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 360x640 measure and layout make the RecyclerView create its child views;
        // without them, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 640)

        // The first child is the CardItem for the only model, and that card's first child is its
        // label.
        val card = list.getChildAt(0) as CardItem
        assertEquals("跳转splash", (card.getChildAt(0) as TextView).text.toString())
        card.performClick()
        assertEquals(1, clicks)
    }
}
