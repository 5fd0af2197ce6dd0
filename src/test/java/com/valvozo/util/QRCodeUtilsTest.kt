/*
 * Checks that genDRCodeImg draws a QR code that ZXing reads back as the exact link it was given.
 * Transparent pixels are first turned white, and the bitmap is then decoded through a hybrid
 * binarizer.
 */
package com.valvozo.util

import android.app.Application
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRCodeUtilsTest {

    @Test
    fun theQrCodeOfAnInviteLinkReadsBackAsTheLink() {
        // The manager is given this test's application before the code is drawn.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val bitmap = genDRCodeImg("https://share.invalid/invite?code=AB12", 140f)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // only the dark modules are painted: the poster behind them is white
        pixels.indices.forEach { if (Color.alpha(pixels[it]) == 0) pixels[it] = Color.WHITE }
        // RGBLuminanceSource takes packed ARGB ints in row order, which is what getPixels filled
        // in above.
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        assertEquals("https://share.invalid/invite?code=AB12", QRCodeReader().decode(image).text)
    }
}
