/*
 * Runs ShareComponent end to end with one interceptor, ChooseMoments, which sets the Moments
 * platform and an Image built from the payload, then passes the payload on. Moments fails the
 * share when WeChat is not installed. Once package com.tencent.mm is installed, it starts WeChat's
 * timeline screen for a result and succeeds when that result comes back OK. The second case checks
 * that a payload changed by an interceptor is the one the listener's onEnd receives. settle()
 * pumps the main looper until the ShareResult holds a result.
 */
package com.zx.common.share

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.zx.common.apk.Wechat
import com.zx.common.base.HostActivity
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class Image(val uri: Uri) : ShareResource

/** The app's Moments platform does this: Wechat's direct share, done when WeChat comes back. */
object Moments : SharePlatform {
    override fun share(resource: ShareResource, shareResult: ShareResult) {
        if (!Wechat.isWechatInstalled) shareResult.failWith("not installed")
        // The resource is cast to Image, so any other ShareResource type throws here. succeed is
        // called inside WeChat's completion callback.
        Wechat.shareImageToMoment((resource as Image).uri, "look") { shareResult.succeed() }
    }
}

class ChooseMoments : ShareInterceptor<String> {
    override suspend fun intercept(ref: ContextRef, payload: String, info: ShareInfo, action: ShareInterceptorAction) {
        info.platform = Moments
        info.resource = Image(Uri.parse("content://x/$payload"))
        action.onNext(payload, info)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareComponentTest {
    /**
     * Polls up to 100 times with 10 ms sleeps and returns null if no result arrives, which a !! at
     * the call site turns into a failure.
     */
    private fun settle(r: ShareResult): ShareResultInfo? {
        repeat(100) {
            if (r.result != null) return r.result
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return r.result
    }

    @Test
    fun aShareRunsItsInterceptorsAndGoesToWechatMomentsOrSaysItIsNotInstalled() {
        val app = RuntimeEnvironment.getApplication()
        // initialized is cleared by reflection so init binds this test's Application instead of
        // one kept from an earlier test in the same JVM.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        fun share() = ShareComponent.builder("a.png").addInterceptors(ChooseMoments()).build().start(activity, activity)

        val missing = settle(share())!!
        assertTrue(missing.isFailed)
        assertEquals("not installed", missing.msg)

        // Adding a package named com.tencent.mm to the shadow package manager lets the second
        // share get past the install check.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val result = share()
        // This settle only lets the share start WeChat's activity; the result is checked after the
        // reply is fed back below.
        settle(result)
        val sent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.intent.component!!.className)
        assertEquals("look", sent.intent.getCharSequenceExtra("Kdescription").toString())
        // Feeding RESULT_OK back to the activity completes WeChat's callback, which makes the
        // share succeed.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, Intent())
        assertTrue(settle(result)!!.isSuccess)
    }

    @Test
    fun aPayloadAnInterceptorHandsOnReachesTheNextStep() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val rename = object : ShareInterceptor<String> {
            override suspend fun intercept(ref: ContextRef, payload: String, info: ShareInfo, action: ShareInterceptorAction) =
                action.onNext("b.png", info)
        }
        var ended: String? = null
        val result = ShareComponent.builder("a.png").addInterceptors(rename).setListener(object : ShareListener<String> {
            override suspend fun onEnd(payload: String) { ended = payload }
        }).build().start(activity, activity)
        settle(result)
        // One more idle, so main-thread work still queued after the result is set, such as onEnd,
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("b.png", ended)
    }
}
