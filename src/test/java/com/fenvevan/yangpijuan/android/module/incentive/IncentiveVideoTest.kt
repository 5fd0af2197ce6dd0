package com.fenvevan.yangpijuan.android.module.incentive

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvevan.yangpijuan.android.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reward-video page of its three kinds; the ad SDK's stand-in has no ad, which the page's view model tells. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncentiveVideoTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun signInMakeUpAndAccelerationPagesAskForTheirVideo() {
        val titles = listOf("sign", "t_jlsp_supsign", "accelerate").map { type ->
            val page = ModulePages.open("/ui/valvozo/incentive/video", "type" to type, "event" to "event_incetive_video_task_done").page()!!
            val told = ViewModelProvider(page)[IncentiveViewModel::class.java].toastLiveData
            idleUntil("the no-ad answer") { told.value?.msg == "激励视频加载失败.." }
            page.requireView().findViewById<TextView>(R.id.valvozo_activity_title).text.toString()
        }
        assertEquals(listOf("签到奖励", "看视频补签", "审核加速"), titles)
    }
}
