package com.fenvevan.yangpijuan.android.module.splash

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun server() { System.setProperty(BASE_URL_SETTING, BackendServer.start()) }

    @After
    fun stop() = BackendServer.stop()

    private fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun nextActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstRunAsksConsentThenCountsDownToMainAndLaterRunsDoNotAsk() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil("the privacy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreeButton).performClick()
        // the server's splash image counts down 3 s with a skip button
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
}
