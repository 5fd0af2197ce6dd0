package com.fenvevan.yangpijuan.android.module.splash

import android.app.Application
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.umeng.commonsdk.UMConfigure
import com.valvozo.common.ApiInterface
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** The launcher splash on the backend stand-in: consent on a first run, the settings, the countdown to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest {
    @Before
    fun start() {
        ModulePages.start()
        ApiInterface.appSettings = null // settings cached by an earlier test would win over the server's
        // the channel the settings request names, set by the app's delayed start task
        UMConfigure.init(RuntimeEnvironment.getApplication(), "YOUR_UMENG_APP_KEY", "5", UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    @After
    fun stop() {
        ModulePages.stop()
        ApiInterface.appSettings = null
        UMConfigure.sChannel = null
    }

    private fun nextActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    private lateinit var splash: SplashActivity

    private fun consent(): Dialog {
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil("the privacy dialog") { dialogWith(R.id.agreeButton) != null }
        return dialogWith(R.id.agreeButton)!!
    }

    @Test
    fun firstRunAsksConsentThenCountsDownToMainAndLaterRunsDoNotAsk() {
        consent().findViewById<View>(R.id.agreeButton).performClick()
        // the server's splash image counts down with a skip button
        idleUntil("the countdown") { splash.findViewById<TextView>(R.id.countdownText).text.contains("跳过") }
        var next: String? = null
        idleUntil("the main screen") { next = nextActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next)

        ShadowDialog.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil("the main screen again") { next = nextActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingEndsTheProcess() {
        val dialog = consent()
        class Exit(val status: Int) : SecurityException()
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        val exit = try {
            dialog.findViewById<View>(R.id.disagreeButton).performClick(); null
        } catch (e: Exit) {
            e.status
        } finally {
            System.setSecurityManager(before)
        }
        assertEquals(0, exit)
    }

    @Test
    fun settingsFailingOnTheNetworkShowTheRetryDialogWhoseRetryLoadsThem() {
        val server = System.getProperty(BASE_URL_SETTING)
        System.setProperty(BASE_URL_SETTING, "http://127.0.0.1:9/") // nothing listens there
        consent().findViewById<View>(R.id.agreeButton).performClick()
        idleUntil("the retry dialog") { dialogWith(R.id.valvozo_dialog_network_invalid_comfirm) != null }

        System.setProperty(BASE_URL_SETTING, server)
        dialogWith(R.id.valvozo_dialog_network_invalid_comfirm)!!.findViewById<View>(R.id.valvozo_dialog_network_invalid_comfirm).performClick()
        // waits with the clock standing still: the page moves on to the main screen 600 ms after the failure, which
        // would end the retry's request if its answer came later
        settle { ApiInterface.appSettings }
    }
}
