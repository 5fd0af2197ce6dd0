package com.fenvevan.yangpijuan.android

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.fenvevan.yangpijuan.android.service.loading.YpjLoadingService
import com.valvozo.business.provider.LoadingProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The host creates the manifest's App, whose onCreate runs the start-up tasks through the dispatcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of the start (StartAppTest): App's start-up state stays out of the other tests
class AppTest {

    @Test
    fun onCreateRunsTheStartTasks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // ARouterInitTask: the shell's route groups and providers are registered
        val page = ARouter.getInstance().build("/ui/module/main").also { LogisticsCenter.completion(it) }
        assertEquals(MainActivity::class.java, page.destination)
        assertTrue(ARouter.getInstance().navigation(LoadingProvider::class.java) is YpjLoadingService)
    }
}
