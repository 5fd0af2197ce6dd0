/*
 * Opens the withdraw, income, task and message pages one by one through ModulePages for a
 * signed-in user on a 360 by 640 screen. It checks that their key rows and buttons lie fully in
 * the window. open returns the page's root view, firstRow waits until a list has laid out its
 * first row, and assertOnScreen names any view that fails by its resource entry name. One test
 * also walks the ttly withdraw: it closes the opening note, submits 5, confirms and waits for a
 * record in BackendServer.state.withdrawals. The record list then shows it.
 */
package com.valvozo.module.main.me

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The withdraw, income, task and message pages as a signed-in user sees them: rows and buttons laid out on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class WithdrawIncomeTaskPagesTest {
    @get:Rule val pages = MeScreens.signedIn()

    /**
     * The !! throws if the route leaves the container without a page.
     */
    private fun open(route: String, vararg args: Pair<String, Any>): View = ModulePages.open(route, *args).page()!!.requireView()

    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Same bounds as the @Config qualifiers: left edge not below 0, right edge within 360,
        // bottom within 640; the top is not checked.
        return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[0] + view.width <= 360 && at[1] + view.height <= 640
    }

    /** The first laid-out row of [list] once it shows one, and its view [id] there. */
    private fun <T : View> firstRow(list: RecyclerView, id: Int): T {
        // A row whose view is missing counts as not ready, because a null isShown is not equal to
        // true.
        ModulePages.idleUntil("a row") { list.childCount > 0 && list.getChildAt(0).findViewById<View>(id)?.isShown == true }
        // The cast to T is unchecked here; a wrong type argument throws ClassCastException at the
        // caller.
        return list.getChildAt(0).findViewById(id)
    }

    /**
     * Every view passed needs a real id, since getResourceEntryName throws for a view that has
     * none.
     */
    private fun assertOnScreen(vararg views: View) = views.forEach { assertTrue("${it.resources.getResourceEntryName(it.id)} on screen", onScreen(it)) }

    private fun dialogWith(id: Int): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun withdrawPagesShowTheirRowsAndButtons() {
        // The hub list's first row must hold the withdraw button reading "立即提现".
        val hub = open("/valvozo/module/main/me/fragment/withdraw/main").findViewById<RecyclerView>(R.id.valvozo_withdraw_main_recycler)
        val withdraw = firstRow<TextView>(hub, R.id.valvozo_withdraw_main_btn)
        assertEquals("立即提现", withdraw.text.toString())
        assertOnScreen(withdraw)

        val limit = open("/valvozo/module/main/me/fragment/withdraw/limit")
        // The limit rows are filled after loading, so the test waits for a non-empty time text
        // before it checks layout.
        ModulePages.idleUntil("the unlock rows") { limit.findViewById<TextView>(R.id.valvozo_withdraw_limit_item_progress_time).text.isNotEmpty() }
        assertOnScreen(limit.findViewById(R.id.valvozo_withdraw_limit_item_progress_time), limit.findViewById(R.id.valvozo_withdraw_limit_item_progress_withdraw))

        // The fail page takes its reason as a route argument; the reason, back and help views must
        // all fit on screen.
        open("/valvozo/module/main/me/activity/withdraw/fail", "reason" to "可提现余额不足").let {
            assertOnScreen(it.findViewById(R.id.valvozo_withdraw_failed_reason), it.findViewById(R.id.valvozo_withdraw_failed_back), it.findViewById(R.id.valvozo_withdraw_failed_help))
        }
        assertOnScreen(open("/valvozo/module/main/me/activity/withdraw/success").findViewById(R.id.valvozo_withdraw_success_back))
    }

    @Test
    fun ttlyWithdrawOfFiveIsRecordedAndListed() {
        val page = open("/valvozo/module/main/me/activity/withdraw/ttly")
        // The ttly page opens with a note dialog, which is closed before the form is used.
        ModulePages.idleUntil("the note") { dialogWith(R.id.note) != null }
        dialogWith(R.id.note)!!.findViewById<View>(R.id.close).performClick()
        val account = page.findViewById<TextView>(R.id.valvozo_withdraw_alipay_account)
        assertEquals("支付宝账号：zhangsan@example.com", account.text.toString())
        val submit = page.findViewById<View>(R.id.valvozo_withdraw_submit)
        assertOnScreen(account, submit)
        page.findViewById<EditText>(R.id.valvozo_withdraw_editor).setText("5")
        submit.performClick()
        ModulePages.idleUntil("the confirm dialog") { dialogWith(R.id.valvozo_dialog_withdraw_info_confirm) != null }
        dialogWith(R.id.valvozo_dialog_withdraw_info_confirm)!!.findViewById<View>(R.id.valvozo_dialog_withdraw_info_confirm).performClick()
        // Any withdrawal counts here, from any user, so the wait ends at the first record in the
        // state.
        ModulePages.idleUntil("the stand-in's record") { BackendServer.state.withdrawals.isNotEmpty() }

        // type 1 asks for the record list, whose first row must show its time on screen.
        val records = open("/valvozo/module/main/me/activity/withdraw/record", "type" to 1)
            .findViewById<RecyclerView>(R.id.valvozo_withdraw_record_recycler)
        val time = firstRow<TextView>(records, R.id.valvozo_withdraw_record_time)
        assertOnScreen(time)
    }

    @Test
    fun incomePagesListTheirRows() {
        val main = open("/valvozo/module/main/me/fragment/income/main")
        // The income list's first row holds the enter button, checked together with the total
        // above the list.
        val enter = firstRow<TextView>(main.findViewById(R.id.recycler_view), R.id.valvozo_income_main_enter)
        assertOnScreen(main.findViewById(R.id.valvozo_income_main_total), enter)

        val month = open("/valvozo/module/main/me/fragment/month/income")
        val row = firstRow<View>(month.findViewById(R.id.valvozo_month_income_recycler), R.id.valvozo_month_income_layout)
        assertOnScreen(row.findViewById(R.id.valvozo_month_income_date), row.findViewById(R.id.valvozo_month_income_profit))
        // Tapping a month row opens a dialog of that month's details.
        row.performClick()
        // A width above 0 shows the dialog's withdraw text has been laid out; while no dialog
        // exists the value falls back to 0 and the wait goes on.
        ModulePages.idleUntil("the month's details laid out") { (dialogWith(R.id.profit_text)?.findViewById<View>(R.id.withdraw_text)?.width ?: 0) > 0 }

        // The first row of the details list must show both this month's title and the settle view.
        val details = open("/valvozo/module/main/me/fragment/income/details").findViewById<RecyclerView>(R.id.valvozo_task_record_recycler)
        val thisMonth = firstRow<TextView>(details, R.id.valvozo_income_mine_thismonth_title)
        assertOnScreen(thisMonth, details.getChildAt(0).findViewById(R.id.valvozo_income_settle))
    }

    @Test
    fun taskAndMessagePagesShowTheirFieldsAndRows() {
        val income = open("/valvozo/module/main/task/fragment/task/income")
        // The gold count arrives after loading; the exchange, withdraw, tab and pager views are
        // checked once it is there.
        ModulePages.idleUntil("the golds") { income.findViewById<TextView>(R.id.valvozo_task_golds).text.isNotEmpty() }
        assertOnScreen(income.findViewById(R.id.valvozo_task_exchange), income.findViewById(R.id.valvozo_task_withdraw),
            income.findViewById(R.id.valvozo_task_income_tab), income.findViewById(R.id.valvozo_task_income_viewpager))

        val exchange = open("/valvozo/module/main/task/fragment/task/exchange", "golds" to 12000, "rate" to "10000金币=1元")
        // The note is filled only after an amount is typed, so the test waits for it to become
        // non-empty.
        exchange.findViewById<EditText>(R.id.valvozo_exchange_editor).setText("10000")
        val note = exchange.findViewById<TextView>(R.id.valvozo_exchange_note)
        ModulePages.idleUntil("what the golds are worth") { note.text.isNotEmpty() }
        assertOnScreen(note, exchange.findViewById(R.id.valvozo_exchange_submit))

        // The message list opens with type 1 and a title; its first row's title must be on screen.
        val messages = open("/valvozo/module/main/home/activity/message/list", "type" to 1, "title" to "系统消息")
        assertOnScreen(firstRow<TextView>(messages.findViewById(R.id.valvozo_msg_recycler), R.id.valvozo_msg_title))
    }
}
