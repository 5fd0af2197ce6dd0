package com.valvozo.module.main.life.promote

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoteFragmentTest {

    @Test
    fun promotePageShowsTheTitleTheCopyTextTheHeaderAndThePostersOfItsPlatform() {
        val activity = openRoute("/valvozo/module/main/life/fragment/promote", "platform" to "mt", "title" to "美团推广") { logIn() }
        val copy = settle { activity.findViewById<TextView>(R.id.valvozo_life_promote_copy)?.takeIf { it.text.toString() == "一起省钱吧" } }
        val titleBar = activity.findViewById<View>(R.id.valvozo_life_promote_title_bar)
        assertEquals("美团推广", titleBar.findViewById<TextView>(R.id.valvozo_activity_title).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.valvozo_life_promote_header).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.valvozo_life_promote_desc).visibility)
        val posters = settle { activity.findViewById<RecyclerView>(R.id.valvozo_life_promote_list)?.takeIf { it.adapter!!.itemCount == 1 } }
        assertEquals(1, posters.childCount)
        assertEquals(View.VISIBLE, copy.visibility)
    }
}
