package com.valvozo.shopping.module.detail

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.common.ApiInterface
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.openShopping
import com.valvozo.shopping.viewsOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsInfoFragmentTest {

    @Test
    fun theDetailBarOffersTheCommissionForSharingAndCouponPlusCommissionForBuying() {
        // signed out: an earlier test in this JVM may have left a user signed in
        val activity = openShopping("/shopping/detail", "id" to "t1003", "platform" to "tb") {
            ApiInterface.sessionId = ""; ApiInterface.userDetailInfo = null }
        // t1003: commission 11.88, coupon 30, no subsidy
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("立即分享\n赚¥11.88", "领券自购\n省¥41.88")) } }
        // signed out, an order earns the commission; a VIP's earns the upgrade's 3.5 too
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("下单返 ¥11.88,", "升级VIP最高返 ¥15.38")) }
            ?: null.also { viewsOf<RecyclerView>(activity.window.decorView).filter { it.isShown }.forEach { it.scrollBy(0, 300) } } }
    }
}
