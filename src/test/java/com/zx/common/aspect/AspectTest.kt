/*
 * Checks two ActivityStackManager and getString paths where an exception is swallowed. A bare
 * ContextWrapper yields a null activity context. getString(0) returns null and hands the resource
 * lookup failure to Mock.throwableCallback.
 */
package com.zx.common.aspect

import android.app.Application
import android.content.ContextWrapper
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.getString
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AspectTest {
    @Test
    fun ignoreExceptionSwallowsAndPushErrorReports() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // The wrapper has no base context, so looking up its activity must give null rather than
        // throw.
        assertNull(ActivityStackManager.getActivityContext(ContextWrapper(null)))

        val reported = mutableListOf<Throwable>()
        Mock.throwableCallback = { _, e -> reported += e }
        val text: String? = getString(0)
        assertNull(text)
        // Exactly one error must be reported: the failed lookup of resource id 0.
        assertTrue(reported.single().message!!.contains("resource ID #0x0"))
    }
}
