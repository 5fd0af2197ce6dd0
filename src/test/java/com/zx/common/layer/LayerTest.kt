/*
 * Checks the layer API that floats a view over a fragment's page. The view is placed under the
 * activity's foreground layer, hidden while the host is paused, shown again on resume and detached
 * when its handle is destroyed. A second case checks what happens when a view creator returns a
 * view of a type other than the declared one. The layer still attaches, but withView then skips
 * its block.
 */
package com.zx.common.layer

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zx.common.base.CONTAINER
import com.zx.common.base.ContentView
import com.zx.common.base.HostActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayerTest {
    /**
     * idleFor also moves the looper clock ahead 100 ms, so work posted with a delay of up to that
     * long runs too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aLayerFloatsOverThePageHiddenWhilePausedAndGoneWhenDestroyed() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val page = host.get().supportFragmentManager.findFragmentById(CONTAINER)!!
        val view = View(host.get())
        val handle = forFragment<View>(page).ofView(view).show(page)
        handle.show()
        idle()
        val foreground = ContentView.getOrCreate(host.get()).layerForeground
        // Walks the whole ancestor chain, so the check holds whether the view sits directly in the
        // foreground layer or inside a wrapper.
        assertTrue(generateSequence(view.parent) { it.parent }.any { it === foreground })
        assertEquals(View.VISIBLE, view.visibility)
        host.pause()
        idle()
        assertEquals(View.GONE, view.visibility)
        host.resume()
        idle()
        assertEquals(View.VISIBLE, view.visibility)
        handle.destroy()
        idle()
        assertNull(view.parent)
    }

    @Test
    fun aCreatedViewOfAnotherTypeIsNotHandedToWithView() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val page = host.get().supportFragmentManager.findFragmentById(CONTAINER)!!
        var attached = false
        var textViewSeen = false
        // The declared type is TextView but the creator returns a plain View. onAttached still
        // runs, and withView's block is skipped because the view is not a TextView.
        forFragment<TextView>(page).setViewCreator { View(it.context) }
            .setOnAttached { holder ->
                holder.withView { textViewSeen = true }
                attached = true
            }
            .show(page).show()
        idle()
        assertTrue(attached)
        assertFalse(textViewSeen)
    }
}
