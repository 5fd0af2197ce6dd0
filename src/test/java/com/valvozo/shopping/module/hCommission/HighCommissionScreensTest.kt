package com.valvozo.shopping.module.hCommission

import android.app.Application
import android.app.Dialog
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.valvozo.business.Business
import com.valvozo.business.view.title.TitleView
import com.valvozo.common.ApiInterface
import com.valvozo.life.logIn
import com.valvozo.life.openRoute
import com.valvozo.life.settle
import com.valvozo.life.texts
import com.valvozo.shopping.R
import com.zx.common.getApplicationContext
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HighCommissionScreensTest {

    private fun openSignedIn() = openRoute("/shopping/highCommission", before = {
        // the app keeps the first application it is given; this test's application (and its cache) takes over
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // the API's first use signs out a user with no stored session: let it happen before signing in
        ApiInterface.userDetailInfo
        logIn()
        // the poster prints the user's invite code
        Business.getCurrentUser().setDefaultValue("inviteCode", "YPJ1001")
    })

    @Test
    fun categoryTabsOpenTheChildListOfTheirType() {
        val activity = openSignedIn()
        val shown = settle { texts(activity.window.decorView).takeIf { it.contains("数码") && it.any { t -> t.contains("纯棉短袖T恤男夏季") } } }
        // the first tab is 服饰: its child page lists the clothes only
        assertTrue(shown.toString(), shown.containsAll(listOf("服饰", "高佣商品每日更新", "已有1000人参与")))
        assertFalse(shown.toString(), shown.any { it.contains("无线蓝牙耳机降噪") })
    }

    @Test
    fun theBackIconHelperMakesItsIconTheTitlesBackButton() {
        val activity = openSignedIn()
        val page = settle { activity.supportFragmentManager.fragments.filterIsInstance<HighCommissionFragment>().firstOrNull { it.view != null } }
        val title = page.requireView().findViewById<TitleView>(R.id.titleView)
        title.setBackViewId(View.NO_ID)
        val icon = title.setLeftView { context, _ -> ImageView(context).also(BackIconLambda(page)) }
        assertEquals(R.id.imageBack, icon.id)
        assertTrue(icon.hasOnClickListeners())
    }

    private fun openShareSheet(): Dialog {
        val activity = openSignedIn()
        settle { activity.findViewById<View>(R.id.btnShare)?.takeIf { it.hasOnClickListeners() } }.performClick()
        return settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun theShareSheetSavesThePoster() {
        val sheet = openShareSheet()
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("分享到", "微信", "朋友圈", "保存图片")))
        sheet.findViewById<View>(R.id.valvozo_dialog_share_save).performClick()
        // the poster goes into the gallery
        val insert = settle { shadowOf(getApplicationContext().contentResolver).insertStatements.lastOrNull() }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun sharingToAFriendWritesThePosterForWechat() {
        val sheet = openShareSheet()
        // the poster is written to the app's cache (named by the hash of its image), then handed to WeChat
        val cache = getApplicationContext().cacheDir
        val before = cache.list().orEmpty().toSet()
        sheet.findViewById<View>(R.id.valvozo_dialog_share_wx).performClick()
        settle { cache.listFiles()?.firstOrNull { it.name !in before && it.name.endsWith(".jpg") && it.length() > 0 } }
        assertFalse(sheet.isShowing)
    }
}
