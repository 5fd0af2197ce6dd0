/*
 * Opens the video thumbnail list in a container activity, taps the first tutorial's image, and
 * checks the single video page that opens. That page must set its player to the tutorial's address
 * on the BackendServer and show its title. ModulePages is started before and stopped after the
 * test. The video page may be nested inside another fragment, so a recursive walk collects every
 * fragment of the activity and of its children. The tap is sent as raw touch events, so it goes
 * through the view's own touch handling.
 */
package com.valvozo.module.main.video.single

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video tutorial list and the single video page it opens, in the container activity, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPageTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    /**
     * Depth first: each fragment is listed before the fragments of its child manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun View.tap() {
        val now = SystemClock.uptimeMillis()
        // Down and up land at the same point near the view's top-left corner, 50 ms apart, and the
        // view reads them as a tap.
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2f, 2f, 0))
    }

    @Test
    fun aTutorialOfTheListOpensTheSingleVideoPageWithItsAddressAndName() {
        val host = ModulePages.open("/valvozo/module/main/video/thumbList")
        val recycler = host.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        ModulePages.idleUntil("the tutorial") { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).tap()
        ModulePages.idleUntil("the video page") { host.supportFragmentManager.all().any { it is VideoFragment && it.view != null } }
        // single fails if the tap opened more than one video page.
        val video = host.supportFragmentManager.all().filterIsInstance<VideoFragment>().single()
        val player = video.requireView().findViewById<JzvdStd>(R.id.player)
        assertEquals("${BackendServer.state.baseUrl}/static/video/guide1.mp4", player.jzDataSource.currentUrl.toString())
        assertEquals("新手教程", player.titleTextView.text.toString())
    }
}
