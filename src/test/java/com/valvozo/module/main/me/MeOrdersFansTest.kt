/*
 * Robolectric tests of the order and fan pages, run on a 360x640dp screen under the signed-in
 * rule. assertOnScreen fails unless a view is shown, has a non-zero size and lies entirely inside
 * its root view. tab finds the child fragment whose type argument matches. rows joins the visible
 * texts of each laid-out list child, and textOnScreen finds a shown TextView with an exact text
 * anywhere in the window. Tests open each page by route, wait for data with idleUntil, then check
 * placement, texts, colours, the clipboard and toasts.
 */
package com.valvozo.module.main.me

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentApplayInvitecodeBinding
import com.valvozo.databinding.ValvozoFragmentFansBinding
import com.valvozo.databinding.ValvozoFragmentFansFilterBinding
import com.valvozo.databinding.ValvozoFragmentFansRankingBinding
import com.valvozo.databinding.ValvozoFragmentOrderFindBinding
import com.valvozo.databinding.ValvozoFragmentOrderSearchBinding
import com.valvozo.databinding.ValvozoFragmentOrdersMineBinding
import com.valvozo.databinding.ValvozoFragmentOrdersTeamBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Orders and fans of the "me" side, each page opened by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp")
class MeOrdersFansTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    /**
     * The window bounds are the root view's width and height, so a view pushed past the right or
     * bottom edge of the 360x640dp screen fails.
     */
    private fun assertOnScreen(shown: View?) {
        // A null view fails with a plain message rather than a NullPointerException further down.
        val view = shown ?: error("the view is missing")
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        // The failure message names a TextView by its text and any other view by its id's entry
        // name, so non-text views passed here need an id.
        val name = (view as? TextView)?.text ?: view.resources.getResourceEntryName(view.id)
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        assertTrue("$name is shown with a size", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$name lies in the window", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    }

    /** The page's tab that was asked for [type]. */
    private fun tab(page: Fragment, type: Int): View =
        page.childFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.requireView()

    /** The texts a person sees in each row [list] shows, each row's texts joined. */
    private fun rows(list: RecyclerView): List<String> {
        // A view that is not VISIBLE hides its whole subtree, even children that are visible
        // themselves.
        fun shown(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Only the children the RecyclerView has currently laid out are included, so rows off
        // screen are absent.
        return (0 until list.childCount).map { shown(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Takes the first RecyclerView that ModulePages.lists finds under view; first() throws if
     * there is none.
     */
    private fun firstList(view: View): RecyclerView = ModulePages.lists(view).first()

    private fun textOnScreen(activity: ContainerActivity, text: String) {
        fun find(v: View): TextView? = when {
            // A TextView with the right text that is not shown is passed over, and the search goes
            // on to later views.
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The whole decor view is searched, so a title anywhere in the activity's window counts.
        assertOnScreen(find(activity.window.decorView) ?: error("\"$text\" is not shown"))
    }

    @Test
    fun orderPagesShowTheirTitleFiltersAndRows() {
        val mine = ModulePages.open("/valvozo/module/main/me/activity/orders")
        val mineBinding = ValvozoFragmentOrdersMineBinding.bind(mine.page()!!.requireView())
        textOnScreen(mine, "我的订单")
        // Filter button, search flag, search range and tab bar must all fit on the narrow screen.
        listOf(mineBinding.valvozoOrdersTitleLayout.valvozoOrdersFliterBtn, mineBinding.valvozoOrdersTitleLayout.valvozoOrdersSearchFlag,
            mineBinding.valvozoOrdersSearchRange.root, mineBinding.valvozoOrdersTab).forEach(::assertOnScreen)
        // The list of the tab created with type 1; it counts as filled once a row contains the
        // order-number label.
        val all = firstList(tab(mine.page()!!, 1))
        ModulePages.idleUntil("my orders") { rows(all).any { it.contains("订单编号") } }
        assertOnScreen(ModulePages.lists(tab(mine.page()!!, 1)).first().getChildAt(1).findViewById(R.id.valvozo_order_title))
        mineBinding.valvozoOrdersTitleLayout.root.performClick()
        // Clicking the title layout opens the filter panel; the confirm button having a width
        // means the panel has been laid out.
        ModulePages.idleUntil("the filter panel") { mineBinding.valvozoFragmentOrdersFilter.valvozoOrderSearchConfirm.width > 0 }
        assertOnScreen(mineBinding.valvozoFragmentOrdersFilter.valvozoOrderSearchConfirm)
        assertOnScreen(mineBinding.valvozoFragmentOrdersFilter.valvozoOrderSearchPlatform2)
        // Each activity is finished before the next page opens, so only one of these pages is open
        // at a time.
        mine.finish()

        val team = ModulePages.open("/valvozo/module/main/me/activity/income/team")
        val teamBinding = ValvozoFragmentOrdersTeamBinding.bind(team.page()!!.requireView())
        textOnScreen(team, "团队订单")
        assertOnScreen(teamBinding.valvozoTeamOrdersTab)
        // The team page's tab is looked up with type 8.
        val teamList = firstList(tab(team.page()!!, 8))
        // More than one child is required, so the row at index 1 exists.
        ModulePages.idleUntil("the team's orders") { teamList.childCount > 1 }
        assertOnScreen(teamList.getChildAt(1).findViewById(R.id.valvozo_income_number))
        // a team row, too, shows its state once, in its colour
        assertFalse(teamList.getChildAt(1).findViewById<View>(R.id.valvozo_income_tlj_title).isShown)
        val teamState = teamList.getChildAt(1).findViewById<TextView>(R.id.valvozo_income_status)
        // The expected colour is looked up by the row's state text. An unlisted state gives null,
        // which never equals the drawable's colour, so only the two listed states pass.
        assertEquals(mapOf("已付款" to 0xFFFD3C40.toInt(), "已收货" to 0xFF32CC5C.toInt())[teamState.text.toString()], (teamState.background as GradientDrawable).color!!.defaultColor)
        team.finish()

        val search = ModulePages.open("/me/search_order")
        val searchBinding = ValvozoFragmentOrderSearchBinding.bind(search.page()!!.requireView())
        textOnScreen(search, "订单搜索")
        // Types a keyword and searches; the wait ends when any laid-out row contains the matching
        // goods title.
        searchBinding.valvozoOrderSearchContent.setText("耳机")
        searchBinding.valvozoOrderSearchBtn.performClick()
        ModulePages.idleUntil("the found order") { rows(searchBinding.valvozoOrderSearchRecycler).any { it.contains("无线蓝牙耳机") } }
        assertOnScreen(searchBinding.valvozoOrderSearchRecycler.getChildAt(0).findViewById(R.id.valvozo_order_title))
        search.finish()

        // The order-find page is checked only for the placement of its number field, its button
        // and its first step title.
        val find = ModulePages.open("/valvozo/module/main/me/activity/search")
        val findBinding = ValvozoFragmentOrderFindBinding.bind(find.page()!!.requireView())
        listOf(findBinding.valvozoFragmentOrderSearchNum, findBinding.valvozoFragmentOrderSearchBtn, findBinding.valvozoFragmentOrderSearchStep1Title)
            .forEach(::assertOnScreen)
    }

    @Test
    fun tappingTheSumRowsEyesHidesTheTotalAndTheRewardAndShowsThemAgain() {
        val mine = ModulePages.open("/valvozo/module/main/me/activity/orders")
        val list = firstList(tab(mine.page()!!, 1))
        // Both the sum view and an order row must be present before any tap.
        ModulePages.idleUntil("the sum row") { list.findViewById<View>(R.id.valvozo_orders_total) != null && rows(list).any { it.contains("订单编号") } }
        // a finger on the middle of each title, where its eye stands
        fun tapTitles() = listOf(R.id.valvozo_orders_total_title, R.id.valvozo_orders_reward_title).forEach {
            // Looked up on each round, so the title's current position is used.
            val title = list.findViewById<View>(it)
            val at = IntArray(2).also { a -> title.getLocationInWindow(a) }
            val t = SystemClock.uptimeMillis()
            // A down and an up at the title's centre, in window coordinates, dispatched through
            // the decor view so the hierarchy routes them as a touch; both events share one
            // timestamp.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                mine.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + title.width / 2f, at[1] + title.height / 2f, 0))
            }
            // View posts its click after ACTION_UP, so idling the looper runs the handler before
            // the next title is tapped.
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun numbers() = listOf(R.id.valvozo_orders_total, R.id.valvozo_orders_reward).map { list.findViewById<TextView>(it).text.toString() }
        // The numbers as first shown, kept for comparison after the second round of taps.
        val shown = numbers()
        tapTitles()
        // After one round of taps, both numbers are masked.
        assertEquals(listOf("****", "****"), numbers())
        tapTitles()
        // A second round restores exactly the earlier texts.
        assertEquals(shown, numbers())
    }

    @Test
    fun orderRowsShowTheirStateOnceInItsColour() {
        val list = firstList(tab(ModulePages.open("/valvozo/module/main/me/activity/orders").page()!!, 1))
        ModulePages.idleUntil("my orders") { rows(list).any { it.contains("订单编号") } }
        // Each adapter position is scrolled to and bound before its row is read, so rows that
        // start off screen are checked too. Positions whose row has no status view yield nothing
        // and are dropped.
        val states = (0 until list.adapter!!.itemCount).mapNotNull { at ->
            list.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(at)?.itemView
            val status = row?.findViewById<TextView>(R.id.valvozo_order_status) ?: return@mapNotNull null
            val settle = row.findViewById<TextView>(R.id.valvozo_order_settle_time)
            // A row fails if its tlj title is shown, or if its settle time is shown with text
            // beginning with a space.
            assertFalse(row.findViewById<View>(R.id.valvozo_order_tlj_title).isShown || (settle.isShown && settle.text.startsWith(" ")))
            status.text.toString() to (status.background as GradientDrawable).color!!.defaultColor
        }.toSet()
        // Because the pairs are collected into a set, equality means each of the three states
        // appears at least once with one colour each; any other state or colour adds a pair and
        // fails.
        assertEquals(setOf("已失效" to 0xFFBDBDBD.toInt(), "已付款" to 0xFFFD3C40.toInt(), "已收货" to 0xFF32CC5C.toInt()), states)
    }

    @Test
    fun fansPagesShowTheirCountsFiltersAndRows() {
        val fans = ModulePages.open("/valvozo/module/main/me/activity/fans")
        val fansBinding = ValvozoFragmentFansBinding.bind(fans.page()!!.requireView())
        ModulePages.idleUntil("the fans count") { fansBinding.valvozoFansAllCount.text.toString() == "2" }
        // Count, filter, search and tabs must all fit on screen.
        listOf(fansBinding.valvozoFansAllCount, fansBinding.valvozoFansMineFilter, fansBinding.valvozoFansSearch, fansBinding.valvozoFansTabLayout)
            .forEach(::assertOnScreen)
        textOnScreen(fans, "全部粉丝")
        fans.finish()

        val filter = ModulePages.open("/valvozo/module/main/me/activity/fans/filter")
        val filterBinding = ValvozoFragmentFansFilterBinding.bind(filter.page()!!.requireView())
        listOf(filterBinding.valvozoFansFilterPeason, filterBinding.valvozoFansFilterMoney, filterBinding.valvozoFansFilterToday,
            filterBinding.valvozoFansFilterSortLowToHigh, filterBinding.valvozoFansFilterReset, filterBinding.valvozoFansFilterConfirm).forEach(::assertOnScreen)
        filterBinding.valvozoFansFilterConfirm.performClick()
        // With the default filter, confirming lists three fans; the child-count guard ensures the
        // row at index 0 is laid out.
        ModulePages.idleUntil("the filtered fans") { filterBinding.valvozoFansFilterRecycler.adapter?.itemCount == 3 && filterBinding.valvozoFansFilterRecycler.childCount > 1 }
        assertOnScreen(filterBinding.valvozoFansFilterRecycler.getChildAt(0).findViewById(R.id.valvozo_fans_filter_name))
        filter.finish()

        val ranking = ModulePages.open("/valvozo/module/main/me/activity/fans/ranking")
        val rankingBinding = ValvozoFragmentFansRankingBinding.bind(ranking.page()!!.requireView())
        textOnScreen(ranking, "粉丝排行榜")
        listOf(rankingBinding.rankingCommission, rankingBinding.rankingActive, rankingBinding.rankingFilter).forEach(::assertOnScreen)
        // Exactly three ranking rows must be laid out before the first one is checked.
        ModulePages.idleUntil("the ranking") { rankingBinding.rankingRecycler.childCount == 3 }
        assertOnScreen(rankingBinding.rankingRecycler.getChildAt(0).findViewById(R.id.valvozo_ranking_name))
        rankingBinding.rankingFilter.performClick()
        // The filter opens the fans-type options; the second item's desc getting a width means it
        // has been laid out.
        ModulePages.idleUntil("the fans-type options") { rankingBinding.rankingFilterItem2.desc.width > 0 }
        assertOnScreen(rankingBinding.rankingFilterItem2.desc)
    }

    @Test
    fun applyingAnInvitePasswordTakesANewOneAndRefusesATakenOne() {
        // Opens a fresh apply page for each attempt and resets toasts before the click, so the
        // wait afterwards sees only that attempt's toast.
        fun apply(word: String) {
            val page = ModulePages.open("/valvozo/module/main/me/activity/apply/password").page()!!
            val binding = ValvozoFragmentApplayInvitecodeBinding.bind(page.requireView())
            binding.etWord.setText(word)
            ShadowToast.reset()
            binding.actionButton.performClick()
            ModulePages.idleUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The confirmation dialog's ok button sends the request; !! fails at once if the
            // dialog has no ok view.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
        }
        // A code that is already taken is tried first, then an unused one.
        apply("YPJ1002")
        ModulePages.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该口令已被使用" }
        apply("yangyang88")
        ModulePages.idleUntil("the new password") { ShadowToast.getTextOfLatestToast() == "申请成功" }
        // The accepted code also shows up on userDetailInfo.
        ModulePages.idleUntil("the user's new code") { ApiInterface.userDetailInfo?.inviteCode == "yangyang88" }
    }

    @Test
    fun fansFilterRanksTheTeamByWhatItAsks() {
        // 阿杰 invited someone today
        BackendServer.state.users.add(JsonObject().apply {
            // parentId 1002 makes the added user a direct invite of user 1002.
            addProperty("userId", "1099"); addProperty("nickname", "今天来的"); addProperty("mobile", "13800000099")
            addProperty("parentId", "1002"); addProperty("inviteCode", "YPJ1099"); addProperty("level", 1)
            // createTime is formatted from the current time, so this invite falls on today.
            addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans/filter").page()!!
        val binding = ValvozoFragmentFansFilterBinding.bind(page.requireView())
        // Person count, then today, then confirm; the wait and asserts below expect a high-to-low
        // order.
        binding.valvozoFansFilterPeason.performClick()
        binding.valvozoFansFilterToday.performClick()
        binding.valvozoFansFilterConfirm.performClick()
        ModulePages.idleUntil("today's invites, high to low") {
            // The item count of 4 includes the user added above.
            binding.valvozoFansFilterRecycler.adapter?.itemCount == 4 && rows(binding.valvozoFansFilterRecycler).size > 1
        }
        val highToLow = rows(binding.valvozoFansFilterRecycler)
        // Only user 1002's row shows one invite today; every other row shows zero.
        assertTrue(highToLow.first(), highToLow.first().contains("阿杰") && highToLow.first().contains("1人"))
        assertTrue(highToLow.drop(1).all { it.contains("0人") })

        binding.valvozoFansFilterMoney.performClick()
        binding.valvozoFansFilterSortLowToHigh.performClick()
        binding.valvozoFansFilterConfirm.performClick()
        // After switching to commission, low to high, the first row must no longer be the one that
        // topped the previous ranking and must carry no person count.
        ModulePages.idleUntil("commission, low to high") { rows(binding.valvozoFansFilterRecycler).firstOrNull()?.let { !it.contains("阿杰") && !it.contains("人") } == true }
        // No row may contain the text null anywhere.
        assertTrue(rows(binding.valvozoFansFilterRecycler).none { it.contains("null") })
    }

    @Test
    fun leadersTabListsTheTeamsLeadersAndRowsCountInvites() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans").page()!!
        // The page counts as ready once three child fragments carry a type argument, one for each
        // tab.
        ModulePages.idleUntil("the tabs' fans") { page.childFragmentManager.fragments.count { it.arguments?.containsKey("type") == true } == 3 }
        val leaders = firstList(tab(page, 3))
        val direct = firstList(tab(page, 1))
        // Tab 3 holds the leaders and tab 1 the direct fans; both adapters must reach their counts
        // before rows are read.
        ModulePages.idleUntil("the leaders") { leaders.adapter?.itemCount == 1 && direct.adapter?.itemCount == 2 }
        // An adapter count does not mean the row is laid out, so the child count is waited on as
        // well.
        ModulePages.idleUntil("the rows") { leaders.childCount == 1 }
        val row = rows(leaders).single()
        assertTrue(row, row.contains("老王"))
        assertFalse(row, row.contains("null"))
    }

    @Test
    fun fansRowsLifeLineShowsLifeCycleAndWechatAndCopiesIt() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/fans").page()!!
        ModulePages.idleUntil("the tabs' fans") { page.childFragmentManager.fragments.count { it.arguments?.containsKey("type") == true } == 3 }
        val direct = firstList(tab(page, 1))
        ModulePages.idleUntil("the fans") { direct.adapter?.itemCount == 2 }
        // each row scrolled to, as a person does: a row is about as high as the list
        fun life(name: String, at: Int): TextView {
            direct.scrollToPosition(at)
            ModulePages.idleUntil(name) { (0 until direct.childCount).any { direct.getChildAt(it).findViewById<TextView>(R.id.valvozo_fans_name).text == name } }
            return (0 until direct.childCount).map { direct.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.valvozo_fans_name).text == name }.findViewById(R.id.valvozo_fans_life)
        }
        // Collects every life-cycle text seen, so the two fans must show different cycles.
        val cycles = mutableSetOf<String>()
        for ((at, name, toast) in listOf(Triple(0, "阿杰", "微信号已复制到剪切板"), Triple(1, "小美", "用户未填写微信号"))) {
            val line = life(name, at)
            assertOnScreen(line)
            // the level shows once, on its own line; the life line shows the fan's life cycle
            val level = (line.parent as View).findViewById<TextView>(R.id.valvozo_fans_level).text.toString()
            // add returns false for a repeated text, failing the check. The text must also contain
            // 期 and must not repeat the level text.
            assertTrue("$name's life cycle: ${line.text}", cycles.add(line.text.toString()) && line.text.contains("期") && !line.text.contains(level))
            // Index 0 of compoundDrawables is the left drawable and index 2 the right one; both
            // must be set.
            assertTrue("$name's level and WeChat icons", line.compoundDrawables[0] != null && line.compoundDrawables[2] != null)
            // Toasts are reset before each click, so each wait matches only that row's own toast.
            ShadowToast.reset()
            line.performClick()
            ModulePages.idleUntil("$name's toast") { ShadowToast.getTextOfLatestToast() == toast }
        }
        val clipboard = page.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        // After both clicks the clipboard still holds the first fan's number, so the second fan's
        // click copied nothing over it.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString() == "wx_1002")
    }

    @Test
    fun elemeOrdersTabsListTheirOwnDays() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/ttly_orders").page()!!
        ModulePages.idleUntil("the tabs") { page.childFragmentManager.fragments.size >= 2 }
        val yesterday = firstList(tab(page, 1))
        val dayBefore = firstList(tab(page, 2))
        // Each tab must lay out exactly one row before the texts are compared.
        ModulePages.idleUntil("the orders") { yesterday.childCount == 1 && dayBefore.childCount == 1 }
        assertTrue(rows(yesterday).single().contains("elm-1001"))
        // Each tab's row carries its own order id, so the two tabs cannot be showing the same
        // data.
        assertTrue(rows(dayBefore).single().contains("elm-1002"))
    }
}
