/*
 * Checks that Platform's image resource ids resolve to the expected entries in the app's
 * resources. It covers a pinned icon id, the fallback detail image for a constant with no case of
 * its own, and an icon that decodes to a real bitmap.
 */
package com.valvozo.business

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformTest {

    @Test
    fun platformImagesComeFromTheResourceApkUnderTheirPinnedIds() {
        val res = RuntimeEnvironment.getApplication().resources
        // the value com/valvozo/shopping/R.java gave valvozo_icon_taobao
        assertEquals(2131558439, Platform.TB.iconRes)
        assertEquals("valvozo_icon_taobao", res.getResourceEntryName(Platform.TB.iconRes))
        // constants without a case of their own get the normal images
        assertEquals("valvozo_details_normal", res.getResourceEntryName(Platform.TLJ.detailImageRes))
        // The cast to BitmapDrawable and the positive width show the id points to a decodable
        // bitmap, not just a known name.
        val icon = res.getDrawable(Platform.KLHG.iconRes, null) as BitmapDrawable
        assertEquals("valvozo_icon_kaola", res.getResourceEntryName(Platform.KLHG.iconRes))
        assertEquals(true, icon.bitmap.width > 0)
    }
}
