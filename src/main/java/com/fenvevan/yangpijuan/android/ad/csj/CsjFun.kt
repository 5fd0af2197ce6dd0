/*
 * Loads a CSJ rewarded video for the top activity, reports a verified reward on a LiveEventBus
 * channel and shows timed toasts while it plays. openCsjIncentiveAd first clears module state with
 * releaseAd, then builds an AdSlot and requests the ad. When the ad loads, it attaches an
 * interaction listener and starts playback through launchIo. The listener shares showPending and
 * toastEnabled with showStepsToast: showPending is set just before playback, and the end callbacks
 * turn toastEnabled off so that queued toasts stay silent.
 */
package com.fenvevan.yangpijuan.android.ad.csj

import android.view.Gravity
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.common.ApiInterface
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.ad.adManager
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.launchIo
import com.zx.common.utils.ToastUtil
import com.zx.common.utils.mainHandler
import androidx.core.os.postDelayed
import com.zx.common.utils.getString

// ======================= 内部状态 =======================

private var rewardVideoAd: TTRewardVideoAd? = null
private var rewardAmount: Int = 80
private var rewardName: String? = "金币"
var showPending = false   // 广告是否已开始播放
/**
 * Read when each delayed toast fires, not when it is queued, so later changes still suppress
 * pending toasts.
 */
var toastEnabled = true    // 是否允许显示提示

// ======================= releaseAd & destroy =======================

fun releaseAd() {
    // Puts every module value back to its declared initial value; open, close, complete, error and
    // skip all share this reset.
    rewardVideoAd = null
    rewardAmount = 80
    rewardName = "金币"
    showPending = false
    toastEnabled = true
}

/**
 * Runs the same reset as releaseAd, but inside launchIo instead of on the caller.
 */
fun destroyCsjAd() { launchIo {releaseAd()} }

// ======================= openCsjIncentiveAd =======================

/**
 * 打开激励视频
 * @param type     Bus 事件的“类型”字段
 * @param scene    场景字段，可空
 * @param event    LiveEventBus 事件名
 */
fun openCsjIncentiveAd(type: String, scene: String?, event: String) {
    // 重置状态
    releaseAd()

    val manager = adManager
    // The native loader is bound to whichever activity is on top of the stack when the ad is
    // opened.
    val ttan = manager.createAdNative(ActivityStackManager.getTopActivity())

    // Because releaseAd ran first, the slot always asks for 80 "金币"; a missing user id becomes an
    // empty string.
    val adSlot = AdSlot.Builder()
        .setCodeId(getString(R.string.csj_ad_incentive_video))
        .setSupportDeepLink(true)
        .setImageAcceptedSize(1080, 1920)
        .setRewardName(rewardName)
        .setRewardAmount(rewardAmount)
        .setUserID(ApiInterface.userDetailInfo?.userId ?: "")
        .setMediaExtra(getString(R.string.app_name))
        .setOrientation(1)
        .build()

    ttan.loadRewardVideoAd(
        adSlot,
        object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A load failure only shows a toast; the state stays as releaseAd left it.
                ToastUtil.showToast("激励视频加载失败")
            }

            override fun onRewardVideoCached() { }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) { }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                rewardVideoAd = ad
                rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() { showStepsToast() }
                    override fun onAdVideoBarClick() { }
                    // Closing resets everything, which turns toastEnabled back on.
                    override fun onAdClose() { releaseAd() }
                    override fun onVideoComplete() {
                        // releaseAd sets toastEnabled to true, so it must run before the line that
                        // disables toasts for the remaining steps.
                        releaseAd()
                        toastEnabled = false
                        ToastUtil.showToast("点击下载可以领取更多奖励~", Toast.LENGTH_LONG, Gravity.BOTTOM)
                    }

                    override fun onVideoError() {
                        ToastUtil.showToast("激励视频播放失败")
                        releaseAd()
                        toastEnabled = false
                    }

                    override fun onRewardVerify(
                        verified: Boolean,
                        amount: Int,
                        name: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        // Only verified rewards are posted. For example, type "daily" with a null
                        // scene posts "daily@null".
                        if (verified) {
                            rewardAmount = amount
                            rewardName = name
                            LiveEventBus
                                .get(event, String::class.java)
                                .post("$type@$scene")
                        }
                    }

                    override fun onSkippedVideo() {
                        ToastUtil.showToast("视频播放未完成")
                        releaseAd()
                        toastEnabled = false
                    }
                })
                // 异步开始播放
                launchIo{
                    // Set before showing so that onAdShow, through showStepsToast, sees true and
                    // schedules the step toasts.
                    showPending = true
                    rewardVideoAd?.showRewardVideoAd(ActivityStackManager.getTopActivity())
                }
            }
        }
    )
}

/**
 * Each call checks toastEnabled at fire time, so stopping playback silences any later steps.
 */
private fun showToast(text: String) { if (toastEnabled) ToastUtil.showToast(text, Toast.LENGTH_LONG, Gravity.BOTTOM) }

/** 广告展示后的分步提示：1 秒后开始，之后每隔 5 秒提示一次 */
fun showStepsToast() {
    // Toasts are scheduled 1, 6, 11 and 16 seconds after onAdShow; if nothing is pending, toasts
    // are disabled and none are queued.
    toastEnabled = showPending
    if (!(showPending)) return
    mainHandler.postDelayed(1000L) {
        showToast("开始返奖，请勿退出...")
        // 5 秒后
        mainHandler.postDelayed(5000L) {
            showToast("播放超过5秒，恭喜获得第一笔奖励")
            // 再 5 秒
            mainHandler.postDelayed(5000L) {
                showToast("播放超过10秒，恭喜获得第二笔奖励")
                // 再 5 秒
                mainHandler.postDelayed(5000L) {
                    showToast("播放超过15秒，恭喜获得第三笔奖励")
                }
            }
        }
    }
}
