/*
 * Walks through the red-packet purchase flow as a signed-in user. It covers the card list with its
 * tips and rules, the purchase page's check that the two phone entries match, and the server's
 * quota check with the order it opens. It ends with the payment result page. Each test opens its
 * route through `openPage` with `logIn` run first. It then waits with `settle` for data, toasts or
 * dialogs, which it reads through Robolectric shadows.
 */
package com.valvozo.life.module.mthb

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.life.R
import com.valvozo.life.logIn
import com.valvozo.life.openPage
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.module.ModulePages.page
import com.valvozo.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeiTuanRedPacketTest {

    @Test
    fun cardListShowsTheTipsBarACardEachAndTheRulesToASignedInUser() {
        val activity = openPage("/life/mthb") { logIn() }
        // The tips bar's tutorial text appearing shows that the list has its data.
        val list = settle { activity.findViewById<RecyclerView>(R.id.recycler)?.takeIf { texts(it).contains("查看教程") } }
        assertTrue(texts(list).toString(), texts(list).contains("如何在美团查看红包？"))
        // the rules follow the cards: on a small screen they are below them
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling only requests a layout, so `settle` runs the looper until the rule rows are
        // bound.
        settle { texts(list).takeIf { it.containsAll(listOf("美团红包", "每个手机号限购2次")) } }
        // tips bar, three cards, rule title and rule text
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun purchaseRefusesTwoNumbersThatDifferOrAreShort() {
        val activity = openPage("/life/mthb/business", "cardId" to "c5") { logIn() }
        val first = settle { activity.findViewById<EditText>(R.id.etNum1) }
        val second = activity.findViewById<EditText>(R.id.etNum2)
        val confirm = activity.findViewById<View>(R.id.btnConfirm)
        // The last digits differ, 9 against 8, so the entries differ whatever spacing is ignored.
        first.setText("139 0000 0009")
        second.setText("13900000008")
        confirm.performClick()
        assertEquals("两次填写手机号不一样", settle { ShadowToast.getTextOfLatestToast() })
        // The entries are equal but only ten digits long, and they must still be refused with the
        // same toast.
        first.setText("1390000000")
        second.setText("1390000000")
        // The reset keeps `settle` from returning the toast left by the first click.
        ShadowToast.reset()
        confirm.performClick()
        assertEquals("两次填写手机号不一样", settle { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun purchaseButtonStillChecksTheNumbersAfterThePageViewIsRebuilt() {
        val activity = openPage("/life/mthb/business", "cardId" to "c5") { logIn() }
        settle { activity.findViewById<EditText>(R.id.etNum1) }
        val page = activity.page()!!
        // detaching and attaching again rebuilds the view, as coming back from the back stack does
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // The views are looked up again, because the rebuilt view holds new instances.
        activity.findViewById<EditText>(R.id.etNum1).setText("13900000009")
        activity.findViewById<EditText>(R.id.etNum2).setText("13900000008")
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("两次填写手机号不一样", settle { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun purchaseChecksTheNumberOnTheServerAndStaysWhenWeChatPayAnswersUnpaid() {
        val activity = openPage("/life/mthb/business", "cardId" to "c5") { logIn() }
        // The same number with and without dashes counts as a match and goes on to the server
        // check.
        settle { activity.findViewById<EditText>(R.id.etNum1) }.setText("13900000009")
        activity.findViewById<EditText>(R.id.etNum2).setText("139-0000-0009")
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        // Takes the latest showing dialog that has a content text, which is the server's quota
        // answer.
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvContent) != null } }
        assertEquals("该手机号还可购买2次", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // Confirming the dialog asks the server to open an order for the number.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()

        // the server opened an order for the number; nothing paid it, so the page stays
        val order = settle { BackendServer.state.payOrders.firstOrNull { it["phone"].asString == "13900000009" } }
        assertEquals(false, order["paid"].asBoolean)
        // Draining the main looper lets any result page appear before the test checks that none
        // did.
        shadowOf(Looper.getMainLooper()).idle()
        // No result view and a visible first entry mean the page stayed on the form.
        assertNull(activity.findViewById<TextView>(R.id.tvResult))
        assertTrue(activity.findViewById<View>(R.id.etNum1).isShown)
    }

    @Test
    fun paymentResultPageShowsAFailedPayment() {
        // Opened with no arguments, the result page shows the failure text and its description.
        val activity = openPage("/life/mthb/pay/result") { logIn() }
        val result = settle { activity.findViewById<TextView>(R.id.tvResult) }
        assertEquals("支付失败", result.text.toString())
        assertEquals("支付失败，有疑问请联系客服。", activity.findViewById<TextView>(R.id.tvDesc).text.toString())
    }
}
