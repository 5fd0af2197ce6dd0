package com.valvozo.module.main.video

import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The beginner video guide's list, by its route on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoGuideTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun guideListsTheServersVideos() {
        val page = ModulePages.open("/valvozo/module/main/video/thumbList").page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        ModulePages.idleUntil("the videos") { recycler.adapter?.itemCount == 1 }
    }
}
