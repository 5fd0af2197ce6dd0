/*
 * Checks LeftBackCenterTextTitleView. Setting title shows the text in its tvTitle view, and
 * clicking the left stub finishes the hosting activity. The view is set as the activity's content
 * before either check, so the click has an activity to finish.
 */
package com.valvozo.business.view.title

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valvozo.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeftBackCenterTextTitleViewTest {

    @Test
    fun titleIsShownAndTheBackButtonLeavesTheScreen() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = LeftBackCenterTextTitleView(screen)
        screen.setContentView(title)
        title.title = "我的收藏"
        assertEquals("我的收藏", title.findViewById<TextView>(R.id.tvTitle).text.toString())

        title.stubLeft.performClick()
        assertTrue(screen.isFinishing)
    }
}
