package com.valvozo.module

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.fenvevan.yangpijuan.android.CommonInitTask
import com.valvozo.R
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.module.common.ContainerActivity
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil
import kotlinx.coroutines.channels.Channel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's routes on the backend stand-in, each page opened in the container activity that hosts routed pages. */
object ModulePages {
    fun start() {
        System.setProperty(BASE_URL_SETTING, BackendServer.start())
        val app = RuntimeEnvironment.getApplication() as Application
        // Each test has a new application: the stack manager is set up again for it.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        // the toast loop is static: one an earlier test left waiting on its looper starts again here
        ToastUtil::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(ToastUtil, false)
        // and reads a queue of its own, so a reader an earlier test left waiting takes none of this test's toasts
        val queue = ToastUtil::class.java.getDeclaredField("channel\$delegate").apply { isAccessible = true }.get(null)
        queue.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(queue, Channel<Any>(Channel.UNLIMITED))
        ARouterInitTask(app).execute()
        // the app's start sets up the parser its stores keep the user's details with
        CommonInitTask(app).execute()
    }

    fun stop() = BackendServer.stop()

    fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Opens [route] with [args] in a container activity and returns what the container shows. */
    fun open(route: String, vararg args: Pair<String, Any>): ContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", route)
        args.forEach { (k, v) -> when (v) { is Int -> intent.putExtra(k, v); is Double -> intent.putExtra(k, v); else -> intent.putExtra(k, v.toString()) } }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idleUntil(route) { activity.isFinishing || activity.page()?.view != null }
        return activity
    }

    fun ContainerActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)
}
