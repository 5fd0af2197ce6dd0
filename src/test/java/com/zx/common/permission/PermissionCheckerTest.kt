/*
 * Checks that a permission request with some permissions refused answers with the first refused
 * one. The helper ask() sends the request through PermissionChecker from the fragment page. It
 * then plays the system's part: it grants the listed permissions in the shadow application and
 * replays the activity's last permission request with matching results.
 */
package com.zx.common.permission

import android.Manifest
import android.app.Application
import android.os.Looper
import com.zx.common.base.CONTAINER
import com.zx.common.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionCheckerTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val page = activity.supportFragmentManager.findFragmentById(CONTAINER)!!

    /**
     * Permissions not passed in granted are answered as refused. The callback must have run by the
     * time onRequestPermissionsResult returns, since answer is read right after.
     */
    private fun ask(vararg granted: String): Permission {
        var answer: Permission? = null
        PermissionChecker.with(page).permissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
            .request { answer = it }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        val asked = shadowOf(activity).lastRequestedPermission
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, one per requested
        // permission in request order.
        val results = asked.requestedPermissions.map { if (it in granted) 0 else -1 }.toIntArray()
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
        return answer!!
    }

    @Test
    fun aPartlyGrantedRequestAnswersWithItsFirstRefusedPermission() {
        val partly = ask(Manifest.permission.READ_PHONE_STATE)
        // CAMERA was requested first and refused while READ_PHONE_STATE was granted, so the answer
        // names CAMERA and reports neither it nor the whole set as granted.
        assertEquals(Manifest.permission.CAMERA, partly.name)
        assertFalse(partly.granted || partly.isAllGranted())
    }
}
