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

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun onCreateRunsTheStartTasks() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // ARouterInitTask: the shell's route tables and providers are registered
        val main = ARouter.getInstance().build("/ui/module/main").also { LogisticsCenter.completion(it) }
        assertEquals(MainActivity::class.java, main.destination)
        assertTrue(ARouter.getInstance().navigation(LoadingProvider::class.java) is YpjLoadingService)
        // CrashInitTask: crashes go through the app's handler
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.contains("UncaugExptManager"))
    }
}
