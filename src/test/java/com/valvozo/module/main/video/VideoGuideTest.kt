/*
 * Opens the video thumb list route and waits until its RecyclerView shows one item, the single
 * guide video the BackendServer serves; the ModulePages rule starts and stops the pages around the
 * test.
 */
package com.valvozo.module.main.video

import com.valvozo.module.ModulePages
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The beginner video guide's list, by its route on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoGuideTest {
    @get:Rule
    val pages = ModulePages.rule()

    @Test
    fun guideListsTheServersVideos() {
        val recycler = ModulePages.list("/valvozo/module/main/video/thumbList")
        ModulePages.idleUntil("the videos") { recycler.adapter?.itemCount == 1 }
    }
}
