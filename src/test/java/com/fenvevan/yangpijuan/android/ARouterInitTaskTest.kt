/*
 * Runs the router start-up task on a plain Application and checks that the app's route tables are
 * registered. Both provider interfaces must resolve to the app's implementations, and building a
 * path must pass it through the app's replacement service.
 */
package com.fenvevan.yangpijuan.android

import android.app.Application
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.PathReplaceServiceImpl
import com.valvozo.service.GsonSerializationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARouterInitTaskTest {

    @Test
    fun startTaskRegistersTheAppTablesSoProvidersAreFound() {
        // The task is executed directly on a plain Application, so this task alone, and no App
        // start-up, fills the router.
        ARouterInitTask(RuntimeEnvironment.getApplication()).execute()

        val router = ARouter.getInstance()
        assertTrue(router.navigation(PathReplaceService::class.java) is PathReplaceServiceImpl)
        assertTrue(router.navigation(SerializationService::class.java) is GsonSerializationService)
        // every built path passes through the app's PathReplaceService
        assertEquals("/valvozo/module/fragment/main/friend", router.build("/operation/home").path)
    }
}
