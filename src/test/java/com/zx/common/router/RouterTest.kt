/*
 * Checks Router over ARouter, with routes registered by hand. A fragment path replaces the
 * activity's page, an action path yields its value through the result, and a provider path yields
 * its service. Unknown or empty paths give EmptyFragment or a failed result. TestRoot maps group
 * test to TestGroup, which loads the three route entries, and JvmRouteRegistry.register feeds the
 * root in after ARouter.init. RouterResult.settle pumps the main looper until a navigation
 * completes.
 */
package com.zx.common.router

import android.app.Application
import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.core.JvmRouteRegistry
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.base.BaseActionFragment
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import com.zx.common.base.PageB
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An action fragment whose value is the string passed to deliver, which awaitResult reads back as
 * picked.
 */
class PickAction : BaseActionFragment<String>() {
    override val fragmentTag = "pick"
    override suspend fun fetchValue(): String? = deliver("picked")
}

class TestService : RouterService {
    override fun init(context: Context) {}
}

class TestGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each route is keyed by its full path and belongs to group test, the key TestRoot maps.
        atlas["/test/page"] = RouteMeta.build(RouteType.FRAGMENT, PageB::class.java, "/test/page", "test", null, -1, Int.MIN_VALUE)
        atlas["/test/pick"] = RouteMeta.build(RouteType.FRAGMENT, PickAction::class.java, "/test/pick", "test", null, -1, Int.MIN_VALUE)
        atlas["/test/service"] = RouteMeta.build(RouteType.PROVIDER, TestService::class.java, "/test/service", "test", null, -1, Int.MIN_VALUE)
    }
}

class TestRoot : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["test"] = TestGroup::class.java
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {
    private val callback = object : RouterCallback() {}

    /**
     * Polls at most 200 times, idling the main looper and sleeping 5 ms between checks, about one
     * second of sleep in all. It returns the result even if it never completed, so the assertions
     * fail instead of hanging.
     */
    private fun RouterResult.settle(): RouterResult {
        repeat(200) {
            if (completed) return this
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return this
    }

    @Test
    fun pathsResolveThroughARouterToFragmentsActionsServicesOrTheEmptyFragment() {
        val app = RuntimeEnvironment.getApplication()
        // ActivityStackManager and ARouter are both initialised before routes are registered and
        // before the activity is built.
        ActivityStackManager.init(app)
        ARouter.init(app)
        JvmRouteRegistry.register(TestRoot())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val page = Router.go(activity, "/test/page", callback) {}.settle()
        assertTrue(page.success)
        assertTrue(activity.supportFragmentManager.findFragmentById(CONTAINER) is PageB)

        val pick = Router.go(activity, "/test/pick", callback) {}.settle()
        assertEquals("picked", runBlocking { pick.awaitResult<String>() })

        assertTrue(Router.findService<TestService>("/test/service") is TestService)
        // A path with no route and an empty path both build EmptyFragment rather than failing.
        assertTrue(Router.buildFragment("/test/nothing") {} is EmptyFragment)
        assertTrue(Router.buildFragment("") {} is EmptyFragment)
        val none = Router.go(activity, "/test/nothing", callback) {}.settle()
        // Navigating to a path with no route still completes, but with success false.
        assertEquals(false, none.success)
    }
}
