/*
 * Checks, on a 360x640 dp screen with the user from MeScreens.signedIn, that the me tab and the
 * pages it reaches are laid out so they can be read and used. Each test opens a route through
 * ModulePages and takes the page's root view. It then hands views to assertOnScreen, which
 * measures each one against the window's decor view. Dialogs are read through
 * ShadowDialog.getLatestDialog, so a test that opens two dialogs keeps the first one to tell them
 * apart. The invite-tab test draws tab backgrounds into bitmaps under native graphics and compares
 * colours by contrast ratio.
 */
package com.valvozo.module.main.me

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.databinding.ValvozoFragmentMeBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The 我的 tab and its pages as a signed-in person sees them on a 360x640 screen: readable, and each button on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp")
class MePagesOnScreenTest {
    @get:Rule
    val pages = MeScreens.signedIn()

    /** [v] is shown, has a size, and lies inside [window] (across; down too unless it may scroll). */
    private fun assertOnScreen(v: View, window: View, scrolls: Boolean = false) {
        // getLocationInWindow fills the array with x and then y, relative to the window. These are
        // the same coordinates as the decor view's width and height used in the bounds checks
        // below.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // The resource entry name labels each failure. getResourceEntryName throws for an id that
        // is not a resource, so every view passed here needs a real id.
        val name = v.resources.getResourceEntryName(v.id)
        // isShown is true only when the view and all of its ancestors are visible and attached.
        assertTrue("$name shown", v.isShown)
        assertTrue("$name has a size: ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        // The left edge must be at 0 or more and the right edge within the window. For example,
        // x=20 with width 330 ends at 350, which passes only if the window is at least 350 px
        // wide.
        assertTrue("$name inside the window across: x=${at[0]}", at[0] >= 0 && at[0] + v.width <= window.width)
        // A view that may scroll can start below the fold, so for it only the horizontal extent is
        // checked.
        if (!scrolls) assertTrue("$name inside the window down: y=${at[1]}", at[1] >= 0 && at[1] + v.height <= window.height)
        // EditText is excluded because it is also a TextView and an empty input is valid. Every
        // other text view must carry non-blank text.
        if (v is TextView && v !is EditText) assertTrue("$name has words", v.text.isNotBlank())
    }

    @Test
    fun meTabShowsTheUserAndEveryEntryReadable() {
        val activity = ModulePages.open("/valvozo/module/fragment/main/me")
        val binding = ValvozoFragmentMeBinding.bind(activity.page()!!.requireView())
        // Waiting for the seeded nickname makes sure the user's details are bound before the level
        // and amount texts are compared.
        ModulePages.idleUntil("the user's block") { binding.nikename.text.toString() == "小羊" }
        val window = activity.window.decorView
        assertEquals("超级会员", binding.lifeLevel.text.toString())
        assertEquals("32.64", binding.withdrawAmount.text.toString())
        // The top block must fit fully in the window without scrolling.
        listOf(binding.nikename, binding.lifeLevel, binding.withdrawAmount, binding.withdrawBtn, binding.settleTotal)
            .forEach { assertOnScreen(it, window) }
        val entries = listOf(binding.myorders, binding.favorites, binding.fans, binding.invite, binding.income, binding.vip,
            binding.fansRanking, binding.search, binding.yjzl, binding.material, binding.tutor, binding.guide,
            binding.questions, binding.rule, binding.service)
        // The 15 entries may lie below the fold, so only their horizontal fit, size and text are
        // checked.
        entries.forEach { assertOnScreen(it, window, scrolls = true) }
        // no two entries share a spot, and the click areas cover only their own blocks
        val spots = entries.map { IntArray(2).also { at -> it.getLocationInWindow(at) }.toList() }
        // If two entries share a top-left corner, the set is smaller than the list and the sizes
        // differ.
        assertEquals(spots.size, spots.toSet().size)
        // Each click area must be under 200 px tall, so it cannot stretch over neighbouring
        // blocks.
        assertTrue(binding.withdrawClickArea.height < 200 && binding.incomeClickArea.height < 200)
        assertTrue("banner ${binding.banner.height}", binding.banner.height > 0)
    }

    @Test
    fun personInfoOffersLogoutAndTheSexChooser() {
        val activity = ModulePages.open("/valvozo/module/main/me/activity/personalinfo")
        val view = activity.page()!!.requireView()
        assertEquals("男", view.findViewById<TextView>(R.id.valvozo_person_info_sex_tv)!!.text.toString())
        val logout = view.findViewById<View>(R.id.valvozo_person_info_logout)!!
        assertOnScreen(logout, activity.window.decorView)
        logout.performClick()
        // Clicking logout has to bring up a dialog that is showing before its texts are read.
        ModulePages.idleUntil("the logout question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Kept in a var so the sex chooser step can tell a new dialog from this one.
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(ModulePages.texts(dialog.window!!.decorView).containsAll(listOf("确定要退出当前帐号？", "确定", "取消")))
        // Cancel is clicked here, not confirm, which leaves the page open for the sex chooser
        // step.
        dialog.findViewById<View>(R.id.popup_cancel)!!.performClick()

        view.findViewById<View>(R.id.valvozo_person_info_sex)!!.performClick()
        // getLatestDialog keeps returning the logout dialog until a new one appears, so the
        // condition needs a different instance (!==) that is also showing.
        ModulePages.idleUntil("the sex chooser") { ShadowDialog.getLatestDialog().let { it !== dialog && it?.isShowing == true } }
        dialog = ShadowDialog.getLatestDialog()
        // A window that has not been laid out reports width 0, which would fail every across check
        // in assertOnScreen.
        ModulePages.idleUntil("the chooser laid out") { dialog.window!!.decorView.width > 0 }
        listOf(R.id.male_text, R.id.female_text, R.id.confirm_button, R.id.cancel_button)
            .forEach { assertOnScreen(dialog.findViewById(it)!!, dialog.window!!.decorView) }
        // The chooser's male option carries the same text the page shows for the user's sex.
        assertEquals("男", dialog.findViewById<TextView>(R.id.male_text)!!.text.toString())
    }

    @Test
    fun favouritesListTakesThePage() {
        val activity = ModulePages.open("/valvozo/module/main/me/activity/favorites")
        val list = activity.page()!!.requireView().findViewById<RecyclerView>(R.id.valvozo_favorites_recycler)!!
        // The list must span the full window width and be taller than 400 px.
        assertTrue("list ${list.width}x${list.height}", list.width == activity.window.decorView.width && list.height > 400)
    }

    @Test
    fun eachPagesButtonsAreOnScreen() {
        // Maps each route to the ids of the controls that must be fully on screen without
        // scrolling.
        mapOf(
            "/valvozo/module/main/me/activity/about" to listOf(R.id.update_layout, R.id.user_agreement, R.id.privacy_policy),
            "/valvozo/module/main/me/activity/service" to listOf(R.id.valvozo_service_copy_wxh),
            "/valvozo/module/main/me/activity/invite" to listOf(R.id.valvozo_invite_share_poster_btn, R.id.valvozo_invite_friends_code),
            "/valvozo/module/main/me/activity/active" to listOf(R.id.invite_code_tab, R.id.phone_tab, R.id.invite_code_input, R.id.confirm, R.id.skip),
            "/valvozo/module/main/me/activity/guide" to listOf(R.id.valvozo_guide_tab, R.id.valvozo_guide_help),
            "/valvozo/module/main/me/activity/transform" to listOf(R.id.input_edit, R.id.valvozo_me_transform_convert),
            "/valvozo/module/main/me/activity/bindedmobile" to listOf(R.id.mobile_text, R.id.change_mobile),
            "/valvozo/module/main/me/activity/changemobile" to listOf(R.id.phone_input, R.id.code_input, R.id.send_code, R.id.confirm),
            "/valvozo/module/main/me/activity/idenmobile" to listOf(R.id.code_input, R.id.send_code_button, R.id.confirm_button),
            "/valvozo/module/main/me/activity/deleteaccount" to listOf(R.id.code_edit, R.id.send_code_button, R.id.agreement_text, R.id.confirm_button),
            "/valvozo/module/main/me/fragment/id/verify" to listOf(R.id.name_input, R.id.id_card_input, R.id.submit),
        ).forEach { (route, ids) ->
            val activity = ModulePages.open(route)
            val view = activity.page()!!.requireView()
            ids.forEach { assertOnScreen(view.findViewById(it)!!, activity.window.decorView) }
            // Each activity is finished before the next route opens, so the eleven pages do not
            // pile up.
            activity.finish()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inviteTabsShowWhichIsPickedAndRead() {
        val view = ModulePages.open("/valvozo/module/main/me/activity/active").page()!!.requireView()
        // Destructuring the two-item list gives the code tab and the phone tab in that order.
        val (code, phone) = listOf(R.id.invite_code_tab, R.id.phone_tab).map { view.findViewById<TextView>(it)!! }
        // a tab's background at its middle, on the white page
        fun fill(tab: View) = Bitmap.createBitmap(tab.width, tab.height, Bitmap.Config.ARGB_8888)
            .also { tab.background.apply { setBounds(0, 0, tab.width, tab.height) }.draw(Canvas(it)) }.getPixel(tab.width / 2, tab.height / 2)
            .let { ColorUtils.compositeColors(it, Color.WHITE) }
        // The background is composited over white because calculateContrast requires an opaque
        // background colour. Each tab is picked in turn, so both orders are checked.
        for ((picked, other) in listOf(code to phone, phone to code)) {
            picked.performClick()
            // Contrast ratios run from 1, for equal colours, up to 21, for black on white. The
            // picked tab's fill must exceed 2 against the other tab's fill.
            assertTrue("the picked tab stands out", ColorUtils.calculateContrast(fill(picked), fill(other)) > 2)
            // Both tabs' text must reach 4.5:1 against their own fill, the common contrast level
            // for body text.
            listOf(picked, other).forEach { assertTrue("${it.text} reads", ColorUtils.calculateContrast(it.currentTextColor, fill(it)) >= 4.5) }
        }
    }

    @Test
    fun invitePosterOpensItsShareSheet() {
        val activity = ModulePages.open("/valvozo/module/main/me/activity/invite")
        val view = activity.page()!!.requireView()
        val posters = view.findViewById<RecyclerView>(R.id.valvozo_invite_friends_recyclerview)!!
        // The share button is clicked only after the poster list has at least one item.
        ModulePages.idleUntil("the posters") { (posters.adapter?.itemCount ?: 0) > 0 }
        view.findViewById<View>(R.id.valvozo_invite_share_poster_btn)!!.performClick()
        ModulePages.idleUntil("the poster's share sheet") {
            // The share sheet is recognised by a showing dialog whose texts include the expected
            // title.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.let { "分享专属海报" in ModulePages.texts(it.window!!.decorView) } == true
        }
    }
}
