/*
 * Drives the shopping screens as a signed-in user under Robolectric on a 360 by 640 dp screen,
 * with ModulePages started before each test and stopped after it. Views are found by walking every
 * fragment of an activity, nested children included. A view only counts when it is laid out with a
 * size inside the window, so rows held by Epoxy lists but scrolled off screen do not. The tests
 * cover the home feed and its return after a goods detail, switching rankings on the index, the
 * Taobao authorise dialog from the buy button and from a copied link, and the sprint
 * introduction's images opening the pass page.
 */
package com.valvozo.shopping

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fenvevan.yangpijuan.android.module.main.MainActivity
import com.valvozo.common.ApiInterface
import com.valvozo.life.logIn
import com.valvozo.module.ModulePages
import com.valvozo.module.common.ContainerActivity
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.ModulePages.page
import com.valvozo.shopping.epoxy.GoodItemView
import com.valvozo.shopping.epoxy.GoodItemViewModel_
import com.valvozo.shopping.epoxy.ShoppingIndexTaoBaoTypeView
import com.valvozo.shopping.module.detail.GoodsInfoFragment
import com.valvozo.shopping.module.home.ShoppingHomeFragment
import com.valvozo.shopping.module.index.ShoppingIndexFragment
import com.valvozo.shopping.module.tlj.TljPayFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shopping pages as a signed-in user sees them: the home tab in the main screen, the index's rankings, buying, sprint images. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ShoppingPagesShownTest {
    @Before
    fun start() {
        ModulePages.start()
        // the API's first use signs out a user with no stored session: let it happen before signing in
        ApiInterface.userDetailInfo
        logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    /**
     * Collects every fragment of the activity, each before its children, through all levels of
     * nesting.
     */
    private fun FragmentActivity.all(): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return supportFragmentManager.fragments.flatMap { walk(it) }
    }

    /** Laid out with a size, inside the window. */
    private fun View.onScreen(): Boolean {
        val r = Rect()
        // getGlobalVisibleRect is false when the view lies wholly outside the window, so a
        // scrolled-away row counts as off screen even when it has a size.
        return isShown && width > 0 && height > 0 && getGlobalVisibleRect(r) && r.width() > 0
    }


    /**
     * A dialog counts only while it is still showing and holds the authorise button, so dialogs
     * already dismissed in ShadowDialog's list are ignored.
     */
    private fun authoriseDialogShown() = ShadowDialog.getShownDialogs()
        .any { it.isShowing && it.findViewById<View>(com.valvozo.R.id.valvozo_dialog_authorize_btn) != null }

    @Test
    fun signedInTheMainScreenShowsGoodsRowsAndTheHomeTabComesBackAfterADetail() {
        // setup takes MainActivity through create, start and resume, so its fragments attach and
        // lay out.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // the feed's goods come below its banner, tabs and rankings: scrolled to, a Taobao one (a PDD one asks for its authorisation first)
        fun goodsRow(title: String): GoodItemView? {
            // The last index fragment with a view is used, since the feed can be re-created after
            // the detail closes; until one has a view, the row is null.
            val feed = main.all().lastOrNull { it is ShoppingIndexFragment }?.view?.findViewById<EpoxyRecyclerView>(com.valvozo.business.R.id.recycler) ?: return null
            // The goods are looked up among the adapter's models, which include rows not yet bound
            // to views, and the feed then scrolls there so the row's view gets created.
            val at = (feed.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { (it as? GoodItemViewModel_)?.title == title }
            if (at >= 0) feed.scrollToPosition(at)
            // Returns the on-screen row whose text contains the title, or null so that idleUntil
            // keeps waiting.
            return viewsOf<GoodItemView>(feed).firstOrNull { it.onScreen() && viewsOf<TextView>(it).any { t -> t.text.contains(title) } }
        }
        var row: GoodItemView? = null
        idleUntil("the home tab's Taobao goods row") { row = goodsRow("无线蓝牙耳机降噪"); row != null }
        row!!.performClick()
        idleUntil("the goods detail") { main.all().any { it is GoodsInfoFragment && it.view?.isShown == true } }

        main.onBackPressed()
        // its re-created view takes a pager it can restore, and the feed's new list its rows
        idleUntil("the home tab again") {
            // The home tab counts as back once its pager is on screen again.
            main.all().any { it is ShoppingHomeFragment && it.view?.findViewById<ViewPager2>(R.id.viewpager)?.onScreen() == true }
        }
        idleUntil("the feed's rows again") { goodsRow("无线蓝牙耳机降噪") != null }
        // Tears the activity down so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun eachRankingOfTheIndexListsItsOwnOrder() {
        val view = ModulePages.open("/shopping/index").page()!!.requireView()
        val recycler = view.findViewById<EpoxyRecyclerView>(com.valvozo.business.R.id.recycler)!!
        // Returns the titles of the goods models in adapter order, so the first one is the top of
        // the ranking currently shown.
        fun goods() = (recycler.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<GoodItemViewModel_>().map { it.title }
        idleUntil("the hot ranking") { goods().firstOrNull() == "卫生纸抽纸24包" }
        idleUntil("the platform tabs' labels") { viewsOf<TextView>(recycler).map { it.text.toString() }.containsAll(listOf("淘宝", "拼多多", "京东")) }
        var ranking: TextView? = null
        idleUntil("the ranking tabs") {
            // Takes the first ranking tab strip in the list, then its tab with that label; stays
            // null until both exist.
            ranking = viewsOf<ShoppingIndexTaoBaoTypeView>(recycler).firstOrNull()?.let { viewsOf<TextView>(it) }?.firstOrNull { it.text == "实时销量榜" }
            ranking != null
        }
        ranking!!.performClick()
        // The list's first goods changes once the real-time ranking has loaded.
        idleUntil("the real-time ranking") { goods().firstOrNull() == "运动跑鞋男款透气" }
    }

    @Test
    fun buyOnTheDetailAsksAnUnauthorisedUserToAuthoriseTaobao() {
        // The detail route gets the goods id t1003 and the platform tb as extras.
        val activity = ModulePages.open("/shopping/detail", "id" to "t1003", "platform" to "tb")
        var buy: View? = null
        idleUntil("the buy button") {
            // Only a buy button that is on screen and whose label starts with that text is
            // accepted.
            buy = activity.findViewById<TextView>(R.id.btnBuy)?.takeIf { it.onScreen() && it.text.startsWith("领券自购") }
            buy != null
        }
        buy!!.performClick()
        idleUntil("the Taobao authorise dialog") { authoriseDialogShown() }
    }

    @Test
    fun aCopiedTaobaoLinkIsRecognisedAndAsksForTaobaoAuthorisation() {
        // The clipboard holds a Taobao item link before the container starts, so the route finds
        // it when it opens.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText(null, "https://item.taobao.com/item.htm?id=1003"))
        // the handler's page has no view of its own: the container is not waited for
        Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("url", "/shopping/searchAndBuy")).setup()
        idleUntil("the Taobao authorise dialog") { authoriseDialogShown() }
    }

    @Test
    fun sprintIntroduceShowsItsImagesAndTheClickableOneOpensThePass() {
        val activity = ModulePages.open("/shopping/sprint_introduce")
        var image: View? = null
        idleUntil("the sprint images") {
            image = activity.findViewById<View>(R.id.shopping_sprint_intruduce_img2)?.takeIf { it.onScreen() }
            // Also waits until image 4 is gone before the clickable image is tapped.
            image != null && activity.findViewById<View>(R.id.shopping_sprint_intruduce_img4)?.visibility == View.GONE
        }
        image!!.performClick()
        // the pass page opens over the sprint page, in this activity or in a new container
        idleUntil("the gift-money pass page") {
            // Either the pass fragment is attached in this activity, or the next started activity
            // carries the pass route in one of its extras.
            activity.all().any { it is TljPayFragment } || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.extras
                ?.let { e -> e.keySet().any { "/shopping/tlj_pay" in e.get(it).toString() } } == true
        }
    }
}
