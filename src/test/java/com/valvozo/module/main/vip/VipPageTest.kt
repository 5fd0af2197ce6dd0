package com.valvozo.module.main.vip

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valvozo.business.Business
import com.valvozo.business.user.Logout
import com.valvozo.business.user.User
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentVipBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.home.signIn
import com.valvozo.module.main.home.signOut
import com.valvozo.shopping.module.sprint.SprintIntroduceFragment
import com.valvozo.shopping.module.sprint.SprintVipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP page and the sprint redirects, reached by their routes in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipPageTest {
    @Before
    fun start() {
        ModulePages.start()
        // the page keeps the last VIP details and progress for the process: each test starts without them
        VipViewModel.setCachedVip(null)
        VipViewModel.setCachedProgress(null)
    }

    @After
    fun stop() {
        // the next test starts with no one signed in: the app's user state (which the login page reads) says so too
        Business.logout()
        signOut()
        ModulePages.idleUntil("the sign-out") { User.state.value == Logout }
        ModulePages.stop()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Takes [page] away, so its view model (and its message loop) ends with the test. */
    private fun ContainerActivity.close(page: Fragment) {
        supportFragmentManager.beginTransaction().remove(page).commitNow()
    }

    @Test
    fun vipPageShowsTheConditionsOfTheNextLevel() {
        signIn()
        val host = ModulePages.open("/valvozo/module/fragment/main/vip")
        val page = host.page()!!
        val binding = ValvozoFragmentVipBinding.bind(page.requireView())
        ModulePages.idleUntil("the VIP page") { binding.main.visibility == View.VISIBLE && binding.progressTitle.text.isNotEmpty() }
        // a level-2 user: the director's conditions, not yet all met
        assertEquals("升级总监", binding.updateBtn.text.toString())
        assertEquals("升级总监条件", binding.progressTitle.text.toString())
        assertEquals("完成条件即可升级", binding.updateBtnDesc.text.toString())
        host.close(page)
    }

    @Test
    fun sprintRoutesSendALevelTwoMemberToTheTeamLeaderVipPageAndTheDirectorIntroduction() {
        signIn()
        val host = ModulePages.open("/valvozo/module/main/me/activity/withdraw/success")
        // no sprint upgrade yet: the team-leader sprint shows its progress
        Business.go("/valvozo/sprint_route")
        ModulePages.idleUntil("the sprint VIP page") { host.supportFragmentManager.all().any { it is SprintVipFragment && it.view != null } }
        assertEquals(1, host.supportFragmentManager.all().filterIsInstance<SprintVipFragment>().single().type)
        // the director's sprint asks for a team leader who signed up: this user gets its introduction
        Business.go("/valvozo/sprint_majordomo")
        ModulePages.idleUntil("the sprint introduction") { host.supportFragmentManager.all().any { it is SprintIntroduceFragment && it.view != null } }
        assertEquals(2, host.supportFragmentManager.all().filterIsInstance<SprintIntroduceFragment>().single().type)
    }

    @Test
    fun theTeamLeaderSprintRouteSendsAMemberWithNoSprintLevelYetToTheIntroduction() {
        signIn()
        val host = ModulePages.open("/valvozo/module/main/me/activity/withdraw/success")
        ApiInterface.userDetailInfo = ApiInterface.userDetailInfo!!.copy(sprintLevel = null)
        Business.go("/valvozo/sprint_route")
        ModulePages.idleUntil("the sprint introduction") { host.supportFragmentManager.all().any { it is SprintIntroduceFragment && it.view != null } }
        assertEquals(1, host.supportFragmentManager.all().filterIsInstance<SprintIntroduceFragment>().single().type)
    }
}
