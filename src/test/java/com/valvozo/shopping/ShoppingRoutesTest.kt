package com.valvozo.shopping

import android.app.Application
import android.widget.TextView
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.module.ModulePages.page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The `/shopping/` routes no other test opens, each opened by its route in the container activity.
 * Opened elsewhere: detail, home, index, list, hot (with hotListType and hotList), search (with
 * searchList), searchHistory (with searchHistoryPage), highCommission (with highCommissionChild),
 * searchAndBuy, action/jumpToPlatform, wph, the gift-money pages (TLJ search with its history page,
 * tljGoodsList, tljGoodsInfo, tlj_record, tlj_rule, tlj_pay) and the sprint pages (sprint_vip,
 * sprint_rule, sprint_introduce).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingRoutesTest {

    @Test
    fun theRemainingRoutesOpenTheirScreens() {
        // the gift-money home shows the user's red-packet balance
        val index = openSignedIn("/shopping/tljIndex")
        settle { index.findViewById<TextView>(R.id.tvBalance)?.takeIf { it.text.toString() == "我的红包余额：20.00元" } }
        val appealRule = openSignedIn("/shopping/tlj_appealrule")
        settle { appealRule.findViewById<TextView>(R.id.shopping_tlj_appeal_rule_desc)?.takeIf { it.text.toString() == "24小时内可申诉" } }
        // the August sprint page lists the conditions of the user's next rank
        val sprint = openSignedIn("/shopping/sprint2")
        settle { texts(sprint.findViewById(R.id.sprint_vip_progress_list1)).takeIf { it.contains("直属粉丝5人") } }
        assertEquals("SprintVipFragment2", sprint.page()!!.javaClass.simpleName)
    }
}
