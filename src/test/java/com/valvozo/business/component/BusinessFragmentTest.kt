/*
 * Opens a routed page while the server is up, stops the server, and submits the page's number
 * form. The action must fail with a toast of the network error. The one loading dialog it shows
 * must be dismissed again.
 */
package com.valvozo.business.component

import android.app.Application
import android.view.View
import android.widget.EditText
import com.valvozo.life.R
import com.valvozo.module.ModulePages
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessFragmentTest {

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun aPageShowsLoadingWhileItsModelWorksThenToastsTheNetworkError() {
        ModulePages.start()
        val activity = ModulePages.open("/life/mthb/business", "cardId" to "c5")
        // the server goes away: the number check can't reach it
        ModulePages.stop()
        activity.findViewById<EditText>(R.id.etNum1).setText("13900000009")
        activity.findViewById<EditText>(R.id.etNum2).setText("13900000009")
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        // Both the toast text and the dismissal of every shown dialog are awaited, since they can
        // land on different looper passes.
        ModulePages.idleUntil("the toast") {
            ShadowToast.getTextOfLatestToast() == "网络链接出错，请稍后重试！" && ShadowDialog.getShownDialogs().run { isNotEmpty() && none { it.isShowing } }
        }

        // Exactly one dialog was shown during the action, the loading one, and it is no longer
        // showing.
        val loading = ShadowDialog.getShownDialogs().single()
        assertFalse(loading.isShowing)
    }
}
