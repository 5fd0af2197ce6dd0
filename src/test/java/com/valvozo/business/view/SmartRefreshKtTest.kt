/*
 * Checks that bindRefreshToLifecycle finishes a refresh that is still running when the owning
 * activity is destroyed. autoRefresh returns true when it starts a refresh. The second call
 * returning false shows the first refresh is still running. True after destroy shows the lifecycle
 * binding ended the first one.
 */
package com.valvozo.business.view

import android.app.Application
import androidx.activity.ComponentActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartRefreshKtTest {

    @Test
    fun refreshStillRunningIsFinishedWhenTheOwnerIsDestroyed() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val refresh = SmartRefreshLayout(screen.get())
        refresh.bindRefreshToLifecycle(screen.get())
        refresh.setOnRefreshListener { }
        assertEquals(true, refresh.autoRefresh())
        assertEquals(false, refresh.autoRefresh())
        screen.pause().stop().destroy()
        assertEquals(true, refresh.autoRefresh())
    }
}
