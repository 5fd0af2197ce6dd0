package com.fenvevan.yangpijuan.android.module.login.sms

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.common.BASE_URL_SETTING
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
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

    private fun FragmentActivity.find(): SmsLoginFragment? {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }.filterIsInstance<SmsLoginFragment>().firstOrNull()
    }

    @Test
    fun phoneAndCodeLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Business.go(main, "/extra/module/login/sms/login") { it.putArg("agree", true) }
        var page: SmsLoginFragment? = null
        idleUntil("the SMS login page") { page = main.find(); page?.view != null }
        val view = page!!.requireView()
        view.findViewById<EditText>(R.id.etPhone).setText("13800000001")
        view.findViewById<TextView>(R.id.btnSendCode).performClick()
        idleUntil("the code") { BackendServer.state.outbox["13800000001"] != null }

        view.findViewById<EditText>(R.id.etCode).setText("000000")
        view.findViewById<TextView>(R.id.btnSubmit).performClick()
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("验证码") == true }
        assertTrue(ApiInterface.sessionId.isEmpty())

        view.findViewById<TextView>(R.id.btnSendCode).performClick()
        idleUntil("a new code") { BackendServer.state.outbox["13800000001"] != null }
        view.findViewById<EditText>(R.id.etCode).setText(BackendServer.state.outbox["13800000001"])
        view.findViewById<TextView>(R.id.btnSubmit).performClick()
        idleUntil("the login") { ApiInterface.sessionId.isNotEmpty() }
        idleUntil("the profile") { ApiInterface.userDetailInfo != null }
        assertEquals("1001", ApiInterface.userDetailInfo!!.userId)
    }
}
