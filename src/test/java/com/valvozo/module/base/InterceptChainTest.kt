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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptChainTest {
    @get:Rule val pages = MeScreens.signedOut()

    @Test
    fun aTaobaoPageStaysClosedUntilTaobaoIsAuthorised() {
        logIn()
        // the promote page of a Taobao-side platform goes through the Taobao authorisation gate
        assertTrue(ModulePages.open("/valvozo/module/main/life/fragment/promote", "platform" to "tb").isFinishing)
    }

    @Test
    fun goldTaskSendsAGuestToTheLoginPage() {
        val next = runBlocking { GoldTaskFragment().createFragment(null) }
        assertEquals("LoginFragment", next.javaClass.simpleName)
    }

    @Test
    fun aDeepLinkOpensItsScreen() {
        val url = URLEncoder.encode("${BackendServer.state.baseUrl}/static/img/a.png", "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ypj://app/valvozo/module/main/me/fragment/image?url=$url"))
        val activity = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup().get()
        ModulePages.idleUntil("the image page") { activity.supportFragmentManager.fragments.any { it is ImageFragment } }
    }
}
