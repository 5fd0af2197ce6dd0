/*
 * Checks the message summary and list pages with a user signed in by signIn, which logs in against
 * BackendServer with a phone and SMS code. stop signs out before ModulePages.stop, so no session
 * carries over to the next test.
 */
package com.valvozo.module.main.home

import com.valvozo.databinding.ValvozoFragmentMsgCenterBinding
import com.valvozo.databinding.ValvozoFragmentMsgListBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageCentreTest {
    @Before
    fun start() = ModulePages.start()

    @After
    fun stop() {
        // signOut clears the session and user details kept in ApiInterface.
        signOut()
        ModulePages.stop()
    }

    @Test
    fun summaryShowsUnreadCountsAndClearingReadsAll() {
        // Signed in before the page opens, so its requests carry the session.
        signIn()
        val binding = ValvozoFragmentMsgCenterBinding.bind(
            ModulePages.open("/valvozo/module/main/home/activity/message/sum").page()!!.requireView())
        // The page loads its counts later, so this waits for the unread count to reach 3.
        ModulePages.idleUntil("the unread count") { binding.unreadNum.text.toString() == "3" }
        assertEquals("系统升级通知", binding.sysLastInfo.text.toString())
        assertEquals("收益到账", binding.incomeLastInfo.text.toString())

        // Clearing marks every message read; the count must then drop to 0.
        binding.clearUnread.performClick()
        ModulePages.idleUntil("all read") { binding.unreadNum.text.toString() == "0" }
    }

    @Test
    fun listShowsTheMessagesOfItsKind() {
        signIn()
        // Type 3 with its title opens the list of that one kind, which holds a single message.
        val binding = ValvozoFragmentMsgListBinding.bind(ModulePages.open("/valvozo/module/main/home/activity/message/list",
            "type" to 3, "title" to "收益消息").page()!!.requireView())
        ModulePages.idleUntil("the income messages") { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
    }
}
