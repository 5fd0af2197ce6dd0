/*
 * Checks, under Robolectric, the gates that stand between a routed address and its page. A page
 * behind the platform authorisation finishes as soon as it opens, and the gate's dialog is shown
 * over the page it was opened from. The gold-task fragment hands back a login page when no one is
 * signed in, and a scheme intent is routed to its fragment. Dialogs and routed pages arrive on
 * later looper turns, so checks wait with ModulePages.idleUntil.
 */
package com.valvozo.module.base

import android.content.Intent
import android.net.Uri
import com.valvozo.module.ModulePages
import com.valvozo.module.common.SchemeActivity
import com.valvozo.module.main.me.MeScreens
import com.valvozo.module.main.me.MeScreens.logIn
import com.valvozo.module.main.me.help.ImageFragment
import com.valvozo.module.main.task.GoldTaskFragment
import com.valvozo.server.BackendServer
import com.zx.common.base.HostActivity
import com.zx.common.utils.finder.ActivityFinder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptChainTest {
    /**
     * A JUnit rule from MeScreens that brackets every test; tests that need a user call logIn
     * themselves.
     */
    @get:Rule val pages = MeScreens.signedOut()

    @Test
    fun aTaobaoPageStaysClosedUntilTaobaoIsAuthorised() {
        logIn()
        // the promote page of a Taobao-side platform goes through the Taobao authorisation gate
        assertTrue(ModulePages.open("/valvozo/module/main/life/fragment/promote", "platform" to "tb").isFinishing)
    }

    @Test
    fun theTMallGateAsksForTaobaoAuthorisationOverThePageItWasOpenedFrom() {
        logIn() // not authorised on Taobao
        // setup() runs this HostActivity through create, start and resume, so it is the page the
        // gate must attach its dialog to.
        val from = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertTrue(ModulePages.open("/valvozo/module/main/me/activity/tmall/selection/new").isFinishing)
        // The gate posts its dialog after finishing the page, so this waits until a showing
        // dialog's view tree holds the authorisation text.
        ModulePages.idleUntil("the authorisation dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && "申请淘宝授权" in ModulePages.texts(it.window!!.decorView) }
        }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        // ActivityFinder resolves the dialog's context to its activity, and assertSame checks it
        // is that exact instance.
        assertSame(from, ActivityFinder.findActivity(dialog.context))
    }

    @Test
    fun goldTaskSendsAGuestToTheLoginPage() {
        // createFragment suspends, so runBlocking drives it on the test thread; with no user it
        // returns the fragment to show instead.
        val next = runBlocking { GoldTaskFragment().createFragment(null) }
        // Compared by simple class name, so the login fragment's class need not be imported here.
        assertEquals("LoginFragment", next.javaClass.simpleName)
    }

    @Test
    fun aDeepLinkOpensItsScreen() {
        // Encoding keeps the image address's own colon and slashes inside the single url query
        // value of the deep link.
        val url = URLEncoder.encode("${BackendServer.state.baseUrl}/static/img/a.png", "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ypj://app/valvozo/module/main/me/fragment/image?url=$url"))
        val activity = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup().get()
        ModulePages.idleUntil("the image page") { activity.supportFragmentManager.fragments.any { it is ImageFragment } }
    }
}
