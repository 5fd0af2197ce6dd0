package com.valvozo.shopping.module.sprint

import android.app.Application
import android.view.View
import android.widget.TextView
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
        activity.findViewById<View>(R.id.sprint_vip_upgrade_btn).performClick()
        assertEquals("升级条件还没达到，加油呀！", settle { ShadowToast.getTextOfLatestToast() })
    }
}
