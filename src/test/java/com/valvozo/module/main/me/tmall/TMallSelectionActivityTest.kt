/*
 * Starts TMallSelectionActivity directly through Robolectric's ActivityController on a 360 by 640
 * screen, with the user signed in. With an empty clipboard it expects a toast asking for a copied
 * title, and checks the title bar and the 口令 text. It then fetches goods t1002's share code with
 * api.getTaoWord and places it inside share text on the clipboard. The activity is paused and
 * resumed, and the test waits for the goods title. Last it checks that the two copy buttons put
 * the code and then the title on the clipboard.
 */
package com.valvozo.module.main.me.tmall

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valvozo.common.ApiInterface
import com.valvozo.common.api
import com.valvozo.databinding.ValvozoActivityTmallSelectionBinding
import com.valvozo.module.ModulePages.idleUntil
import com.valvozo.module.main.me.MeScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The TMall selection screen as the host starts it by its class, signed in: the dictionary's 口令, the goods title of the share code on the clipboard, its copy buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class TMallSelectionActivityTest {
    @get:Rule val pages = MeScreens.signedIn()

    /**
     * A getter, so the system service is looked up again on each use.
     */
    private val clipboard get() = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Null when there is no clip or its first item has no text.
     */
    private val clipText get() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun theShareCodeOnTheClipboardShowsItsGoodsTitleAndTheButtonsCopyCodeAndTitle() {
        // Clearing first makes the activity start with an empty clipboard, which leads to the
        // toast awaited below.
        clipboard.clearPrimaryClip()
        val screen = Robolectric.buildActivity(TMallSelectionActivity::class.java).setup()
        // The first child of android.R.id.content is the root view set as the content, which the
        // binding attaches to.
        val binding = ValvozoActivityTmallSelectionBinding.bind((screen.get().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        idleUntil("the empty clipboard's toast") { ShadowToast.getTextOfLatestToast() == "请先将您要购买的商品标题复制到剪切板" }
        assertEquals("天猫精选", binding.titleBar.title.text.toString())
        assertEquals("口令：tmcs", binding.tmallCodeText.text.toString())

        // runBlocking waits for the share code, so it is known before it is placed on the
        // clipboard.
        val code = runBlocking { api.getTaoWord("t1002", ApiInterface.sessionId, "") }.result
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "【淘宝】$code 复制这条信息打开手机淘宝"))
        // Pausing and resuming takes the activity back through onResume, after which the title of
        // the new clipboard text is expected.
        screen.pause().resume()
        idleUntil("the goods title") { binding.goodsTitleText.text.toString() == "保温杯大容量不锈钢" }
        binding.copyCodeButton.performClick()
        assertEquals("tmcs", clipText)
        binding.copyTitleButton.performClick()
        assertEquals("保温杯大容量不锈钢", clipText)
        // Ends the lifecycle so the activity does not outlive the test.
        screen.pause().stop().destroy()
    }
}
