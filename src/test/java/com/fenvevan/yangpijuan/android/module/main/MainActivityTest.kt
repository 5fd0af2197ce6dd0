/*
 * Launches MainActivity under Robolectric with ModulePages and checks the shell: back twice to
 * leave, opening a page named by the url extra, surviving a link whose query holds a bare percent
 * sign, going back from a page stacked over a tab, and the sad-day flag from app settings. The all
 * helper flattens every fragment, nested ones included, so tests can find one by type wherever it
 * sits. ApiInterface.appSettings and Business.debugMode are process-wide, so both are reset around
 * each test.
 */
package com.fenvevan.yangpijuan.android.module.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvevan.yangpijuan.android.module.login.LoginFragment
import com.flyco.tablayout.CommonTabLayout
import com.valvozo.business.Business
import com.valvozo.life.module.bizSearch.BizSearchFragment
import com.valvozo.life.module.index.LifeIndexFragment
import com.valvozo.module.main.HomeFragment
import com.valvozo.common.ApiInterface
import com.valvozo.dto.AppSettings
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The main shell on the backend stand-in: back twice to leave, the `url` extra, the grey mode of a sad day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the sandbox of the start (StartAppTest): the shell's shared state (toasts in flight, its stores) stays out of other tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Before
    fun start() {
        ModulePages.start()
        // Cleared before launch, so settings cached by another test cannot decide the sad-day
        // flag.
        ApiInterface.appSettings = null
    }

    @After
    fun stop() {
        ModulePages.stop()
        ApiInterface.appSettings = null
        // The sad-day test leaves debugMode on, and it would carry into later tests.
        Business.debugMode = false
    }

    private fun FragmentActivity.all(): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }
    }

    /**
     * The helper waits until at least one fragment is attached before returning, so callers can
     * look up the home page at once.
     */
    private fun main(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        .also { main -> idleUntil("the home page") { main.all().isNotEmpty() } }

    @Test
    fun backOnceAsksToPressAgainThenExits() {
        val main = main()
        main.onBackPressed() // asks to press again
        // Advances the main looper's clock by 500 ms to run whatever the first back posted; the
        // activity must still be running afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        idleUntil("the exit") { main.isFinishing }
    }

    @Test
    fun urlExtraOpensItsPage() {
        // The route is percent-encoded (%2Fui%2Fvalvozo%2Flogin is /ui/valvozo/login), so the
        // shell has to decode it before routing; the check below looks for the decoded path.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("url", "%2Fui%2Fvalvozo%2Flogin")
        val main = main(intent)
        // the login page opens in the shell, or in the activity that hosts routed pages
        idleUntil("the login page") {
            // Either outcome passes: LoginFragment attached inside MainActivity, or a started
            // activity with an extra whose value contains the decoded route.
            main.all().any { it is LoginFragment } || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.extras
                ?.let { e -> e.keySet().any { "/ui/valvozo/login" in e.get(it).toString() } } == true
        }
    }

    @Test
    fun aLinkWithAPercentSignInItsTextDoesNotCrashTheShell() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("the home page") { controller.get().all().isNotEmpty() }
        // In 100%off, % is followed by "of", which is not a hex escape; handling the new intent
        // must neither throw nor finish the activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ypj://main/search?key=100%off")))
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun backFromAPageStartedOverTheMainScreenShowsThePageUnderWithItsViews() {
        val main = main()
        val home = main.all().first { it is HomeFragment }
        // The child at index 1 of the bottom tab layout is the tab that shows LifeIndexFragment,
        // as the wait below requires.
        home.requireView().findViewById<CommonTabLayout>(com.valvozo.R.id.valvozo_main_bottom_tab).getChildAt(1).performClick()
        idleUntil("the life tab") { main.all().any { it is LifeIndexFragment && it.isResumed } }
        val life = main.all().first { it is LifeIndexFragment }
        val lifeView = life.requireView()
        // Opens the search page from a view inside the life tab, the way its search box does.
        Business.go(lifeView, "/life/biz_search") // where its search box goes
        idleUntil("the biz search page") { main.all().any { it is BizSearchFragment && it.isResumed } }
        main.onBackPressed()
        idleUntil("the life tab again") { life.isResumed && main.all().none { it is BizSearchFragment } }
        // life.view === lifeView shows the life fragment kept its original view and was not
        // recreated, and the home fragment must not be hidden.
        assertTrue(!home.isHidden && life.view === lifeView && lifeView.isShown)
    }

    @Test
    fun aSadDayTurnsTheShellGrey() {
        // Only isSadDay is set; every other setting is left null.
        ApiInterface.appSettings = AppSettings(null, null, null, null, null, null, null, null, isSadDay = true)
        main()
        // The grey mode is observed through Business.debugMode, which stop resets.
        assertTrue(Business.debugMode)
    }
}
