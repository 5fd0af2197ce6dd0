/*
 * Robolectric tests of the free-order page, reached by its route; each test starts ModulePages,
 * logs in, and stops afterwards. The private texts and views helpers walk a view tree depth-first,
 * collecting every TextView's text or every view with a given id. Tests inspect the page and its
 * dialogs through these helpers. openPage forwards route arguments such as type, then waits until
 * exactly two buy buttons exist, which the tests treat as the goods rows being bound. Type "1"
 * gives the return-gift variant; no type gives the new-user variant.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.epoxy.view.freeOrder.SingleTextView
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens
import com.zx.common.utils.getColor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FreeOrderPageTest {
    private val route = "/valvozo/module/fragment/main/home/content/favourite/icon/freeOrder"

    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    /**
     * Texts are gathered depth-first in child order, and hidden views are included because
     * visibility is never checked. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself and every descendant whose id equals id, each parent before its
     * children. With View.NO_ID it returns every view that has no id set.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

    private fun openPage(vararg args: Pair<String, Any>): View {
        val view = ModulePages.open(route, *args).page()!!.requireView()
        // The goods list counts as ready only at exactly two buy buttons, so no test reads texts
        // or clicks before the rows are laid out.
        ModulePages.idleUntil("the free-order goods") { views(view, R.id.btnBuy).size == 2 }
        return view
    }

    @Test
    fun newUsersSeeTheFreeGoodsAndBuyingChecksTheGoodsIsStillFree() {
        val view = openPage()
        // containsAll checks only that each text is present, not its order or how often it
        // appears.
        assertTrue(texts(view).containsAll(listOf("新人免单", "新人专享", "活动详细规则", "每人限1单")))
        views(view, R.id.btnBuy).first().performClick()
        // getLatestDialog is null until any dialog has been shown, hence the safe call compared
        // with true.
        ModulePages.idleUntil("the valid dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's decor view is walked, so every text in its window is collected, buttons
        // included.
        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The collected texts are the failure message, so a failing run prints what the dialog
        // actually showed.
        assertTrue(dialog.toString(), dialog.containsAll(listOf("可以0元购", "查看商品", "去分享")))
    }

    @Test
    fun everyGoodsOnOfferIsListed() {
        // This wait needs only one buy button, not openPage's exact two, before the texts are
        // read.
        val shown = texts(ModulePages.open(route).page()!!.requireView().also { view ->
            ModulePages.idleUntil("the free-order goods") { views(view, R.id.btnBuy).isNotEmpty() } })
        // Each text is trimmed before comparing, so surrounding spaces do not break a match; every
        // listed title must equal some shown text.
        assertTrue(shown.toString(), listOf("数据线快充三合一", "纯棉短袖T恤男夏季").all { title -> shown.any { it.trim() == title } })
    }

    @Test
    fun returningUsersGetTheReturnGiftWording() {
        // Type "1" selects the return-gift wording.
        val shown = texts(openPage("type" to "1"))
        assertTrue(shown.containsAll(listOf("4月回归礼", "专享回归礼", "回归礼活动说明")))
        // The new-user tag must be absent, so the two variants' wordings are never shown together.
        assertTrue("新人专享" !in shown)
    }

    @Test
    fun theRulesWhiteTextStandsOnTheTypesColour() {
        // The rules label is found as the one SingleTextView without an id; single() throws if
        // there are none or several.
        val rules = views(openPage("type" to "1"), View.NO_ID).filterIsInstance<SingleTextView>().single()
        // The search climbs from the label's parent to the first ancestor with any background; the
        // label's own background is not considered. The cast to ColorDrawable on the next line
        // throws if that background is another drawable type.
        val behind = generateSequence(rules.parent as View) { it.parent as? View }.first { it.background != null }
        // For type "1" this exact background colour is expected; the label's text colour is not
        // read here.
        assertEquals(Color.parseColor("#A630FE"), (behind.background as ColorDrawable).color)
    }

    /**
     * NATIVE graphics mode makes View.draw render real pixels into a Bitmap, which the pixel
     * checks at the end of this test need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNewUsersTutorRowReadsAndItsShareBandAndTutorButtonStayRedAfterTheReturnGiftPage() {
        // new-user page, the return-gift page over it, back, and a while later (its rows back in the pool) the new-user page again
        val page = ModulePages.open(route)
        // Re-evaluated on every call: the FreeOrderFragments currently in the activity's fragment
        // manager, oldest first.
        val pages = { page.supportFragmentManager.fragments.filterIsInstance<FreeOrderFragment>() }
        // Navigates from the top page's view to the same route with type set (null for the
        // new-user variant). It then waits until two pages are stacked and the top one has its two
        // buy buttons.
        val go = { type: String? -> Business.go(pages().last().requireView(), route) { it.putArg("type", type) }
            ModulePages.idleUntil("the page") { pages().size == 2 && pages().last().view?.let { views(it, R.id.btnBuy).size == 2 } == true } }
        // Stacks the return-gift page over the first new-user page.
        go("1")
        page.onBackPressed()
        // Sets a deadline three seconds of wall-clock time ahead. The next wait holds until one
        // page remains and that moment has passed.
        val t = System.currentTimeMillis() + 3000
        ModulePages.idleUntil("a while") { pages().size == 1 && System.currentTimeMillis() > t }
        // Pushes a fresh new-user page over the remaining one.
        go(null)
        val view = pages().last().requireView()
        // The same ancestor search as in the rules test: the nearest ancestor, not the view
        // itself, whose background is non-null.
        val behind = { v: View -> generateSequence(v.parent as View) { it.parent as? View }.first { it.background != null } }
        // From the tutor button, climbs to its backed container and reads the TextView with id tv
        // inside it.
        val text = views(view, R.id.btnMentor).first().let { behind(it).findViewById<TextView>(R.id.tv) }
        // Requires a contrast ratio of at least 3.0 between the text colour and the container's
        // colour, whatever the two colours are.
        assertTrue(ColorUtils.calculateContrast(text.currentTextColor, (behind(text).background as ColorDrawable).color) >= 3.0)
        // The band is the backed ancestor of the first view with id btn.
        val band = behind(views(view, R.id.btn).first())
        // The band is drawn into a bitmap of its own size, and the pixel two rows below the top,
        // at the horizontal centre, is sampled.
        val bmp = Bitmap.createBitmap(band.width, band.height, Bitmap.Config.ARGB_8888).also { band.draw(Canvas(it)) }
        val edge = bmp.getPixel(band.width / 2, 2)
        // A red channel above 150 and a blue channel below 100 accepts a range of reddish shades
        // rather than one exact colour; the hex string is the failure message.
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 150 && Color.blue(edge) < 100)
        val button = views(view, R.id.btnMentor).first()
        // The tutor button's own drawing is sampled at the same spot.
        val fill = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }.getPixel(button.width / 2, 2)
        // Unlike the band, the button must match the red colour resource exactly; toHexString
        // includes the alpha byte, so alpha must match too.
        assertEquals(Integer.toHexString(getColor(R.color.valvozo_red)), Integer.toHexString(fill))
    }

    @Test
    fun theTutorDialogShowsTheTutorsWechatWhenWechatIsMissing() {
        val view = openPage()
        // The tutor dialog is opened from the new-user page, which openPage returned without a
        // type.
        views(view, R.id.btnMentor).first().performClick()
        ModulePages.idleUntil("the tutor dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // List.contains compares whole strings, so a single TextView must hold exactly this text.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("微信号：tutor_ypj"))
    }

    @Test
    fun thePageShareSavesOnePictureOfTheFreeGoods() {
        val view = openPage()
        // The first view with id btn opens the share sheet.
        views(view, R.id.btn).first().performClick()
        ModulePages.idleUntil("the share sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The save action is found in the latest dialog by its id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.valvozo_dialog_share_save).performClick()
        // The wait ends on any toast and the text is checked afterwards, so a different toast
        // fails the assert instead of timing out.
        ModulePages.idleUntil("the saved picture") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存到图库", ShadowToast.getTextOfLatestToast())
    }
}
