/*
 * Covers the account's privacy setting and its deletion for a user signed in through MeScreens.
 * The privacy test reads the row as "关闭", picks the open option in the dialog and waits for "开启".
 * The deletion test first asks for a code, reads it from BackendServer.state.outbox under the
 * user's mobile number and types it. It then ticks the agreement and confirms, and waits until no
 * user in the state has that mobile and the success toast shows. After each test ValvoZo.logout()
 * signs the user out.
 */
package com.valvozo.module.main.me.info

import android.app.Application
import android.view.View
import com.valvozo.R
import com.valvozo.ValvoZo
import com.valvozo.databinding.ValvozoFragmentDeleteAccountBinding
import com.valvozo.databinding.ValvozoFragmentPersoninfoBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account's privacy setting and its deletion, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    @After
    fun signOut() = ValvoZo.logout()

    @Test
    fun thePrivacyRowReadsWhatWasSet() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/personalinfo").page()!!
        val binding = ValvozoFragmentPersoninfoBinding.bind(page.requireView())
        assertEquals("关闭", binding.valvozoPersonPrivacySettingsStatus.text.toString())
        binding.valvozoPersonPrivacySettings.performClick()
        // The dialog opens after the tap, so its open option is awaited before it is used.
        idleUntil("the privacy dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.open_option) != null }
        // getLatestDialog is used without a null check, since the wait above saw it with this
        // view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.open_option).performClick()
        idleUntil("the privacy row") { binding.valvozoPersonPrivacySettingsStatus.text.toString() == "开启" }
    }

    @Test
    fun deletingTheAccountWithTheRightCodeRemovesItOnTheStandIn() {
        val page = ModulePages.open("/valvozo/module/main/me/activity/deleteaccount").page()!!
        val binding = ValvozoFragmentDeleteAccountBinding.bind(page.requireView())
        binding.sendCodeButton.performClick()
        idleUntil("the code") { BackendServer.state.outbox["13800000001"] != null }
        binding.codeEdit.setText(BackendServer.state.outbox["13800000001"])
        // The agreement is ticked after the code is typed and before confirming, which is the
        // order the test follows.
        binding.agreementText.performClick()
        binding.confirmButton.performClick()
        // Every user record must carry "mobile", otherwise asString is called on null and throws.
        idleUntil("the deletion") { BackendServer.state.users.none { it["mobile"].asString == "13800000001" } }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == "注销成功！" }
    }
}
