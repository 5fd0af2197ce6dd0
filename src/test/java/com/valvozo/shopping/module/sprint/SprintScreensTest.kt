/*
 * Walks the sprint pages against BackendServer, seeding its state in the block passed to
 * openSignedIn. The VIP tests read the progress list, the upgrade button's fill through
 * upgradeFill, and the toast or dialog a tap gives. A native-graphics test renders the progress
 * card and checks its text contrast. The rule and introduce pages are checked for their loaded
 * text and sign-up dialogs. clickSignUpOnceLoaded waits for the view model's info before tapping,
 * and shownDialog waits for a showing dialog.
 */
package com.valvozo.shopping.module.sprint

import android.app.Application
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.valvozo.life.logIn
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.ContainerActivity
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.server.BackendServer
import com.valvozo.shopping.openSignedIn
import com.valvozo.shopping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SprintScreensTest {

    @Test
    fun vipProgressShowsTheFansConditionAndRefusesTheUpgradeBelowIt() {
        val activity = openRoute("/shopping/sprint_vip") { logIn() }
        val list = settle { activity.findViewById<View>(R.id.sprint_vip_progress_list)?.takeIf { texts(it).contains("直属粉丝5人") } }
        // the signed-in user has two direct fans of the five the team-leader condition asks
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("直属粉丝5人", "2")))
        assertEquals("升级团长", activity.findViewById<TextView>(R.id.sprint_vip_upgrade_btn).text.toString())
        // Grey means equal red, green and blue channels in the button's fill.
        assertTrue("the refused upgrade is grey", upgradeFill(activity).let { Color.red(it) == Color.green(it) && Color.green(it) == Color.blue(it) })
        activity.findViewById<View>(R.id.sprint_vip_upgrade_btn).performClick()
        // settle hands back the latest toast text once there is one.
        assertEquals("升级条件还没达到，加油呀！", settle { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun withTheConditionMetTheUpgradeShowsItsSuccessDialogAndThenTheNewRole() {
        val activity = openSignedIn("/shopping/sprint_vip") {
            // three more direct fans make the five the condition asks
            repeat(3) { BackendServer.state.users.add(JsonObject().apply { addProperty("userId", "90$it"); addProperty("parentId", "1001") }) }
        }
        // The three users added above get ids 900, 901 and 902 and parentId 1001, the user id the
        // seeded pay order below also carries. With the two fans already there, that makes five,
        // which the list is waited on to show.
        settle { activity.findViewById<View>(R.id.sprint_vip_progress_list)?.takeIf { texts(it).contains("5") } }
        // Only red and blue are compared, which is enough to tell this fill from the grey of the
        // first test.
        assertTrue("the upgrade that can be had is not grey", upgradeFill(activity).let { Color.red(it) != Color.blue(it) })
        activity.findViewById<View>(R.id.sprint_vip_upgrade_btn).performClick()
        // the dialog is its picture: a tap closes it
        settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<ImageView>(com.valvozo.R.id.container) }.performClick()
        // The role text is polled until it is non-empty, after the dialog has been closed.
        assertEquals("您已成功升级为团长", settle { activity.findViewById<TextView>(R.id.sprint_vip_date).text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProgressCardReadsWithUpToTwoConditionsAndWithThree() {
        val activity = openSignedIn("/shopping/sprint_vip")
        val card = activity.findViewById<ImageView>(R.id.sprint_vip_img2)
        val text = activity.findViewById<TextView>(R.id.sprint_vip_upgrade_title).currentTextColor
        fun assertReads(art: Drawable) {
            // Draws the drawable into an 8x8 bitmap and samples the centre pixel (4, 4) as the
            // card's fill; NATIVE graphics mode is what makes real pixels get drawn.
            val fill = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).also { art.setBounds(0, 0, 8, 8); art.draw(Canvas(it)) }.getPixel(4, 4)
            // The fill is composited over white so a translucent fill is judged as it would
            // appear; 4.5 is the WCAG AA contrast ratio for normal text.
            assertTrue("the card's text reads", ColorUtils.calculateContrast(text, ColorUtils.compositeColors(fill, Color.WHITE)) >= 4.5)
        }
        // the stand-in answers one condition
        val upToTwo = settle { card.drawable }
        assertReads(upToTwo)
        // process is the view model's live value for the page; writing a new value makes the card
        // be drawn again.
        val process = ViewModelProvider(activity.page() as SprintVipFragment)[SprintVipViewModel::class.java].process
        // copy keeps every other field and sets progress to three copies of its first entry, so
        // one condition becomes three.
        process.value = process.value!!.let { it.copy(progress = List(3) { _ -> it.progress!![0] }) }
        // !== compares identity, so the wait ends only once a different drawable object is on the
        // card.
        assertReads(settle { card.drawable?.takeIf { it !== upToTwo } })
    }

    @Test
    fun theRulePageLoadsTheSprintRules() {
        val activity = openSignedIn("/shopping/sprint_rule")
        // The settle alone is the check: it has to find the rule text.
        settle { activity.findViewById<TextView>(R.id.shopping_sprint_rule_desc)?.takeIf { it.text.toString() == "30天内完成条件即可升级" } }
    }

    @Test
    fun signingUpWithThePassPaidConfirmsTheSignUp() {
        val activity = openSignedIn("/shopping/sprint_introduce") {
            // the test's own call: the user has paid the gift-money pass
            BackendServer.state.payOrders.add(JsonObject().apply { addProperty("userId", "1001"); addProperty("buyType", "1"); addProperty("paid", true) })
        }
        clickSignUpOnceLoaded(activity)
        // Both the success title and the dismiss button are looked for in the dialog's decor view.
        assertTrue(texts(shownDialog().window!!.decorView).containsAll(listOf("报名成功", "我知道了")))
    }

    @Test
    fun aMemberBelowTeamLeaderIsRefusedTheDirectorSprint() {
        // Signing in as user 1002 instead of the default user, with type 2, is what leads to the
        // refusal text checked below.
        val activity = openSignedIn("/shopping/sprint_introduce", "type" to 2, phone = "13800000002", userId = "1002")
        clickSignUpOnceLoaded(activity)
        assertTrue(texts(shownDialog().window!!.decorView).contains("成为团长后才能报名冲刺总监"))
    }

    /** The sign-up button acts on the sign-up state the page fetches: taps it once that has come. */
    private fun clickSignUpOnceLoaded(activity: ContainerActivity) {
        // The cast throws ClassCastException if the route shows another page type.
        val page = activity.page() as SprintIntroduceFragment
        // The view model is obtained with the page as owner; settle waits while info.value is
        // null.
        settle { ViewModelProvider(page)[SprintIntroduceViewModel::class.java].info.value }
        page.requireView().findViewById<View>(R.id.shopping_sprint_introduce_sign).performClick()
    }

    /**
     * Reads the default colour of the ColorStateList set on the button's GradientDrawable
     * background.
     */
    private fun upgradeFill(activity: android.app.Activity) =
        (activity.findViewById<View>(R.id.sprint_vip_upgrade_btn).background as GradientDrawable).color!!.defaultColor

    /**
     * getLatestDialog can be null or already dismissed; takeIf keeps only a showing one.
     */
    private fun shownDialog(): Dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
}
