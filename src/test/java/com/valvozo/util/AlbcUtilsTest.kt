/*
 * Checks a Taobao link opened by a signed-in user who has not authorised Taobao: the authorise
 * dialog appears and its button is tapped. With no Taobao app the sign-in fails, so AlbcUtils
 * reports no login and no activity is started. ModulePages.start runs inside the test, and stop
 * runs after it.
 */
package com.valvozo.util

import android.app.Application
import android.view.View
import com.valvozo.R
import com.valvozo.bridge.taobao.jumpTaoBaoByUrl
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.valvozo.module.main.me.MeScreens
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbcUtilsTest {

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun aTaobaoLinkAsksAnUnauthorisedUserToSignInToTaobaoWhichFailsWithoutTheTaobaoApp() {
        ModulePages.start()
        MeScreens.logIn()
        ModulePages.open("/life/mthb/business")
        // The jump runs in a MainScope coroutine, so the test goes on to poll for the dialog it
        // opens.
        MainScope().launch { jumpTaoBaoByUrl("https://s.click.taobao.com/t?e=1") }
        // The dialog is picked by its authorise button, so any other showing dialog is passed
        // over.
        val dialog = settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.valvozo_dialog_authorize_btn) != null } }
        dialog.findViewById<View>(R.id.valvozo_dialog_authorize_btn).performClick()
        // takeIf turns false into null, so this waits until the dialog is dismissed.
        settle { (!dialog.isShowing).takeIf { it } }

        assertFalse(AlbcUtils.isTaobaoLogin())
        // the Taobao sign-in failed: the authorisation page does not open
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
