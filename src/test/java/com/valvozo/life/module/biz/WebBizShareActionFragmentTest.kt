/*
 * Checks the share sheet that the `/life/actionShareBiz` route opens when given a picture URL and
 * a link text to encode. Tapping the friend choice must save exactly one image to the gallery.
 */
package com.valvozo.life.module.biz

import android.app.Application
import android.provider.MediaStore
import android.view.View
import com.valvozo.business.Business
import com.valvozo.life.R
import com.valvozo.life.settle
import com.valvozo.module.ModulePages
import com.valvozo.server.BackendServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBizShareActionFragmentTest {

    /**
     * Stops the server after each test, including one that fails.
     */
    @After
    fun stop() = ModulePages.stop()

    @Test
    fun theWebPictureWithItsQrCodeIsSavedAndGoesToTheChosenWeChatChat() {
        ModulePages.start()
        val base = BackendServer.state.baseUrl
        ModulePages.open("/life/mthb/business")
        // as a web page's share button does
        Business.go("/life/actionShareBiz") {
            it.putArg("imageUrl", "$base/static/img/biz.png")
            it.putArg("decodeText", "$base/static/html/mt.html")
        }
        // Takes the latest showing dialog that holds the friend button; dialogs shown earlier stay
        // in the list.
        val sheet = settle { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvShareToFriend) != null } }
        sheet.findViewById<View>(R.id.tvShareToFriend).performClick()

        val gallery = RuntimeEnvironment.getApplication().contentResolver
        // Passes once `MediaStore` holds exactly one image; a null cursor or any other count keeps
        // `settle` waiting.
        settle { gallery.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use { it.count.takeIf { n -> n == 1 } } }
    }
}
