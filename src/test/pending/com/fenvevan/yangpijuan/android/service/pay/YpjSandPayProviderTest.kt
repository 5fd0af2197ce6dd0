package com.fenvevan.yangpijuan.android.service.pay

import android.app.Application
import android.os.Looper
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.fenvevan.yangpijuan.android.ad.vlion.VLionNewsAdActivity
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YpjSandPayProviderTest {

    @Test
    fun sandPayStepAnswersCancelled() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        ARouterInitTask(app).execute()
        Robolectric.buildActivity(VLionNewsAdActivity::class.java).setup()
        // the pay page is opened by its route /pay/action/sand in the activity on top
        val result = GlobalScope.async(Dispatchers.Main) { YpjSandPayProvider().pay("order-1", null) }
        repeat(400) {
            if (!result.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        assertTrue(result.getCompleted().isCancelled())
    }
}
