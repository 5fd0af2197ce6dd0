/*
 * Checks the location permission flow. requestLocationPermission first shows a notice dialog that
 * names the permission. Only the notice's button moves on to the system request, and the grant or
 * denial comes back to the callback as granted. Each test opens a business page after
 * ModulePages.start, so there is a current page to host both the notice and the request. @After
 * stops ModulePages again.
 */
package com.valvozo.business.util

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.valvozo.business.R
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.zx.common.getCurrentIPermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionKtTest {

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun theLocationNoticeSaysWhyThenAsksForThePermission() {
        ModulePages.start()
        ModulePages.open("/life/mthb/business")
        val answers = mutableListOf<Boolean>()
        requestLocationPermission { answers += it.granted }
        // The notice is taken as the last showing dialog that holds the permission button. Any
        // other dialog the page shows is skipped.
        val notice = settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_permission_btn) != null } }
        assertEquals("定位", notice.findViewById<TextView>(R.id.dialog_permission_name).text.toString())

        // the user allows it when the system asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        notice.findViewById<View>(R.id.dialog_permission_btn).performClick()
        // takeIf counts an empty list as not yet answered, so settle waits for the callback.
        settle { answers.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(true), answers)
    }

    @Test
    fun backDoesNotCloseTheNoticeUnanswered() {
        ModulePages.start()
        ModulePages.open("/life/mthb/business")
        requestLocationPermission { }
        val notice = settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_permission_btn) != null } }
        // Back is pressed on the dialog itself. The looper is then idled so that any posted
        // dismiss has run before the check.
        notice.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, notice.isShowing)
    }

    @Test
    fun aDenialWhenTheSystemAsksIsAnsweredToo() {
        ModulePages.start()
        ModulePages.open("/life/mthb/business")
        val answers = mutableListOf<Boolean>()
        requestLocationPermission { answers += it.granted }
        val notice = settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_permission_btn) != null } }
        notice.findViewById<View>(R.id.dialog_permission_btn).performClick()

        // the user denies it when the system asks
        val host = getCurrentIPermission().contextActivity
        val asked = settle { shadowOf(host).lastRequestedPermission }
        // Answering with the request's own code and permissions, but a denied result, acts as the
        // user refusing in the system dialog.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle { answers.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(false), answers)
    }
}
