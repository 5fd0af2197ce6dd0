package com.fenvevan.yangpijuan.android.module.main

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvevan.yangpijuan.android.module.login.LoginFragment
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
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

    private fun FragmentActivity.all(): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }
    }

    @Test
    fun backOnceAsksToPressAgainThenExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the home page") { main.all().isNotEmpty() }
        main.onBackPressed()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        idleUntil("the exit") { main.isFinishing }
    }

    @Test
    fun urlExtraOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra("url", "%2Fui%2Fvalvozo%2Flogin")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil("the login page") {
            main.all().any { it is LoginFragment } ||
                shadowOf(app).peekNextStartedActivity()?.let { true } == true
        }
    }
}
