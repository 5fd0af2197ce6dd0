/*
 * Checks the me tab and the income, fans, orders, withdraw, exchange and invite screens it leads
 * to, each opened by route with the seeded user signed in. Most tests bind the page's generated
 * view binding, act on it, and then wait for a count or text that appears only once the page has
 * loaded its data. Tests that need a different user call MeScreens.logIn with another mobile
 * before opening the page, which replaces the sign-in done by the rule. Route arguments such as
 * type or golds are passed to ModulePages.open as name-value pairs.
 */
package com.valvozo.module.main.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.databinding.ValvozoFragmentApplayInvitecodeBinding
import com.valvozo.databinding.ValvozoFragmentFansRankingBinding
import com.valvozo.databinding.ValvozoFragmentFansSearchBinding
import com.valvozo.databinding.ValvozoFragmentFansBinding
import com.valvozo.databinding.ValvozoFragmentFansFilterBinding
import com.valvozo.databinding.ValvozoFragmentIncomeMainBinding
import com.valvozo.databinding.ValvozoFragmentInviteBinding
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.databinding.ValvozoFragmentMsgListBinding
import com.valvozo.databinding.ValvozoFragmentTaskExchangeBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawTtlyBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.life.promote.PromoteFragment
import com.valvozo.module.main.me.active.ActiveFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The "me" tab and the screens it opens, each reached by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeScreensTest {
    /**
     * Each test starts with the default seeded mobile signed in, through the rule's getter.
     */
    @get:Rule
    val pages = MeScreens.signedIn()

    @Test
    fun meTabShowsTheSignedInUsersInviteCode() {
        val me = ModulePages.open("/valvozo/module/fragment/main/me").page()!!
        val binding = ValvozoFragmentMeBinding.bind(me.requireView())
        // The tab is read only once the seeded user's invite code is shown.
        ModulePages.idleUntil("the user's block") { binding.invitecode.text.toString() == "YPJ1001" }
        // The withdraw caption is fixed text, checked once the user's block has been filled.
        assertEquals("可提现(元)", binding.withdrawTx.text.toString())
    }

    @Test
    fun meTabClearsTheStoredSessionOnceNoUserIsSignedIn() {
        val binding = ValvozoFragmentMeBinding.bind(ModulePages.open("/valvozo/module/fragment/main/me").page()!!.requireView())
        ModulePages.idleUntil("the user's block") { binding.invitecode.text.toString() == "YPJ1001" }
        // Logging out and then clearing the user details is what should make the tab drop the
        // stored session.
        Business.logout()
        UserDetailInfoRepository.clearDetailUserInfo()
        // The test passes only when sessionId becomes empty after the two calls above.
        ModulePages.idleUntil("the session cleared") { ApiInterface.sessionId.isEmpty() }
    }

    @Test
    fun meTabOffersTheTutorRoleItsInviterPage() {
        // Signs in a second seeded user, replacing the one from the rule, before the tab opens.
        MeScreens.logIn("13800000005")
        val activity = ModulePages.open("/valvozo/module/fragment/main/me")
        val binding = ValvozoFragmentMeBinding.bind(activity.page()!!.requireView())
        // Waiting until the entry is shown checks that this user is offered it at all, before the
        // click follows it.
        ModulePages.idleUntil("填写邀请码") { binding.inputeInvite.isShown }
        binding.inputeInvite.performClick()
        ModulePages.idleUntil("the inviter page") { activity.page() is ActiveFragment }
    }

    @Test
    fun meTabOffersAUserWhoSpentItsGiftMoneyTheInvitePromotePage() {
        // A third seeded user, whose state makes the tab show the gift-money row.
        MeScreens.logIn("13800000002")
        val activity = ModulePages.open("/valvozo/module/fragment/main/me")
        val binding = ValvozoFragmentMeBinding.bind(activity.page()!!.requireView())
        ModulePages.idleUntil("我的礼金 | 邀请好友") { binding.tljUsed.isShown }
        // The click goes to the right-hand part of the row, which leads to the promote page.
        binding.tljUsedRight.performClick()
        ModulePages.idleUntil("the promote page") { activity.page() is PromoteFragment }
        // The promote page is told apart by its title text, not only by its type.
        assertEquals("推广海报", activity.page()!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun incomeMainShowsTheTotalAndItsSections() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/income/main").page()!!
        val binding = ValvozoFragmentIncomeMainBinding.bind(page.requireView())
        // At least one section must arrive before the fixed total caption is checked.
        ModulePages.idleUntil("the income sections") { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals("累计收益(元)", binding.valvozoIncomeMainTotalTitle.text.toString())
    }

    @Test
    fun teamPageCountsTheDirectFans() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans").page()!!
        val binding = ValvozoFragmentFansBinding.bind(page.requireView())
        // The count reads 2 direct fans, while the tab layout has 3 tabs regardless of the count.
        ModulePages.idleUntil("the fans count") { binding.valvozoFansAllCount.text.toString() == "2" }
        assertEquals(3, binding.valvozoFansTabLayout.tabCount)
    }

    @Test
    fun myOrdersHasOneTabPerOrderState() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/orders").page()!!
        val tabs = page.requireView().findViewById<TabLayout>(R.id.valvozo_orders_tab)
        // Tab labels are compared in order, so reordering the tabs fails this test.
        assertEquals(listOf("所有订单", "待入账", "已入账", "已失效"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun withdrawHubListsBothBalancesAndTheNotice() {
        val page = ModulePages.open("/valvozo/module/main/me/fragment/withdraw/main").page()!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.valvozo_withdraw_main_recycler)
        // Exactly three rows must arrive.
        ModulePages.idleUntil("the withdraw rows") { (list.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun incomeBranchTakesItsTitleFromTheServer() {
        // type=2 selects the branch whose title the server supplies.
        val page = ModulePages.open("/valvozo/module/main/me/fragment/income/branch", "type" to 2).page()!!
        val binding = ValvozoFragmentMsgListBinding.bind(page.requireView())
        // The title view's id comes from the business module's R, because the title bar belongs to
        // that module.
        val title = binding.titleView.findViewById<TextView>(com.valvozo.business.R.id.tvTitle)
        // startsWith lets the title carry more text after the expected prefix.
        ModulePages.idleUntil("the branch title") { title.text.toString().startsWith("团队收益") }
    }

    @Test
    fun fansFilterListsEveryFanOnConfirm() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans/filter").page()!!
        val binding = ValvozoFragmentFansFilterBinding.bind(page.requireView())
        // Confirming without changing any filter should list every fan.
        binding.valvozoFansFilterConfirm.performClick()
        ModulePages.idleUntil("the filtered fans") { (binding.valvozoFansFilterRecycler.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun ttlyWithdrawRefusesLessThanOneYuan() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/withdraw/ttly").page()!!
        val binding = ValvozoFragmentWithdrawTtlyBinding.bind(page.requireView())
        // 0.5 is below the 1 yuan minimum, so submitting must raise the refusal toast.
        binding.withdrawEditor.setText("0.5")
        binding.withdrawSubmit.performClick()
        ModulePages.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "高于1元才能提现！" }
    }

    @Test
    fun goldExchangeSpendsTheGolds() {
        // The page starts with 12000 golds. Exchanging 1000 should leave 12000 - 1000 = 11000 in
        // the golds text.
        val page = ModulePages.open("/valvozo/module/main/task/fragment/task/exchange", "golds" to 12000).page()!!
        val binding = ValvozoFragmentTaskExchangeBinding.bind(page.requireView())
        binding.exchangeEditor.setText("1000")
        binding.exchangeSubmit.performClick()
        ModulePages.idleUntil("the exchange") { binding.golds.text.toString() == "11000" }
    }

    @Test
    fun invitePageOffersEveryPosterOfTheServer() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/invite").page()!!
        val binding = ValvozoFragmentInviteBinding.bind(page.requireView())
        // The adapter must end up with exactly the two posters the server offers.
        ModulePages.idleUntil("the posters") { (binding.valvozoInviteFriendsRecyclerview.adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun fansSearchFindsAFanByName() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans/search").page()!!
        val binding = ValvozoFragmentFansSearchBinding.bind(page.requireView())
        binding.searchContent.setText("阿杰")
        binding.searchBtn.performClick()
        // Searching the name must leave exactly one matching fan in the list.
        ModulePages.idleUntil("the found fan") { (binding.searchRecycler.adapter?.itemCount ?: 0) == 1 }
    }

    @Test
    fun fansRankingRanksTheWholeTeam() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans/ranking").page()!!
        val binding = ValvozoFragmentFansRankingBinding.bind(page.requireView())
        // All three team members must appear in the ranking.
        ModulePages.idleUntil("the ranking") { (binding.rankingRecycler.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun fansRankingsFilterTitleClosesTheFilterPanelItOpened() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans/ranking").page()!!
        val binding = ValvozoFragmentFansRankingBinding.bind(page.requireView())
        // The filter is toggled only after the ranking has loaded.
        ModulePages.idleUntil("the ranking") { (binding.rankingRecycler.adapter?.itemCount ?: 0) == 3 }
        binding.rankingFilter.performClick()
        // rankingFilterLayout is nullable in the binding because some layout variants lack it. If
        // it is null, the visibility compares as null and the assertion fails.
        assertEquals(View.VISIBLE, binding.rankingFilterLayout?.visibility)
        binding.rankingFilter.performClick()
        // A second click on the same title hides the panel again.
        assertEquals(View.GONE, binding.rankingFilterLayout?.visibility)
    }

    @Test
    fun invitePasswordPageShowsTheServersCondition() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/apply/password").page()!!
        val binding = ValvozoFragmentApplayInvitecodeBinding.bind(page.requireView())
        ModulePages.idleUntil("the condition") {
            (binding.targetProgress.text.toString() + binding.conditionText.text).contains("直属粉丝满")
        }
    }

}
