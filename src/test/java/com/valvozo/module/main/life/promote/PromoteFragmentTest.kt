/*
 * Robolectric tests of the promote page, opened through openRoute with a login step in its
 * trailing lambda. settle is given lambdas that return null until the wanted state is reached, and
 * its result is used afterwards. The first test covers the variant with a header picture, where
 * the description is gone, plus the back arrow. The second covers the variant without a header,
 * where the description is shown and the copy button puts it on the clipboard.
 */
package com.valvozo.module.main.life.promote

import android.app.Application
import android.content.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.R
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoteFragmentTest {

    @Test
    fun promotePageShowsTheTitleTheCopyTextTheHeaderAndThePostersOfItsPlatform() {
        // 1002 has authorised Taobao, which the promote page of these platforms asks first
        val activity = openRoute("/valvozo/module/main/life/fragment/promote", "platform" to "sprint", "title" to "冲刺推广") { logIn("13800000002", "1002") }
        // The copy button counts as ready only once it carries its final label, so the later
        // checks never see the layout before binding.
        val copy = settle { activity.findViewById<TextView>(R.id.valvozo_life_promote_copy)?.takeIf { it.text.toString() == "复制推广文案" } }
        val titleBar = activity.findViewById<LeftBackCenterTextTitleView>(R.id.valvozo_life_promote_title_bar)
        assertEquals("冲刺推广", titleBar.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.valvozo_life_promote_header).visibility)
        // With a header shown, the description must be GONE, not merely invisible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.valvozo_life_promote_desc).visibility)
        // the header is a picture the page draws
        settle { activity.findViewById<ImageView>(R.id.valvozo_life_promote_header).drawable }
        val posters = settle { activity.findViewById<RecyclerView>(R.id.valvozo_life_promote_list)?.takeIf { it.adapter!!.itemCount == 1 } }
        // One laid-out child, matching the one adapter item waited for above.
        assertEquals(1, posters.childCount)
        assertEquals(View.VISIBLE, copy.visibility)
        // the back arrow at the title bar's left leaves the page
        titleBar.stubLeft.getChildAt(0).performClick()
        // let turns a found title bar into null, so settle keeps waiting. Once findViewById
        // returns null, the elvis yields true and the wait ends with the page's views gone.
        settle { activity.findViewById<View>(R.id.valvozo_life_promote_title_bar)?.let { null } ?: true }
    }

    @Test
    fun withoutAHeaderPictureThePromotePageShowsItsDescriptionAndCopyCopiesIt() {
        // the page 我的 opens: its default platform, 饿了么
        val activity = openRoute("/valvozo/module/main/life/fragment/promote") { logIn("13800000002", "1002") }
        // Waits until the description has any text.
        val desc = settle { activity.findViewById<TextView>(R.id.valvozo_life_promote_desc)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("推广赚佣金，好友下单你得收益", desc.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.valvozo_life_promote_header).visibility)
        // The copy button puts the description text itself on the clipboard, as the assert below
        // compares.
        activity.findViewById<View>(R.id.valvozo_life_promote_copy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("推广赚佣金，好友下单你得收益", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
