package com.fenvevan.yangpijuan

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.valvozo.business.mock.EventData
import com.valvozo.business.mock.Mock
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Common
import com.zx.common.utils.cache.handler.Style
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockInitTaskTest {
    @After
    fun stop() = BackendServer.stop()

    /**
     * Waits for the handler's background work, however long the machine takes: each step ends on its own
     * (an upload that fails gives up after its retries), so no deadline is needed.
     */
    private fun waitFor(check: () -> Boolean) {
        while (!check()) Thread.sleep(20)
    }

    @Test
    fun queuedEventsAreUploadedAsOneBatch() {
        System.setProperty(BASE_URL_SETTING, BackendServer.start())
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // What CommonInitTask sets up: events are stored as Gson lines.
        val gson = Gson()
        Common.builder(app).setObjectParser { gson.toJson(it) }.setParser { s, t -> gson.fromJson(s, t) }.prepare()
        MockInitTask().execute()
        shadowOf(Looper.getMainLooper()).idle()

        EventData("open").report()
        EventData("click", tag = "goods").report()
        val handler = Mock.getHandler()
        val idle = { handler.findSpace(Style.READABLE).isIdle && handler.findSpace(Style.WRITEABLE).isIdle }
        // The first refresh commits the empty readable space and swaps; the second uploads the batch,
        // and its space is idle again only once the upload has been answered.
        waitFor(idle)
        handler.refreshReadable()
        waitFor(idle)
        handler.refreshReadable()
        waitFor(idle)

        val batch = BackendServer.state.buriedPoints.single().asJsonObject["data"].asJsonArray
        assertEquals(listOf("open", "click"), batch.map { it.asJsonObject["event"].asString })
        assertEquals("goods", batch[1].asJsonObject["tag"].asString)
    }
}
