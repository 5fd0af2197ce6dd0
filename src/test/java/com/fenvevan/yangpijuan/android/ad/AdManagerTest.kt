/*
 * Drives the ad command bus. Each web command posted as type@task must start exactly one ad
 * screen, and a finished rewarded ad must add a gold record on the backend server. started()
 * drains the queue of launched activities, so each call sees only the starts since the previous
 * call.
 */
package com.fenvevan.yangpijuan.android.ad

import com.fenvevan.yangpijuan.android.StartAppTest.Companion.idleUntil
import com.fenvevan.yangpijuan.android.ad.vlion.VLionNewsAdActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The ad command bus as App's start joins it (ValvozoInitTask registers it): web pages post "type@scene" commands,
 * finished ads post their reward. Runs with App, in the sandbox of the start, so App's state stays out of other tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdManagerTest {
    @Before
    fun start() {
        System.setProperty(BASE_URL_SETTING, BackendServer.start())
        // Clears the stack manager's private initialized flag by reflection, so init binds to this
        // test's application rather than one an earlier test in the same JVM left behind.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        MeScreens.logIn()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun started(): Set<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { it.component?.className }.toSet()

    @Test
    fun webCommandsOpenTheirAdScreensAndAFinishedAdIsRewarded() {
        Robolectric.buildActivity(VLionNewsAdActivity::class.java).setup()
        // Drains any start caused by setting up the first screen, so the loop sees only starts its
        // own commands cause.
        started()
        val commands = LiveEventBus.get("valvozo_invoke_js_third_ad", String::class.java)
        // Posts one command at a time and waits for its start before the next, so opened follows
        // the command order. single() fails if a command started more than one screen.
        val opened = listOf("t_game", "t_shortvideo_dk", "t_news_vlion").map { type ->
            commands.post("$type@task")
            var screens = emptySet<String>()
            idleUntil(type) { screens = started(); screens.isNotEmpty() }
            screens.single()
        }
        assertEquals(listOf(CmGameAdActivity::class.java.name, DkShortVideoAdActivity::class.java.name, VLionNewsAdActivity::class.java.name), opened)

        // The count is taken before posting, so the wait passes only on a record that the reward
        // itself adds.
        val rewards = BackendServer.state.goldRecords.size
        LiveEventBus.get("event_incetive_video_task_done", String::class.java).post("t_jlsp@task")
        idleUntil("the reward") { BackendServer.state.goldRecords.size > rewards }
    }
}
