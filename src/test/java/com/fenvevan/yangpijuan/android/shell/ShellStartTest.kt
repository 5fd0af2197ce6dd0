/*
 * Walks a new user's first start against a local backend: the class starts the server once and
 * publishes its address, and each test first resets the process-wide singletons that Robolectric's
 * shared JVM would otherwise carry over. The test launches the splash screen and clicks the
 * consent dialog's agree button. It follows the started intent into MainActivity, moves that
 * screen to the background, writes a clip straight into the shadow clipboard, and brings the
 * screen back. It passes only when a shown dialog displays the copied text.
 */
package com.fenvevan.yangpijuan.android.shell

import android.content.ClipData
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.fenvevan.yangpijuan.android.R
import com.valvozo.module.ModulePages.idleUntil
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.fenvevan.yangpijuan.android.module.splash.SplashActivity
import com.valvozo.common.ApiInterface
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ClipDataManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowClipboardManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The README's start as a new user meets it: the consent, the main screen, and a goods title copied while away. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class ShellStartTest {
    companion object {
        /**
         * Runs once before any test, so the app reads the running server's address from the
         * BASE_URL_SETTING system property.
         */
        @JvmStatic @BeforeClass
        fun server() { System.setProperty(BASE_URL_SETTING, BackendServer.start()) }

        /**
         * Shuts the server down once every test in the class has run.
         */
        @JvmStatic @AfterClass
        fun stop() = BackendServer.stop()
    }

    /** A new process: the JVM keeps the startup and process lifecycle of an earlier test's application; the manifest's startup provider runs for this one. */
    private fun newProcess() {
        // With AppInitializer's static instance cleared, the startup provider below builds a new
        // one and runs its initializers for this application instead of treating them as done.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // Zeroed counters, with the pause and stop flags set, put ProcessLifecycleOwner in the
        // state of a process with no activity started, so the first activity dispatches ON_START
        // again.
        listOf("startedCounter", "resumedCounter").forEach { ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
        listOf("pauseSent", "stopSent").forEach { ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
        // The authority must match the manifest's androidx-startup provider, which runs the app's
        // initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.fenvevan.yangpijuan.android.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        // The initialized flag is set back to false before the init call that follows, which then
        // runs for this test's application.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        // Clears ClipDataManager's static clipboard manager, so no instance from an earlier test's
        // application stays in it.
        ClipDataManager::class.java.getDeclaredField("clipboardManager").apply { isAccessible = true }.set(null, null)
        ActivityStackManager.init(app)
        // a new install: no session stored (the app's store keeps an earlier test's sign-in)
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
    }

    @Test
    fun agreeIsOnScreenAndLeadsToMainWhereATitleCopiedWhileAwayIsSearchedOnReturn() {
        newProcess()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The dialog may appear after posted work, so idleUntil runs the looper until it is
        // showing.
        idleUntil("the privacy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val consent = ShadowDialog.getLatestDialog()
        val agree = consent.findViewById<TextView>(R.id.agreeButton)
        val decor = consent.window!!.decorView
        val seen = Rect()
        // A positive size and a visible rect rule out an agree button that is laid out but clipped
        // or collapsed at the configured 360x640 dp screen.
        assertTrue("同意 is shown", agree.getGlobalVisibleRect(seen) && agree.width > 0 && agree.height > 0)
        assertTrue("同意 lies inside the dialog: $seen in ${decor.width}x${decor.height}", seen.right <= decor.width && seen.bottom <= decor.height)
        agree.performClick()

        val app = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        // nextStartedActivity consumes each intent it returns, so the loop keeps the first
        // non-null one, which must be MainActivity's.
        idleUntil("the main screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The splash is torn down before MainActivity is built from the captured intent.
        splash.pause().stop().destroy() // the main screen takes the front
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idleUntil("the home page") { main.get().supportFragmentManager.fragments.isNotEmpty() }
        // Two seconds of looper time let the home page's delayed work run. The reset then forgets
        // every dialog shown so far, so the final check sees only dialogs shown after the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ShadowDialog.reset()

        // away: a title copied in another app; the system tells no app in the background of the change
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Setting the shadow's static clip by reflection changes the content without notifying
        // clip listeners, so the app can only find the title when it returns.
        ShadowClipboardManager::class.java.getDeclaredField("clip").apply { isAccessible = true }
            .set(null, ClipData.newPlainText(null, "无线蓝牙耳机降噪"))
        main.restart().resume()
        // Passes only when a showing dialog's tvDesc holds exactly the copied text.
        idleUntil("the search dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(com.valvozo.R.id.tvDesc)?.text?.toString() == "无线蓝牙耳机降噪" }
        }
    }
}
