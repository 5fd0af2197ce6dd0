/*
 * Tests of the goods detail page for goods t1003 on platform tb, opened by route. One test reads
 * the bottom bar's amounts as a signed-out user. The other taps the buy button as a signed-in user
 * and checks the intent that starts. Both wait on blocks that yield null until the expected state
 * appears.
 */
package com.valvozo.shopping.module.detail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.common.ApiInterface
import com.valvozo.shopping.R
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.openShopping
import com.valvozo.shopping.openSignedIn
import com.valvozo.shopping.viewsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsInfoFragmentTest {

    /**
     * The buy label's saving is the coupon plus the commission, 30 + 11.88 = 41.88. The VIP figure
     * adds the upgrade's 3.5 to the commission, 11.88 + 3.5 = 15.38.
     */
    @Test
    fun theDetailBarOffersTheCommissionForSharingAndCouponPlusCommissionForBuying() {
        // signed out: an earlier test in this JVM may have left a user signed in
        val activity = openShopping("/shopping/detail", "id" to "t1003", "platform" to "tb") {
            // Both fields are cleared in the before block, ahead of the activity's creation, so
            // the page loads with no session.
            ApiInterface.sessionId = ""; ApiInterface.userDetailInfo = null }
        // t1003: commission 11.88, coupon 30, no subsidy
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("立即分享\n赚¥11.88", "领券自购\n省¥41.88")) } }
        // signed out, an order earns the commission; a VIP's earns the upgrade's 3.5 too
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("下单返 ¥11.88,", "升级VIP最高返 ¥15.38")) }
            ?: null.also { viewsOf<RecyclerView>(activity.window.decorView).filter { it.isShown }.forEach { it.scrollBy(0, 300) } } }
    }

    @Test
    fun buyingATaobaoGoodsWithNoTaobaoClientOpensItsWebPage() {
        // The user of phone 13800000002 and id 1002 is used here in place of the default 1001.
        val activity = openSignedIn("/shopping/detail", "id" to "t1003", "platform" to "tb", phone = "13800000002", userId = "1002")
        // The click is made only once the button's text starts with the buy label, so it does not
        // land on a bar that is still loading.
        settle { activity.findViewById<View>(R.id.btnBuy)?.takeIf { texts(it).any { t -> t.startsWith("领券自购") } } }.performClick()
        // Robolectric's nextStartedActivity is null until some activity is started, and the block
        // waits that out.
        val opened = settle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // With no Taobao client, the ACTION_VIEW intent carries the goods' web page, whose address
        // ends with the goods id's static page.
        assertTrue(opened.dataString!!.endsWith("/static/goods/t1003.html"))
    }
}
