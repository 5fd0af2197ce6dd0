package com.valvozo.module.main

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.flyco.tablayout.CommonTabLayout
import com.valvozo.ValvoZo
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.home.content.favourite.freeOrder.FreeOrderFragment
import com.valvozo.module.main.home.msg.SumMsgFragment
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import com.valvozo.shopping.allViews
import com.valvozo.shopping.module.home.ShoppingHomeFragment
import com.valvozo.shopping.shows
import com.valvozo.shopping.viewsOf
import com.zx.common.view.ImageRectClickView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The main page, signed in at the start on the backend stand-in: the server's popups and the unread-message dot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPageJoinsTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
        // as the login pages end: the app is told who signed in
        ValvoZo.notifyLogin()
    }

    @After
    fun stop() {
        ValvoZo.logout()
        ModulePages.stop()
    }

    @Test
    fun theServersPopupShowsAndTheUnreadDotFollowsTheMessages() {
        // on the life tab, whose header shows the dot too
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", "/valvozo/module/fragment/main")
            .putExtra("currentIndex", 1)
        val main = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        idleUntil("the popup") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { viewsOf<ImageRectClickView>(it.window!!.decorView).isNotEmpty() } == true
        }
        val dot = { main.get().findViewById<SuperTextView>(com.valvozo.R.id.tvMsg) }
        idleUntil("the unread dot") { dot()?.isShowState == true }

        // the messages are read (on another device), and the main page comes back to the front
        BackendServer.state.messages.forEach { it.addProperty("read", true) }
        main.pause().resume()
        idleUntil("the dot to go") { dot()?.isShowState == false }
    }

    @Test
    fun theFreeOrderFloatShowsOnTheHomeTabOnlyAndThePopupsOnlyAtTheStartAlsoAfterAPageOverTheMain() {
        val main = Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", "/valvozo/module/fragment/main")).setup()
        val float = { allViews(main.get().window.decorView).any { it.id == com.valvozo.shopping.R.id.imageFreeOrderTimer && it.isShown } }
        idleUntil("the float on the home tab") { float() }
        // the server's popups come at the start (and as the sign-in settles), and are closed
        val popups = { ShadowDialog.getShownDialogs().filter { viewsOf<ImageRectClickView>(it.window!!.decorView).isNotEmpty() } }
        val settle = { repeat(2) { val t = System.currentTimeMillis() + 1500; idleUntil("a while") { System.currentTimeMillis() > t }; popups().forEach { it.dismiss() } } }
        idleUntil("the popup") { popups().isNotEmpty() }
        settle()
        val atStart = popups().size
        // the messages page opens over the main page, and back
        main.get().shows<ShoppingHomeFragment>().requireView().findViewById<View>(com.valvozo.shopping.R.id.tvMsg).performClick()
        idleUntil("the messages page") { !float() && main.get().supportFragmentManager.fragments.any { it is SumMsgFragment } }
        main.get().onBackPressed()
        idleUntil("the float back on the home tab") { float() }
        // and no popup comes again
        settle()
        assertEquals(atStart, popups().size)
        // on the me tab the float is gone
        viewsOf<CommonTabLayout>(main.get().window.decorView).first().getChildAt(3).performClick()
        idleUntil("the me tab without the float") { !float() }
        main.pause().stop().destroy()
    }

    @Test
    fun aNewUsersFloatCountsDownItsNewUserTimeAndOpensTheNewUserFreeOrders() {
        // the signed-in user signed up an hour ago: 23 hours of its new-user time are left
        BackendServer.state.users.first { it["mobile"].asString == "13800000001" }
            .addProperty("createTime", LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        val main = Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", "/valvozo/module/fragment/main")).setup()
        val view = { id: Int -> allViews(main.get().window.decorView).first { it.id == id && it.isShown } }
        val timer = { (view(com.valvozo.shopping.R.id.tvTimer) as TextView).text.toString() }
        idleUntil("the countdown") { runCatching { timer().startsWith("22:59:") }.getOrDefault(false) }
        val first = timer()
        idleUntil("a tick") { timer() != first }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        view(com.valvozo.shopping.R.id.imageFreeOrderTimer).performClick()
        idleUntil("the new-user page") { main.get().supportFragmentManager.fragments.any { it is FreeOrderFragment && it.view != null && it.type == null } }
        main.pause().stop().destroy()
    }
}
