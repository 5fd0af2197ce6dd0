/*
 * Signs a user in and opens pages that need platform authorisation, which the backend tracks per
 * user. smsLogin drives the real login page: it reads the sent code from the server's outbox and
 * waits until the user detail is loaded. The PDD test checks that the goods page stays behind the
 * authorise dialog until the user's authorise address has been requested. The rule supplies the
 * signed-out setup and logout runs after each test.
 */
package com.valvozo.business

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvevan.yangpijuan.android.module.login.LoginFragment
import com.fenvevan.yangpijuan.android.module.login.sms.SmsLoginFragment
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.bridge.pdd.getPinDuoDuoAuthorizeInfo
import com.valvozo.common.ApiInterface
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.home.share.ShareGoodsFragment
import com.valvozo.module.main.me.MeScreens
import com.valvozo.module.main.me.tmall.TMallSelectionFragment
import com.valvozo.server.BackendServer
import com.valvozo.shopping.module.detail.GoodsInfoFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A signed-in user reaches the pages behind the platform authorisation, which the backend stand-in keeps per user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedInUserTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule val pages = MeScreens.signedOut()

    @After
    fun stop() = ValvoZo.logout()

    /**
     * Flattens a fragment tree depth-first, each fragment followed by its child fragments, so
     * pages nested in containers can be found.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Signs in by SMS on the app's login page (its agreement ticked). */
    private fun smsLogin(phone: String) {
        // The agree extra opens the login page with its agreement already ticked.
        val intent = Intent(app, ContainerActivity::class.java).putExtra("url", "/extra/module/login/sms/login").putExtra("agree", true)
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var page: View? = null
        // The page is found in the whole fragment tree, and its view is kept once it exists.
        idleUntil("the SMS login page") { page = all(host.supportFragmentManager.fragments).firstOrNull { it is SmsLoginFragment }?.view; page != null }
        page!!.findViewById<EditText>(R.id.etPhone).setText(phone)
        page!!.findViewById<View>(R.id.btnSendCode).performClick()
        // The code is taken from the server's outbox for this phone number after the send button
        // is pressed.
        idleUntil("the code") { BackendServer.state.outbox[phone] != null }
        page!!.findViewById<EditText>(R.id.etCode).setText(BackendServer.state.outbox[phone])
        page!!.findViewById<View>(R.id.btnSubmit).performClick()
        // Both the loaded user detail and Business.isUserLoggedIn must hold before the login
        // counts as done.
        idleUntil("the login") { ApiInterface.userDetailInfo != null && Business.isUserLoggedIn() }
    }

    /**
     * Returns the authorise dialog's title only while the latest dialog is showing, otherwise
     * null.
     */
    private fun shownDialogTitle() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.valvozo_dialog_authorize_title)?.text?.toString()

    @Test
    fun afterAnSmsLoginAPddGoodsAsksForPddAuthorisationAndOnceGivenOpensTheGoodsPage() {
        smsLogin("13800000001")
        val first = ModulePages.open("/shopping/detail", "id" to "p3001", "platform" to "pdd")
        idleUntil("the PDD authorise dialog") { shownDialogTitle() == "申请拼多多授权" }
        // While the dialog is up, neither the login page nor the goods page has been attached in
        // the first activity.
        assertFalse(all(first.supportFragmentManager.fragments).any { it is LoginFragment || it is GoodsInfoFragment })

        // the user authorises PDD on its authorise page (the address the dialog's button opens), with the user's session
        val address = runBlocking { getPinDuoDuoAuthorizeInfo(true) }!!.url!!
        // The authorise address is requested directly and its body must contain the success text,
        // so the server marks this user as authorised.
        OkHttpClient().newCall(Request.Builder().url(address).build()).execute()
            .use { assertTrue(it.body!!.string().contains("授权成功")) }

        // After authorisation, the same route opens the goods page directly.
        val again = ModulePages.open("/shopping/detail", "id" to "p3001", "platform" to "pdd")
        idleUntil("the goods page") { again.page() is GoodsInfoFragment }
    }

    @Test
    fun anAuthorisedUserOpensTheTmallSelectionAndTheGoodsSharePages() {
        // This user logs in through MeScreens, and both pages open without an authorise step.
        MeScreens.logIn("13800000002")
        assertTrue(ModulePages.open("/valvozo/module/main/me/activity/tmall/selection/new").page() is TMallSelectionFragment)
        val share = ModulePages.open("/valvozo/module/fragment/main/home/activity/share/goods", "goodsId" to "t1001", "platform" to "tb").page()
        assertTrue(share is ShareGoodsFragment)
        // The share layout only becomes visible once the share texts have loaded.
        idleUntil("the share texts") { (share as ShareGoodsFragment).layoutShare.visibility == View.VISIBLE }
    }
}
