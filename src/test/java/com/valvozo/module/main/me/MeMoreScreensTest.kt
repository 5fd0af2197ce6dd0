/*
 * Robolectric tests of further "me" pages, each opened by route under the signed-in rule, some
 * after logging in as a particular number. Most tests bind the page's view with its view binding
 * and compare texts. List pages go through rows, which opens the page and returns a counter. Each
 * call of that counter rereads the largest adapter item count among the page's lists, so the count
 * can be polled until data arrives.
 */
package com.valvozo.module.main.me

import android.view.View
import android.widget.EditText
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.databinding.ValvozoFragmentPersoninfoBinding
import com.valvozo.databinding.ValvozoFragmentServiceBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.lists
import com.valvozo.module.ModulePages.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** More of the "me" entries, each reached by its route in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeMoreScreensTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    /**
     * The page is opened when rows is called. The returned lambda yields 0 when the page has no
     * lists or no adapter yet.
     */
    private fun rows(route: String, vararg args: Pair<String, Any>): () -> Int {
        val page = ModulePages.open(route, *args).page()!!
        return { lists(page.view).maxOfOrNull { it.adapter?.itemCount ?: 0 } ?: 0 }
    }

    @Test
    fun withdrawAllFixesTheAmountToTheWholeBalance() {
        // curCash 12.5 with isAll 1 asks for withdraw-all mode: the editor must hold the whole
        // balance and be disabled.
        val page = ModulePages.open("/valvozo/module/main/me/activity/withdraw", "curCash" to 12.5, "isAll" to 1).page()!!
        val binding = ValvozoFragmentWithdrawBinding.bind(page.requireView())
        assertEquals("12.5", binding.editor.text.toString())
        assertFalse(binding.editor.isEnabled)
        // The note names the full balance as the minimum amount.
        assertEquals("注：提现金额不少于12.5元", binding.note.text.toString())
    }

    @Test
    fun personalInfoShowsTheUsersAccounts() {
        // Logs in as this number before opening, so the page shows that user's details.
        MeScreens.logIn("13800000002")
        val page = ModulePages.open("/valvozo/module/main/me/activity/personalinfo").page()!!
        val binding = ValvozoFragmentPersoninfoBinding.bind(page.requireView())
        assertEquals("阿杰", binding.valvozoPersonInfoName.text.toString())
        assertEquals("wx_1002", binding.valvozoPersonInfoWxTv.text.toString())
        assertEquals("已认证", binding.valvozoPersonInfoVerifyTv.text.toString())
        assertEquals("2026-09-12 09:30:00", binding.valvozoPersonCreatedTime.text.toString())
        assertEquals("小羊", binding.valvozoPersonInfoRecommender.text.toString())
    }

    @Test
    fun aWechatNumberGivenOnTheInvitePageCountsAsSet() {
        // Logging in as this user leads to the number dialog opening with the page, which the wait
        // below relies on.
        MeScreens.logIn("13800000003")
        ModulePages.open("/valvozo/module/main/me/activity/invite")
        idleUntil("the WeChat number dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.valvozo_dialog_wx_update_input) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.valvozo_dialog_wx_update_input).setText("wx_mei2026")
        dialog.findViewById<View>(R.id.valvozo_dialog_wx_update_confirm).performClick()
        // The wait ends on either the success toast or the failure toast. A failure therefore
        // reaches the next assert, which reports it, rather than running into a timeout.
        idleUntil("the answer") { ShadowToast.getTextOfLatestToast() in listOf("微信号设置成功", "微信号设置失败") }
        assertEquals("微信号设置成功", ShadowToast.getTextOfLatestToast())
        // The new number is also stored on ApiInterface.userDetailInfo.
        assertEquals("wx_mei2026", ApiInterface.userDetailInfo!!.wxId)
    }

    @Test
    fun elemeOrdersListTheServersOrders() {
        val count = rows("/valvozo/module/main/me/activity/ttly_orders")
        // Exactly two rows are expected.
        ModulePages.idleUntil("the Ele.me orders") { count() == 2 }
    }

    @Test
    fun monthlyIncomeListsTheSettledMonths() {
        val count = rows("/valvozo/module/main/me/fragment/month/income")
        // Any row count above zero passes.
        ModulePages.idleUntil("the months") { count() > 0 }
    }

    @Test
    fun customerServiceShowsTheServiceWechat() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/service").page()!!
        val binding = ValvozoFragmentServiceBinding.bind(page.requireView())
        // Waits for the full label, prefix included.
        ModulePages.idleUntil("the service account") { binding.valvozoServiceWechatNumber.text.toString() == "关注微信公众号：ypj_service" }
    }
}
