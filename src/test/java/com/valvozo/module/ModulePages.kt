package com.valvozo.module

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenvevan.yangpijuan.android.ARouterInitTask
import com.fenvevan.yangpijuan.android.CommonInitTask
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.user.User
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.module.common.ContainerActivity
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ToastUtil
import kotlinx.coroutines.channels.Channel
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
        // A toast an earlier test asked for while its loop never ran waits for a loop to send to: it goes out
        // now, before this test's own toasts, and is not counted as one of them.
        ToastUtil::class.java.getDeclaredMethod("initToast").apply { isAccessible = true }.invoke(ToastUtil)
        idleUntil("the toast loop") { ToastUtil::class.java.getDeclaredField("isInit").apply { isAccessible = true }.getBoolean(ToastUtil) }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.reset()
        // The app-wide live values outlive a test, but its looper's posts don't: a value posted as the last test
        // ended stays waiting once its post is dropped, later posts only change it, and none reaches an observer.
        // Such a value is delivered now; one whose post is still on its way is left to come.
        val executor = ArchTaskExecutor::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }
            .get(ArchTaskExecutor.getInstance())
        val mainHandler = executor.javaClass.getDeclaredField("mMainHandler").apply { isAccessible = true }.get(executor) as Handler?
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val post = LiveData::class.java.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }
        listOf(UserDetailInfoRepository.userDetailInfoLiveData, User.state, User.user)
            .map { post.get(it) as Runnable to pending.get(it) }
            .filter { (deliver, value) -> value !== notSet && mainHandler?.hasCallbacks(deliver) == false }
            .forEach { (deliver, _) -> deliver.run() }
        // no one is signed in to the business layer when a test starts (after a sign-in delivered just now): signing in publishes the user
        Business.logout()
        shadowOf(Looper.getMainLooper()).idle()
        ARouterInitTask(app).execute()
        // the app's start sets up the parser its stores keep the user's details with
        CommonInitTask(app).execute()
    }

    fun stop() = BackendServer.stop()

    /** Starts the pages before each test and stops them after it; [then] runs once they are up (signing in, say). */
    fun rule(then: () -> Unit = {}): TestRule = object : ExternalResource() {
        override fun before() { start(); then() }
        override fun after() = stop()
    }

    /** The address the backend stand-in answers at. */
    val base: String get() = BackendServer.state.baseUrl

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

    /** Opens [route] and returns the list its page shows under `R.id.recycler`. */
    fun list(route: String): RecyclerView = open(route).page()!!.requireView().findViewById(R.id.recycler)

    /** The texts of [view] and its children, in layout order. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The lists in [view], itself included. */
    fun lists(view: View?): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
