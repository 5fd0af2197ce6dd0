/*
 * Checks the start-up task dispatcher. Tasks run in dependency order whatever order they are added
 * in, async tasks run off the main thread and sync ones on it, and await blocks until all have
 * run. A main-process-only task is skipped in another process, while tasks that depend on it still
 * run. Each Recorded task sleeps 20 ms, then notes its thread and appends its class name to the
 * shared lists.
 */
package com.zx.common.starterDispatcher

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import com.zx.common.auto.initDispatcher
import com.zx.common.starterDispatcher.task.AppStartTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * These lists are shared by every task and both tests and written from several threads, hence the
 * synchronized wrappers; each test clears ran first.
 */
private val ran = Collections.synchronizedList(mutableListOf<String>())
private val threads = Collections.synchronizedMap(mutableMapOf<String, Thread>())

/**
 * The sleep gives each task a measurable duration, so an ordering slip between dependent tasks
 * would show up in ran.
 */
abstract class Recorded(private val async: Boolean) : AppStartTask() {
    override fun execute() {
        Thread.sleep(20)
        threads[javaClass.simpleName] = Thread.currentThread()
        ran += javaClass.simpleName
    }
    override fun shouldRunAsync() = async
}
class A : Recorded(false)
class B : Recorded(true) { override fun getDependencies() = listOf(A::class.java) }
class C : Recorded(true) { override fun getDependencies() = listOf(A::class.java) }
/**
 * D depends on both async tasks, so it must wait for B and C. A is the root that B and C, and
 * through them D, depend on.
 */
class D : Recorded(false) { override fun getDependencies() = listOf(B::class.java, C::class.java) }
class Main : Recorded(true) { override fun isMainProcessOnly() = true }
class AfterMain : Recorded(true) { override fun getDependencies() = listOf(Main::class.java) }

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartTaskDispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun tasksRunInDependencyOrderAsyncOnesOffTheMainThreadAndAwaitWaitsForAll() {
        ran.clear()
        initDispatcher(app).setContext(app)
        // Tasks are added in reverse dependency order, so only the dependencies can put A first
        // and D after B and C.
        initDispatcher(app).addTask(D()).addTask(C()).addTask(B()).addTask(A()).addTask(Main())
        initDispatcher(app).start().await()

        assertEquals(5, ran.size)
        assertEquals("A", ran[0])
        assertEquals(true, ran.indexOf("D") > maxOf(ran.indexOf("B"), ran.indexOf("C")))
        val main = Looper.getMainLooper().thread
        // A and D are sync and ran on the main thread; B and C are async and did not.
        assertSame(main, threads["A"]); assertSame(main, threads["D"])
        assertNotSame(main, threads["B"]); assertNotSame(main, threads["C"])
    }

    @Test
    fun mainProcessOnlyTasksAreSkippedInOtherProcessesWithoutHoldingBackTheirChildren() {
        ran.clear()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The current pid is reported as process packageName:push, so the app is not in its main
        // process.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName + ":push"; pid = android.os.Process.myPid()
        }))
        initDispatcher(app).setContext(app)
        initDispatcher(app).addTask(Main()).addTask(AfterMain()).addTask(A())
        initDispatcher(app).start().await()

        // Main is skipped, yet AfterMain, which depends on it, still runs.
        assertEquals(setOf("A", "AfterMain"), ran.toSet())
    }
}
