/*
 * Robolectric tests of the goods share page. Each test starts ModulePages, logs in, and stops
 * afterwards. Most tests open the page through openShare with a fixed goods id and platform, wait
 * for the share layout to become visible, then click and check texts, the clipboard, toasts and
 * dialogs. One test builds ShareGoodsViewModel directly to exercise the picture-selection rule
 * without any view.
 */
package com.valvozo.module.main.home.share

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valvozo.R
import com.valvozo.dto.GoodsImageShareDto
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.page
import com.valvozo.module.main.me.MeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareGoodsPageTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    /** The share page of a JD goods (no platform authorisation needed), once its texts and pictures are in. */
    private fun openShare(): ShareGoodsFragment {
        val page = ModulePages.open("/valvozo/module/fragment/main/home/activity/share/goods",
            "goodsId" to "j2001", "platform" to "jd").page() as ShareGoodsFragment
        // The tests take layoutShare becoming visible as the point where the texts are filled in;
        // views read earlier may still be empty.
        ModulePages.idleUntil("the share texts") { page.layoutShare.visibility == View.VISIBLE }
        return page
    }

    /**
     * Reads a TextView by id from the page's current view; requireView throws if the view has been
     * destroyed.
     */
    private fun ShareGoodsFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Waits until the latest toast equals what exactly, so one string serves as both the wait
     * label and the expected text.
     */
    private fun toast(what: String) = ModulePages.idleUntil(what) { ShadowToast.getTextOfLatestToast() == what }

    @Test
    fun theShareTextsNameTheGoodsAndAreCopied() {
        val page = openShare()
        val recommend = page.text(R.id.tvRecommendText)
        // The whole recommend text must match, trailing newline included.
        assertEquals("机械键盘青轴87键\n【原价】199元\n【券后】159元\n", recommend)
        assertEquals("已选1张", page.text(R.id.tvSelectedCount))
        // Robolectric's clipboard service, read after each copy action.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        page.requireView().findViewById<View>(R.id.tvCopyRecommendText).performClick()
        toast("推荐语已复制")
        // The clip must equal the text displayed in the view.
        assertEquals(recommend, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val comment = page.text(R.id.tvCommentText)
        // Only the start of the comment text is fixed; the link that follows the fixed prefix is
        // not compared in full.
        assertTrue(comment, comment.startsWith("【原价】¥199元\n【券后价】¥159元\n【商品链接】http"))
        page.requireView().findViewById<View>(R.id.tvCopyCommend).performClick()
        // Copying the comment is confirmed by a dialog rather than a toast, so this wait is for a
        // showing dialog.
        ModulePages.idleUntil("the copied dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(comment, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("评论已复制成功", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDesc).text.toString())
    }

    @Test
    fun aRecreatedViewGetsItsSelectAllButtonAndCheckboxSetUp() {
        val page = openShare()
        // Detach and then attach, both committed synchronously, destroy the fragment's view and
        // build a new one. The checks below therefore run against the recreated view, not the
        // first.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals("全选", page.text(R.id.btnSelectAll))
        // hasOnClickListeners shows the button was wired again on the new view, not only given its
        // label.
        assertTrue(page.requireView().findViewById<View>(R.id.btnSelectAll).hasOnClickListeners())
    }

    @Test
    fun theLastSelectedPictureCannotBeUnselected() {
        // The view model is built by hand with an empty SavedStateHandle, so no page or route
        // arguments are involved; imageUrls is set before loading.
        val model = ShareGoodsViewModel(RuntimeEnvironment.getApplication(), androidx.lifecycle.SavedStateHandle())
        model.imageUrls = listOf("a.png", "b.png")
        model.loadShareImages()
        // Idling the main looper lets work posted by loadShareImages run before the LiveData value
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The asserts read the selected flags straight from these objects after each toggle,
        // without reloading.
        val images = model.getBundleLiveData().value!!.map { it.data as GoodsImageShareDto }
        // The first picture starts selected; selecting the second makes two selected.
        model.toggleImageSelected(images[1])
        assertTrue(images[1].selected)
        // Unselecting the first picture leaves the second as the only selected one.
        model.toggleImageSelected(images[0])
        // the main picture goes and the next selected one takes its place
        assertEquals(listOf(false, true), images.map { it.selected })
        // The second picture is now the only one selected, so toggling it leaves it selected and
        // the selection never drops to zero.
        model.toggleImageSelected(images[1])
        assertTrue(images[1].selected)
    }

    @Test
    fun savingThePicturesSaysTheyAreOnThePhone() {
        // tvSaveImages is a property of the fragment and is clicked directly.
        openShare().tvSaveImages.performClick()
        toast("图片已保存到手机")
    }

    @Test
    fun sharingToAFriendCopiesTheRecommendTextFirst() {
        val page = openShare()
        page.tvShareToFriend.performClick()
        toast("分享文案已复制到剪贴板")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the same text the recommend view shows, read back once the toast
        // appears.
        assertEquals(page.text(R.id.tvRecommendText), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun sharingToMomentsShowsTheMomentsSheetOnceThePicturesAreReady() {
        openShare().tvShareToPyq.performClick()
        toast("分享文案已复制到剪贴板")
        // The sheet is the last shown dialog that has a btnPositive view, so other dialogs shown
        // along the way are skipped.
        val sheet = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btnPositive) != null }
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        // Confirming must close the sheet; the test passes once isShowing turns false.
        ModulePages.idleUntil("the sheet to close") { !sheet.isShowing }
    }
}
