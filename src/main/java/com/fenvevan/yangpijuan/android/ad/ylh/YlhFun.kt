/*
 * Loads and shows a rewarded video with the RewardVideoAD SDK, and picks once per process which of
 * two id sets to use for app, reward, banner and splash. openYlhIncentiveAd clears earlier state,
 * builds the ad for the top activity and loads it. The listener shows the ad once it loads, posts
 * to the event channel on reward, and resets the shared state on complete, close or error.
 */
package com.fenvevan.yangpijuan.android.ad.ylh

import android.view.Gravity
import android.widget.Toast

import com.jeremyliao.liveeventbus.LiveEventBus
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.valvozo.common.ApiInterface
import com.fenvevan.yangpijuan.android.ad.csj.openCsjIncentiveAd
import com.fenvevan.yangpijuan.android.ad.csj.showPending
import com.fenvevan.yangpijuan.android.ad.csj.toastEnabled
import com.fenvevan.yangpijuan.android.ad.csj.showStepsToast
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.launchMain
import com.zx.common.utils.ToastUtil

private var rewardAd: RewardVideoAD? = null

private var ecpmLimit: Int = 80

private var rewardName: String = "金币"

/**
 * -1表示还没有随机决定使用哪一组id
 */
private var randomGate: Int = -1

fun destroyAd() {
    rewardAd = null
    ecpmLimit = 80
    rewardName = "金币"
    showPending = false
    toastEnabled = true
}

/**
 * 异步销毁
 */
fun destroyAdAsync() {
    // Runs destroyAd through launchMain instead of on the caller's thread, in line with the
    // main-thread work in onADLoad.
    launchMain {
        destroyAd()
    }
}

val rewardPosId: String
    get() {
        return if (isRandomlyEnabled()) "YLH_REWARD_POS_ID_1" else "YLH_REWARD_POS_ID_2"
    }

val appId: String
    get() {
        return if (isRandomlyEnabled()) "YLH_APP_ID_1" else "YLH_APP_ID_2"
    }

val bannerPosId: String
    get() {
        return if (isRandomlyEnabled()) "YLH_BANNER_POS_ID_1" else "YLH_BANNER_POS_ID_2"
    }

fun getYlhSplashAdPath(): String {
    return if (isRandomlyEnabled()) "YLH_SPLASH_POS_ID_1" else "YLH_SPLASH_POS_ID_2"
}

/**
 * 随机决定使用哪一组id，只决定一次；返回true时使用第一组
 */
private fun isRandomlyEnabled(): Boolean {
    // 还没有决定过，就随机决定一次
    if (randomGate == -1) {
        // With a percent of 30, Math.random() of 0.25 gives 25 < 30, so the gate becomes 0 and the
        // second id set is used. A value of 0.5 gives 50, so the gate becomes 1 and the first set
        // is used. Missing settings leave the gate at 0.
        randomGate = ApiInterface.appSettings?.advert?.getYlhPercent()?.let {
            if (Math.random() * 100 < it.toInt()) 0 else 1
        } ?: 0
    }
    return randomGate == 1
}

fun openYlhIncentiveAd(type: String, scene: String?, event: String) {
    // Drops any earlier ad reference and resets showPending and toastEnabled before a new load
    // starts.
    destroyAd()
    rewardAd = RewardVideoAD(
        ActivityStackManager.getTopActivity(),
        rewardPosId,
        object : RewardVideoADListener {
            override fun onADLoad() {
                // The hasShown check keeps a repeated load callback from showing the same ad
                // twice, and a rewardAd cleared in the meantime is skipped.
                launchMain {
                    rewardAd?.let {
                        if (!it.hasShown()) {
                            it.showAD()
                            showPending = true
                        }
                    }
                }
            }

            override fun onVideoCached() {

            }

            override fun onADShow() {
                showStepsToast()
            }

            override fun onADExpose() {

            }

            override fun onReward(p0: MutableMap<String, Any>?) {
                "$type@$scene"?.let {
                    // Posts "type@scene" as one string, so type "sign" with a null scene posts
                    // "sign@null".
                    LiveEventBus.get(event, String::class.java).post(it)
                }
            }

            override fun onADClick() {

            }

            override fun onVideoComplete() {
                destroyAd()
                toastEnabled = false
                ToastUtil.showToast("点击下载可以领取更多奖励~", Toast.LENGTH_LONG, Gravity.BOTTOM)
            }

            override fun onADClose() {
                destroyAd()
            }

            override fun onError(error: AdError?) {
                destroyAd()
                toastEnabled = false
                // 错误码6000且信息含102006时，改用穿山甲广告
                if (error?.errorCode == 6000 && error.errorMsg?.contains("102006") == true) {
                    openCsjIncentiveAd(type, scene, event)
                } else {
                    ToastUtil.showToast("暂时无法获得激励视频")
                }
            }

        }
    )
    rewardAd?.loadAD()
}
