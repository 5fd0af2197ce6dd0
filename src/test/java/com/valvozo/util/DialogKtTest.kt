/*
 * Robolectric tests that open a page through ModulePages, call the app's dialog helpers and then
 * work the dialog that appears. start opens the page before each test and stop tears the modules
 * down after it. shown polls through idleUntil until a showing dialog holds a given view. tap
 * clicks a view and then runs the main looper, so the click's posted work has happened before the
 * next assertion. Each test then checks the dialog's texts, its callbacks, a toast, the clipboard,
 * or that the dialog has closed.
 */
package com.valvozo.util

import android.app.Application
import android.app.Dialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.FansDetailsDto
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.zx.common.base.BaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogKtTest {

    private lateinit var page: BaseFragment

    @Before
    fun start() {
        ModulePages.start()
        // The page's root view and fragment host the dialogs. showFansDetailsDialog takes a view
        // and the other helpers take the fragment.
        page = ModulePages.open("/life/mthb/business").page() as BaseFragment
    }

    @After
    fun stop() = ModulePages.stop()

    /** The dialog on screen that holds [id]. */
    private fun shown(id: Int): Dialog {
        var dialog: Dialog? = null
        ModulePages.idleUntil("a dialog") {
            // The last match is the newest dialog. The isShowing check skips a dismissed dialog
            // that used the same layout in an earlier step.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            dialog != null
        }
        // If idleUntil returns without the block having found a dialog, this throws
        // NullPointerException.
        return dialog!!
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Each of the five rounds moves the main looper 100 ms on and then sleeps 10 ms of real
        // time. Work that other threads post after the click gets time to arrive, and 500 ms of
        // looper time runs in all.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    @Test
    fun fansDetailsShowTheFanAndCopyTheWeChatId() {
        // The phone argument is already masked with asterisks, so the test expects the phone's
        // copy button to be gone while the WeChat id stays copyable.
        showFansDetailsDialog(page.requireView(), FansDetailsDto(7, "Ann", "ann_wx", null, "2024-01-02", "X1", "138****0001", "Bob", 3, 1.5, 12.25))
        val dialog = shown(R.id.valvozo_dialog_team_member_name)
        assertEquals("Ann", dialog.text(R.id.valvozo_dialog_team_member_name))
        assertEquals("邀请人：Bob", dialog.text(R.id.valvozo_dialog_team_member_inviter))
        // a masked number can't be copied
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.valvozo_dialog_team_member_phone_copy).visibility)
        // Tapping the WeChat id puts it on the system clipboard. The first clip item is read back
        // below.
        dialog.tap(R.id.valvozo_dialog_team_member_wx)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("ann_wx", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withdrawNoticeShowsItsTextAndClosesOnItsButton() {
        showNoticeDialog(page, "提现说明", "每周二可提现")
        val dialog = shown(R.id.valvozo_dialog_withdraw_help_title)
        assertEquals("提现说明", dialog.text(R.id.valvozo_dialog_withdraw_help_title))
        assertEquals("每周二可提现", dialog.text(R.id.valvozo_dialog_withdraw_help_desc))
        dialog.tap(R.id.valvozo_dialog_withdraw_help_button)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun setWeChatIdRefusesABadIdAndTakesAPhoneNumber() {
        val answers = mutableListOf<String>()
        showSetWxDialog(page, true) { answers += it }
        val dialog = shown(R.id.valvozo_dialog_wx_update_input)
        val input = dialog.findViewById<EditText>(R.id.valvozo_dialog_wx_update_input)
        // The id starts with a digit, so confirm must be refused with the toast below and answers
        // stays empty.
        input.setText("9abcdef")
        dialog.tap(R.id.valvozo_dialog_wx_update_confirm)
        ModulePages.idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "微信号必须以字母开头" }
        // The surrounding spaces are trimmed, and a phone number is taken even though it starts
        // with a digit. The callback then gets exactly one answer and the dialog closes.
        input.setText(" 13900000009 ")
        dialog.tap(R.id.valvozo_dialog_wx_update_confirm)
        assertEquals(listOf("13900000009"), answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun verificationNoticeWaitsForTheAgreement() {
        showVerifyNoticeDialog(page, "实名认证", "提现需要实名认证")
        val dialog = shown(R.id.valvozo_dialog_verify_notice_confirm)
        // Confirm before ticking the agreement only toasts. The dialog stays open until agree has
        // been tapped.
        dialog.tap(R.id.valvozo_dialog_verify_notice_confirm)
        ModulePages.idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "请先阅读并同意协议" }
        dialog.tap(R.id.valvozo_dialog_verify_notice_agree)
        dialog.tap(R.id.valvozo_dialog_verify_notice_confirm)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun simpleDialogShowsItsTitleTextAndButtons() {
        page.showSimpleDialog {
            initTitle { _, tv -> tv.text = "复制评论" }
            initDesc { _, tv -> tv.text = "评论已复制成功" }
            initLeft { dialog, tv -> tv.text = "暂不粘贴"; tv.setOnClickListener { dialog.dismiss() } }
        }
        val dialog = shown(R.id.tvTitle)
        assertEquals(listOf("复制评论", "评论已复制成功", "暂不粘贴"), listOf(R.id.tvTitle, R.id.tvDesc, R.id.tvLeft).map { dialog.text(it) })
        dialog.tap(R.id.tvLeft)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareSheetHandsTheChosenButtonToItsHandler() {
        val picked = mutableListOf<String>()
        // Only the centre handler is set. Tapping the view with the pyq id must reach it, so that
        // view is the sheet's centre button.
        page.showShareDialogFromFragment { onCenterClick { dialog, tv -> picked += "moments"; dialog.dismiss() } }
        val dialog = shown(R.id.valvozo_dialog_share_pyq)
        dialog.tap(R.id.valvozo_dialog_share_pyq)
        assertEquals(listOf("moments"), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun networkErrorDialogRetries() {
        var retries = 0
        page.showNetworkErrorDialog { retries++ }
        val dialog = shown(R.id.btnRetry)
        // With no text passed in, the description falls back to the app's network error string.
        assertEquals(page.getString(R.string.network_connection_error), dialog.text(R.id.tvNetworkDescription))
        dialog.tap(R.id.btnRetry)
        assertEquals(1, retries)
        assertFalse(dialog.isShowing)
    }
}
