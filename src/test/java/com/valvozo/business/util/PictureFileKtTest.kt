/*
 * Checks the two ways a bitmap is written to a file. toImageFile with isSave false writes a
 * non-empty file, named from the lambda plus a .jpg suffix, with no Uri, and isUsableImage rejects
 * it. saveBitmapToFile(true) produces a result with a Uri, which isUsableImage accepts.
 */
package com.valvozo.business.util

import android.app.Application
import android.graphics.Bitmap
import com.zx.common.utils.ActivityStackManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PictureFileKtTest {

    @Test
    fun aSavedPosterGoesToTheGalleryAndASharedOneStaysTemporary() = runBlocking {
        // The stack manager is initialised with the test application before any file is written.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // A small 20 by 30 bitmap is enough to give a file with some bytes in it.
        val poster = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)

        val shared = poster.toImageFile(isSave = false) { "poster" }
        assertEquals("poster.jpg", shared.file?.name)
        assertTrue(shared.file!!.length() > 0)
        assertNull(shared.uri)
        assertEquals(false, ImageKt.isUsableImage(shared))

        val saved = poster.saveBitmapToFile(true) { "y_i_7" }
        assertNotNull(saved?.uri)
        assertEquals(true, ImageKt.isUsableImage(saved))
    }
}
