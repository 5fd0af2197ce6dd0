/*
 * Drives the SMS and WeChat login flows through real pages under Robolectric, against
 * BackendServer, whose state the tests read directly: the outbox of sent codes, the sessions and
 * the users. Each test opens a routed page in ContainerActivity and finds the login fragment by
 * walking nested fragment managers. It then types or clicks, and waits with idleUntil until
 * ApiInterface holds a session and a profile and the event_login bus has announced that session.
 * start clears the ApiInterface globals, registers a WeChat package and a stored token with openid
 * oid-new, and subscribes the announcement observer; stop undoes each of these so no login state
 * carries into another test.
 */
package com.fenvevan.yangpijuan.android.module.login

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.module.login.sms.SmsBindFragment
import com.fenvevan.yangpijuan.android.module.login.sms.SmsBindOrLoginViewModel
import com.fenvevan.yangpijuan.android.module.login.sms.SmsLoginFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.ApiInterface
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.me.active.ActiveFragment
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** WeChat and SMS login on the backend stand-in, WeChat authorised through the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    /** The sessions the app announced as logged in. */
    private val announced = ArrayList<String>()
    /**
     * Kept in a field so stop can remove this exact observer; observeForever is tied to no
     * lifecycle, so nothing else would ever drop it.
     */
    private val onLogin = Observer<String> { announced.add(it) }

    @Before
    fun start() {
        ModulePages.start()
        // Cleared because loggedInAs waits for a non-empty session id, and a session left by an
        // earlier test would satisfy that wait at once.
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        // WeChat is installed and has authorised the app
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // The openid stored here decides which account a WeChat login resolves to; the bind tests
        // later expect oid-new on an account, and the sign-in test overwrites it with oid-1001.
        ShareSDK.getPlatform(Wechat.NAME).db.apply { putToken("wx-token"); put("openid", "oid-new") }
        LiveEventBus.get("event_login", String::class.java).observeForever(onLogin)
    }

    @After
    fun stop() {
        // The observer is removed first, so an announcement that arrives late from this test's
        // login cannot land in the list.
        LiveEventBus.get("event_login", String::class.java).removeObserver(onLogin)
        // Drops the token and openid put in start, so the next test's start begins from an empty
        // platform store.
        ShareSDK.getPlatform(Wechat.NAME).db.removeAccount()
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        ModulePages.stop()
    }

    /** [route] in the activity that hosts routed pages, its agreement box ticked. */
    private fun open(route: String): ContainerActivity {
        // ContainerActivity reads the route from the url extra; agree=true is what starts the page
        // with its agreement box ticked.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", route).putExtra("agree", true)
        // setup takes the activity through create, start and resume, but the routed fragment's
        // view may come later, so open waits until it exists.
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .also { page -> idleUntil(route) { page.page()?.view != null } }
    }

    /**
     * Walks depth-first through every fragment and its children, since the login fragments can sit
     * inside the routed page rather than at the top. Only fragments with a created view match;
     * otherwise the result is null.
     */
    private fun FragmentActivity.find(kind: Class<*>): Fragment? {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }.firstOrNull { kind.isInstance(it) && it.view != null }
    }

    /** Sends a code to [phone] from [page], then submits [code] or, when null, the code the server sent. */
    private fun submit(page: View, phone: String, code: String? = null) {
        page.findViewById<EditText>(R.id.etPhone).setText(phone)
        page.findViewById<View>(R.id.btnSendCode).performClick()
        // The outbox is keyed by phone and filled only once the send request has reached the
        // server, so reading it before this wait would give null.
        idleUntil("the code") { BackendServer.state.outbox[phone] != null }
        // With code null, the value from the outbox is typed; the SMS test first passes 000000 to
        // get a refusal.
        page.findViewById<EditText>(R.id.etCode).setText(code ?: BackendServer.state.outbox[phone])
        page.findViewById<View>(R.id.btnSubmit).performClick()
    }

    private fun loggedInAs(userId: String) {
        // until the app has announced it (a second after it stored the profile): no login is left in flight for the next test
        idleUntil("the login") { ApiInterface.sessionId.isNotEmpty() && ApiInterface.userDetailInfo != null && ApiInterface.sessionId in announced }
        // The non-null assertion cannot fail here, because the wait above required a profile.
        assertEquals(userId, ApiInterface.userDetailInfo!!.userId)
        // The session id must map on the server to the same user, which shows the app holds a
        // session the server issued.
        assertEquals(userId, BackendServer.state.sessions[ApiInterface.sessionId])
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndLogsInWithTheSentOne() {
        val page = open("/extra/module/login/sms/login")
        val fragment = page.find(SmsLoginFragment::class.java)!!
        val view = fragment.requireView()
        submit(view, "13800000001", "000000")
        // The refusal is read from the view model's toastLiveData, looked up with the fragment as
        // owner, rather than from a shown toast.
        val told = ViewModelProvider(fragment)[SmsBindOrLoginViewModel::class.java].toastLiveData
        idleUntil("the refusal") { told.value?.msg?.contains("验证码") == true }
        // A refused code must leave no session behind.
        assertTrue(ApiInterface.sessionId.isEmpty())

        // Reuses the same view: the second submit asks for a fresh code for the same phone and
        // types whatever the outbox now holds.
        submit(view, "13800000001")
        loggedInAs("1001")
    }

    @Test
    fun wechatLoginOnTheLoginPageSignsTheBoundAccountIn() {
        // Overrides the oid-new from start, so this WeChat login resolves to the existing account
        // 1001.
        ShareSDK.getPlatform(Wechat.NAME).db.put("openid", "oid-1001")
        val page = open("/ui/valvozo/login")
        page.find(LoginFragment::class.java)!!.requireView().findViewById<View>(R.id.login_wetch).performClick()
        loggedInAs("1001")
    }

    @Test
    fun smsLoginOfAnAccountWithoutWechatOffersTheWechatBindDialog() {
        val page = open("/extra/module/login/sms/login")
        submit(page.find(SmsLoginFragment::class.java)!!.requireView(), "13800000003")
        // Polls for the latest dialog that contains the bind button; getLatestDialog stays null
        // until some dialog has been shown.
        idleUntil("the WeChat bind dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnBinding) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnBinding).performClick()
        loggedInAs("1003")
        // Binding writes the stored openid, oid-new, onto account 1003 in the server's users.
        assertEquals("oid-new", BackendServer.state.users.first { it["userId"].asString == "1003" }["openId"].asString)
    }

    @Test
    fun wechatLoginOfAnAccountWithoutAPhoneBindsOneAndSignsInOnceItsInviterIsSkipped() {
        val page = open("/ui/valvozo/login")
        // With openid oid-new, the flow moves on to SmsBindFragment in the same activity instead
        // of signing in.
        page.find(LoginFragment::class.java)!!.requireView().findViewById<View>(R.id.login_wetch).performClick()
        idleUntil("the bind page") { page.find(SmsBindFragment::class.java) != null }
        submit(page.find(SmsBindFragment::class.java)!!.requireView(), "13800000009")
        // Waits on server state rather than on the UI: the account with openid oid-new must now
        // carry the bound mobile.
        idleUntil("the bound phone") { BackendServer.state.users.any { it["openId"].asString == "oid-new" && it["mobile"]?.asString == "13800000009" } }
        // a new account is not active: it fills in its inviter first, here skipped (跳过, then 确定)
        idleUntil("the invite page") { page.find(ActiveFragment::class.java) != null }
        // The skip button and the dialog's confirm come from com.valvozo resources, not from the
        // app's R.
        page.find(ActiveFragment::class.java)!!.requireView().findViewById<View>(com.valvozo.R.id.skip).performClick()
        idleUntil("the skip dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(com.valvozo.R.id.actions) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.valvozo.R.id.actions).findViewById<View>(com.valvozo.R.id.confirm).performClick()
        // The new account's id is read from the server, because the account is created during the
        // test.
        val userId = BackendServer.state.users.first { it["openId"].asString == "oid-new" }["userId"].asString
        // Also waits for ActiveFragment to be gone, so the invite page has closed before the
        // session is checked.
        idleUntil("the signed-in account") { ApiInterface.userDetailInfo?.userId == userId && page.find(ActiveFragment::class.java) == null }
        assertEquals(userId, BackendServer.state.sessions[ApiInterface.sessionId])
    }
}
