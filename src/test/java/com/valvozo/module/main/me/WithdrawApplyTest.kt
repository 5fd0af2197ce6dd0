/*
 * Drives the withdraw form under Robolectric on a 360 by 640 screen, with the user signed in
 * through MeScreens. Before each test the app settings are fetched into ApiInterface.appSettings.
 * Each withdraw test follows the same path: it opens the form by its route with a balance of
 * 32.64, picks a channel, types 5 and waits for the confirm dialog. It then confirms and waits
 * until BackendServer.state.withdrawals gains a record for user 1001 and the container shows
 * WithdrawSuccessFragment. Other tests change the Alipay account with the code read back from
 * BackendServer.state.outbox, and check how the amount editor treats typed and pasted text.
 */
package com.valvozo.module.main.me

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.valvozo.R
import com.valvozo.common.ApiInterface
import com.valvozo.common.api
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawBinding
import com.valvozo.databinding.ValvozoFragmentWithdrawRecordBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.main.me.withdraw.WithdrawSuccessFragment
import com.valvozo.server.BackendServer
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The withdraw form as a signed-in user uses it: WeChat and Alipay withdraws reach the stand-in, the Alipay account changes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class WithdrawApplyTest {
    @get:Rule val pages = MeScreens.signedIn()

    /** The settings the start keeps, asked for by the app's own version: the stand-in's default offers no upgrade, which would block the withdraw. */
    @Before
    fun startSettings() {
        // runBlocking waits for the suspend call, so appSettings is filled before any test opens a
        // page; the package name, the version code as a string and the "test" channel are sent.
        ApiInterface.appSettings = runBlocking {
            api.getValvozoAppSettings(RuntimeEnvironment.getApplication().packageName, version = ActivityStackManager.appVersionCode.toString(), channel = "test").result
        }
    }

    /**
     * The 5 typed later lies between minLimit 1.0 and curCash 32.64. The !! throws if the
     * container shows no page.
     */
    private fun openForm(): ValvozoFragmentWithdrawBinding = ValvozoFragmentWithdrawBinding.bind(
        ModulePages.open("/valvozo/module/main/me/activity/withdraw", "type" to 1, "curCash" to 32.64, "minLimit" to 1.0)
            .page()!!.requireView())

    /**
     * Only the latest dialog is looked at, and only while it is showing and holds the view id;
     * callers wait with idleUntil until it matches.
     */
    private fun dialogWith(id: Int): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The view must be shown, non-empty, and lie within the 360 by 640 of the @Config
        // qualifiers on the left, right and bottom; the top edge is not checked. A view at x 300
        // with width 80 ends at 380 and fails.
        return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[0] + view.width <= 360 && at[1] + view.height <= 640
    }

    /**
     * Every withdrawal must carry userId, otherwise asString is called on null and throws.
     */
    private fun recorded(): List<JsonObject> = BackendServer.state.withdrawals.filter { it["userId"].asString == "1001" }

    /** Applies for 5 yuan through [channel], checks the confirm dialog, confirms, and returns what the stand-in recorded. */
    private fun withdrawFive(channel: (ValvozoFragmentWithdrawBinding) -> View): Pair<Dialog, JsonObject> {
        // Counting first lets the wait below spot a new record even when earlier withdraws already
        // sit in the state, as in the test that withdraws twice.
        val before = recorded().size
        val form = openForm()
        channel(form).performClick()
        form.editor.setText("5")
        form.submit.performClick()
        // The amount dialog opens only after submit; the wait keeps the lookup below from finding
        // nothing.
        ModulePages.idleUntil("the confirm dialog") { dialogWith(R.id.valvozo_dialog_withdraw_info_confirm) != null }
        val dialog = dialogWith(R.id.valvozo_dialog_withdraw_info_confirm)!!
        // The typed "5" is shown with two decimals.
        assertEquals("5.00", dialog.findViewById<TextView>(R.id.valvozo_dialog_withdraw_info_amount).text.toString())
        val confirm = dialog.findViewById<View>(R.id.valvozo_dialog_withdraw_info_confirm)
        assertTrue("the confirm button is laid out", confirm.isShown && confirm.width > 0)
        confirm.performClick()
        // The record appears only once the request has been handled, so the count is polled
        // instead of read at once.
        ModulePages.idleUntil("the stand-in's record") { recorded().size > before }
        // Casting the form's context to ContainerActivity only works because the form is hosted in
        // that activity.
        ModulePages.idleUntil("the success page in the form's place") { (form.root.context as ContainerActivity).page() is WithdrawSuccessFragment }
        // Returns the dialog for further checks, together with the last entry of the user's
        // filtered records.
        return dialog to recorded().last()
    }

    @Test
    fun weChatWithdrawOfFiveIsRecorded() {
        // cashChannel 1 is what the WeChat choice sends.
        val (_, record) = withdrawFive { it.accountWx }
        assertEquals(5.0, record["changeAmount"].asDouble, 0.0)
        assertEquals(1, record["cashChannel"].asInt)
    }

    @Test
    fun alipayWithdrawOfFiveNamesTheAccountAndIsRecorded() {
        // Choosing Alipay sends cashChannel 2 and the signed-in user's Alipay account, which the
        // dialog also names.
        val (dialog, record) = withdrawFive { it.accountAlipay }
        assertEquals("zhangsan@example.com", dialog.findViewById<TextView>(R.id.valvozo_dialog_withdraw_info_account).text.toString())
        assertEquals(2, record["cashChannel"].asInt)
        assertEquals("zhangsan@example.com", record["alipayAccount"].asString)
    }

    @Test
    fun twoWithdrawsInARowKeepTheWithdrawOnMeAndListEachWithItsStatus() {
        // Each withdraw waits for its own success page before the next one opens a new form.
        repeat(2) { withdrawFive { it.accountWx } }
        MeScreens.logIn()
        val me = ValvozoFragmentMeBinding.bind(ModulePages.open("/valvozo/module/fragment/main/me").page()!!.requireView())
        // The invite code is filled in only after the user's data has loaded, so it shows when the
        // Me page is ready.
        ModulePages.idleUntil("the user's block") { me.invitecode.text.toString() == "YPJ1001" }
        assertTrue("提现 is offered", me.withdrawBtn.isShown && me.withdrawClickArea.isShown)
        val records = ValvozoFragmentWithdrawRecordBinding.bind(
            ModulePages.open("/valvozo/module/main/me/activity/withdraw/record", "type" to 1).page()!!.requireView()).withdrawRecordRecycler
        // Exactly two rows are expected, one for each withdraw.
        ModulePages.idleUntil("both records") { records.childCount == 2 }
        assertEquals(listOf("审核中", "审核中"), (0..1).map { records.getChildAt(it).findViewById<TextView>(R.id.valvozo_withdraw_status).text.toString() })
    }

    @Test
    fun alipayAccountChangesWithTheTextedCode() {
        val form = openForm()
        form.accountAlipay.performClick()
        // The change link is clicked only once it lies fully inside the window after Alipay is
        // chosen.
        ModulePages.idleUntil("the change link on screen") { onScreen(form.alipayChange) }
        form.alipayChange.performClick()
        ModulePages.idleUntil("the Alipay editor") { dialogWith(R.id.valvozo_dialog_alipay_send_code) != null }
        val editor = dialogWith(R.id.valvozo_dialog_alipay_send_code)!!
        editor.findViewById<EditText>(R.id.valvozo_dialog_alipay_account).setText("lisi@example.com")
        editor.findViewById<View>(R.id.valvozo_dialog_alipay_send_code).performClick()
        // The code sent for user 1001's Alipay change is kept in the outbox under "alipay:1001"
        // and is typed back in unchanged.
        ModulePages.idleUntil("the texted code") { BackendServer.state.outbox["alipay:1001"] != null }
        editor.findViewById<EditText>(R.id.valvozo_dialog_alipay_code).setText(BackendServer.state.outbox["alipay:1001"])
        editor.findViewById<View>(R.id.valvozo_dialog_alipay_confirm).performClick()
        // The form's label puts the "支付宝账号：" prefix before the new account.
        ModulePages.idleUntil("the new account on the form") {
            form.alipayAccount.text.toString() == "支付宝账号：lisi@example.com" && onScreen(form.alipayAccount)
        }
    }

    @Test
    fun typingOverASelectedAmountReplacesIt() {
        val form = openForm()
        form.editor.setText("5")
        // Replacing index 0 to 1 of "5" acts like typing over a selected character and leaves only
        // "8".
        form.editor.text.replace(0, 1, "8")
        assertEquals("8", form.editor.text.toString())
    }

    @Test
    fun pastingAnAmountWithAPointAfterAPointIsRefused() {
        val form = openForm()
        form.editor.setText("2.3")
        // Editable.insert runs the editor's input filters. "1.5" pasted after "2.3" would give two
        // points, so the whole paste is dropped and "2.3" stays.
        form.editor.text.insert(3, "1.5")
        assertEquals("2.3", form.editor.text.toString())
    }
}
