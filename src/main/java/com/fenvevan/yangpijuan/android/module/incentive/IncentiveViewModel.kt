/*
 * Loads a rewarded video through the ad SDK, shows it on the top activity on request, and reports
 * the reward outcome through rewardResult. loadRewardVideo must run first. Its load callback
 * stores the ad and attaches the interaction listener, and showRewardVideo only shows once that
 * stored ad is non-null. When the video appears, showStepsToast queues a chain of timed toasts on
 * the main handler. The shared toastEnabled flag lets completion, a play error or a skip silence
 * the toasts still waiting. rewardStarted, set by showRewardVideo, decides whether the chain runs
 * at all.
 */
package com.fenvevan.yangpijuan.android.module.incentive

import android.app.Application
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.valvozo.common.ApiInterface
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.ad.adManager
import com.fenvevan.yangpijuan.android.module.base.YpjBaseViewModel
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.getString
import com.zx.common.utils.mainHandler
import androidx.core.os.postDelayed

class IncentiveViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    YpjBaseViewModel(application, savedStateHandle) {

    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * Sent as the requested amount in the ad slot. A verified reward overwrites it with the SDK's
     * amount, so a later load requests that value.
     */
    private var rewardAmount = 80

    private var rewardName: String? = "金币"

    /**
     * Read by each delayed step toast when it fires. Clearing it drops any toasts still queued.
     */
    private var toastEnabled = true

    /**
     * Holds true only when the SDK verifies the reward, and false on failed verification or a
     * skip. postValue lets SDK callbacks update it from any thread.
     */
    val rewardResult = MutableLiveData<Boolean>()

    /**
     * Copied into toastEnabled when the ad shows. False means no step toasts appear.
     */
    private var rewardStarted = false

    fun loadRewardVideo() {
        loadChuanShanJiaVideo()
    }

    private fun loadChuanShanJiaVideo() {
        // The user id falls back to empty when no user detail is loaded.
        adManager.createAdNative(ActivityStackManager.getTopActivity()).loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(getString(R.string.csj_ad_incentive_video))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(rewardAmount)
                .setUserID(ApiInterface.userDetailInfo?.userId.orEmpty())
                .setMediaExtra(getString(R.string.app_name))
                .setOrientation(TTAdConstant.VERTICAL)
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(p0: Int, p1: String?) {
                    // 广告加载回调-失败
                    toast2("激励视频加载失败..")
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    // 广告加载回调-成功
                    rewardVideoAd = ad
                    // A successful load replaces the stored ad and gives the new ad its own
                    // listener.
                    rewardVideoAd?.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            Mock.mock("start_csj_incentive")
                            showStepsToast()
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                        }

                        override fun onVideoComplete() {
                            // This also cancels pending step toasts. For example, completion at 12
                            // s suppresses the third toast due at 16 s.
                            toastEnabled = false
                            toast("点击下载可以领取更多奖励~", Toast.LENGTH_LONG, Gravity.BOTTOM)
                        }

                        override fun onVideoError() {
                            toast2("激励视频播放失败")
                            toastEnabled = false
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                            if (rewardVerify) {
                                // The callback parameters shadow the fields, so the qualified this
                                // is needed to store them.
                                this@IncentiveViewModel.rewardAmount = rewardAmount
                                this@IncentiveViewModel.rewardName = rewardName
                                rewardResult.postValue(true)
                                Mock.mock("verify_csj_incentive")
                            } else {
                                rewardResult.postValue(false)
                            }
                        }

                        // A skip reports failure directly, without waiting for onRewardVerify.
                        override fun onSkippedVideo() {
                            toast2("视频播放未完成")
                            toastEnabled = false
                            rewardResult.postValue(false)
                        }
                    })
                }

                override fun onRewardVideoCached() {
                    // 视频缓存回调
                }

                override fun onRewardVideoCached(p0: TTRewardVideoAd) {
                    // 广告 Cache 回调（视频缓存回调）
                }
            })
    }

    /**
     * If no ad has loaded yet, because loading was not called, failed or is pending, this only
     * shows a toast.
     */
    fun showRewardVideo(started: Boolean) {
        rewardStarted = started
        if (rewardVideoAd != null) {
            rewardVideoAd?.showRewardVideoAd(ActivityStackManager.getTopActivity())
        } else {
            toast2("资源加载中，请稍后点击...")
        }
    }

    private fun showToastIfEnabled(msg: String) {
        if (toastEnabled) {
            toast(msg, Toast.LENGTH_LONG, Gravity.BOTTOM)
        }
    }

    private fun showStepsToast() {
        // Resetting the flag on every show keeps a false value from an earlier play from muting
        // this one.
        toastEnabled = rewardStarted
        if (!rewardStarted) return
        // The delays nest, so messages fire at 1 s, 6 s, 11 s and 16 s after the ad shows.
        mainHandler.postDelayed(1000L) {
            showToastIfEnabled("开始返奖，请勿退出...")
            mainHandler.postDelayed(5000L) {
                showToastIfEnabled("播放超过5秒，恭喜获得第一笔奖励")
                mainHandler.postDelayed(5000L) {
                    showToastIfEnabled("播放超过10秒，恭喜获得第二笔奖励")
                    mainHandler.postDelayed(5000L) {
                        showToastIfEnabled("播放超过15秒，恭喜获得第三笔奖励")
                    }
                }
            }
        }
    }
}
