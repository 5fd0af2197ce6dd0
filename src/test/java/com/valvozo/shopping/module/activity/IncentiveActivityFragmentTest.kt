package com.valvozo.shopping.module.activity

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valvozo.ValvoZo
import com.valvozo.business.R
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import com.valvozo.common.ApiInterface
import com.valvozo.life.logIn
import com.valvozo.life.openPage
import com.valvozo.life.texts
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The incentive activity page by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncentiveActivityFragmentTest {
    @After
    fun stop() {
        // signed out again, as the next test expects: the sign-out's posts land before the test ends
        ValvoZo.logout()
        shadowOf(Looper.getMainLooper()).idle()
        ModulePages.stop()
    }

    /** The page's list once its sections are built, and every text it shows, scrolled through from top to bottom. */
    private fun sections(type: String, first: Boolean = false): Pair<EpoxyRecyclerView, Set<String>> {
        val activity = if (first) openPage("/shopping/april/activity", "type" to type) {
            // the API's first use signs out a user with no stored session: let it happen before signing in
            ApiInterface.userDetailInfo
            logIn()
        }
        else ModulePages.open("/shopping/april/activity", "type" to type)
        val list = activity.page()!!.requireView().findViewById<EpoxyRecyclerView>(R.id.recycler)!!
        // the hot goods come before the ranking and the high-commission goods: the last section's "more" link ends the page
        ModulePages.idleUntil("the sections of activity $type") { shown(list).any { it.startsWith("更多热卖") } || type == "3" && "恭喜你！" in shown(list) }
        return list to shown(list)
    }

    private fun shown(list: RecyclerView): Set<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap {
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        texts(list)
    }.toSet()

    @Test
    fun eachStateOfTheActivityShowsItsSections() {
        // running: the user's rank in the header, their orders, the ranking, the main venue images, hot and high-commission goods
        val (list, running) = sections("1", first = true)
        assertTrue(running.toString(), running.containsAll(listOf("我的订单", "6单", "我的排名", "小羊", "阿杰", "100元", "排名", "奖励")))
        assertTrue(running.toString(), running.any { it.startsWith("我的当前排名：1") } && running.any { it.startsWith("更多实时爆品") })
        assertTrue(running.toString(), running.any { it.contains("纯棉短袖T恤男夏季") })
        // banner, the two main venue images, the hot and the guess images
        val images = list.adapter!!.let { (it as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels.count { m -> m is BusinessSingleImageModel_ } }
        assertEquals(5, images)
        // before the start: the countdown to it
        val (_, upcoming) = sections("2")
        assertTrue(upcoming.toString(), "距离活动开始还有" in upcoming)
        // after the result time: the prize of the user's place
        val (_, ended) = sections("3")
        assertTrue(ended.toString(), ended.containsAll(listOf("恭喜你！", "100元现金奖励已入账")))
    }

    @Test
    fun rulePageShowsTheActivitysRules() {
        val activity = openPage("/shopping/april/activity-rule", "type" to "1") { ApiInterface.userDetailInfo; logIn() }
        val list = activity.page()!!.requireView().findViewById<EpoxyRecyclerView>(R.id.recycler)!!
        ModulePages.idleUntil("the rules") { texts(list).any { it.contains("活动时间：活动期间下单即可参与排名") } }
    }

    @Test
    fun ruleEntriesWithoutADescriptionShowTheirTitles() {
        val rule = NewActivityRule(listOf(RuleKeyPair("活动时间：", "4月1日-4月30日\n"), RuleKeyPair("活动对象：", null)),
            listOf(arrayOf("排名", "奖励", "人数")), listOf(RuleKeyPair("说明", null)))
        assertEquals("活动时间：4月1日-4月30日\n活动对象：", rule.buildSpannedText(rule.top).toString())
        assertEquals("说明", rule.buildSpannedText(rule.bottom).toString())
    }
}
