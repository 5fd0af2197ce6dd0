/*
 * Decides at launch whether to load a splash ad, using server app settings and counters kept in
 * persistent storage. loadAppSettings gets settings, resets the daily and cycle counters, and
 * applies the limit, interval, level and earnings gates. It then posts one of three results: the
 * settings to appSettingsLiveData when no ad should show, an empty string to splashTipLiveData
 * when the random share skips the ad, or the loaded ad (possibly null) to splashAdLiveData.
 * recordAdShown and updateNextAdShowTime write the counters that the next loadAppSettings call
 * reads.
 */
package com.fenvevan.yangpijuan.android.module.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.valvozo.common.ApiInterface
import com.valvozo.common.getRetrofit
import com.valvozo.dto.AppSettings
import com.valvozo.util.handle
import com.umeng.commonsdk.UMConfigure
import com.fenvevan.yangpijuan.android.R
import com.fenvevan.yangpijuan.android.ad.adManager
import com.fenvevan.yangpijuan.android.module.base.YpjBaseViewModel
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.DEFAULT_MAIN_DISPATCHER
import com.zx.common.utils.launchIoExt
import com.zx.common.utils.getString
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class SplashViewModel(application: Application, savedStateHandle: SavedStateHandle) : YpjBaseViewModel(application, savedStateHandle) {

    //0点重置
    private var sTodaySplashAdTimes by NoNullSp({ "today_splash_ad_times" }, Int::class.javaObjectType, 0).asStoreSp()
    /**
     * Counts ads shown in the current cycle. It is cleared when autoReset sees a new showMode,
     * when showMode is -1, or on the first settings ever received.
     */
    private var sCurSplashAdTimes by NoNullSp({ "cur_splash_ad_times" }, Int::class.javaObjectType, 0).asStoreSp()
    /**
     * The default -1000 means no showMode has been stored yet. A stored -1 disables every count
     * and interval check.
     */
    private var sMaxSplashAdTimes by NoNullSp({ "max_splash_ad_times" }, Int::class.javaObjectType, -1000).asStoreSp()
    /**
     * Holds when the last ad was shown, or a later time set by updateNextAdShowTime. The interval
     * check measures from it.
     */
    private var sAdShowTime by NoNullSp({ "ad_show_time" }, Long::class.javaObjectType, 0L).asStoreSp()
    private var sAskLocationTime by NoNullSp({ "ask_location_time" }, Long::class.javaObjectType, 0L).asStoreSp()
    val appSettingsLiveData = MutableLiveData<AppSettings?>()
    val splashAdLiveData = MutableLiveData<TTSplashAd?>()
    val splashTipLiveData = MutableLiveData<String>()

    /**
     * Only invalidYlhTime is read here: a value less than 24 hours old turns the random skip share
     * down to 0.
     */
    internal var invalidCsjTime by NoNullSp({ "invalid_csj_time" }, Long::class.javaObjectType, 0L).asStoreSp()
    internal var invalidYlhTime by NoNullSp({ "invalid_ylh_time" }, Long::class.javaObjectType, 0L).asStoreSp()
    /**
     * Reset at the start of each loadAppSettings call. loadData raises it once per attempt.
     */
    private var retryCount = 0
    val maxRetryCount = 5

    /**
     * Passed to setImageAcceptedSize, so set these before calling loadAppSettings.
     */
    var imageWidth = 400
    var imageHeight = 800

    fun loadAppSettings(force: Boolean) {
        viewModelScope.launchIoExt {
            val api = getRetrofit().create(ApiInterface::class.java)
            retryCount = 0
            val settingsAsync = async { loadData(api) }
            // The request is started even when cached settings exist, so a successful reply still
            // refreshes ApiInterface.appSettings. It is awaited only when the cache is null.
            val appSettings: AppSettings? = if (ApiInterface.appSettings != null) ApiInterface.appSettings else settingsAsync.await()
            if (appSettings == null) {
                // A null post tells observers that settings could not be had. Nothing else runs in
                // that case.
                appSettingsLiveData.postValue(null)
            }
            appSettings?.let {
                val curTime = System.currentTimeMillis()
                // The daily count resets only when dayLimit is present. For example, an ad shown
                // yesterday at 23:50 and a check today at 08:00 fall on different days, so the
                // count goes to 0.
                appSettings.advert?.dayLimit?.toInt()?.let { _ ->
                    val adShowTimeCalendar = Calendar.getInstance()
                    adShowTimeCalendar.timeInMillis = sAdShowTime
                    val curTimeCalendar = Calendar.getInstance()
                    curTimeCalendar.timeInMillis = curTime
                    if (sAdShowTime < curTime && (adShowTimeCalendar.get(Calendar.YEAR) != curTimeCalendar.get(Calendar.YEAR) ||
                            adShowTimeCalendar.get(Calendar.DAY_OF_YEAR) != curTimeCalendar.get(Calendar.DAY_OF_YEAR))) {
                        sTodaySplashAdTimes = 0
                    }
                }

                // showMode becomes the cycle limit. A value of -1 means unlimited, and 0 turns ads
                // off further down.
                appSettings.advert?.showMode?.toInt()?.let { showMode ->
                    if (sMaxSplashAdTimes == -1000) {
                        sCurSplashAdTimes = 0
                    }
                    if (appSettings.advert?.autoReset == true) {
                        if (showMode != sMaxSplashAdTimes) {
                            sCurSplashAdTimes = 0
                            sAdShowTime = 0L
                        }
                    }
                    sMaxSplashAdTimes = showMode
                    if (sMaxSplashAdTimes == -1) {
                        sCurSplashAdTimes = 0
                        sAdShowTime = 0L
                    }
                }
                var showAd = true
                var ratio = appSettings.advert?.ratio?.toDouble() ?: 0.5
                // When dayLimit is absent, the cycle limit doubles as the daily limit.
                var todayTotalNum = appSettings.advert?.dayLimit?.toInt() ?: sMaxSplashAdTimes

                ApiInterface.userDetailInfo?.profit?.amount?.toDouble().let { curMoney ->
                    if (curMoney != null) {
                        //随着用户收益增加，减少每日广告次数上限，最少保留一半
                        if (todayTotalNum > 0) {
                            // Example: limit 10 and earnings 7.5 give 10 - 7 = 3, which is raised
                            // to the floor of (10 + 1) / 2 = 5.
                            todayTotalNum = (todayTotalNum - curMoney.toInt()).coerceAtLeast((todayTotalNum + 1) / 2)
                        }
                        //动态补偿：随着用户收益增加，延迟展示时间间隔，最多为原来的4倍
                        val delayedRatio = curMoney.toInt() * 0.1 + ratio
                        // Example: ratio 0.5 and earnings 3 give 0.8. Earnings of 20 give 2.5,
                        // which is capped at 2.0.
                        ratio = if (delayedRatio > ratio * 4) ratio * 4 else delayedRatio
                    }
                }
                // ratio is a number of hours, so 0.5 means 30 minutes. The first ad of a cycle,
                // with a count of 0, always passes.
                val intervalPassed = sCurSplashAdTimes < 1 || curTime - sAdShowTime > 60 * 60 * 1000 * ratio

                // The comparisons use >, so an ad is still allowed when a count equals its limit.
                if (sMaxSplashAdTimes != -1 && (sCurSplashAdTimes > sMaxSplashAdTimes || force || !intervalPassed || sTodaySplashAdTimes > todayTotalNum)) {
                    showAd = false
                }
                if (showAd && sMaxSplashAdTimes != -1) {
                    // Checked only when the user's level is known. The level must be at most
                    // minLevel, or at most 1 when minLevel is missing.
                    ApiInterface.userDetailInfo?.level?.toInt()?.let { level ->
                        //最小生效等级
                        showAd = appSettings.advert?.minLevel?.let { level <= it.toInt() } ?: (level <= 1)
                    }
                }
                if (showAd && sMaxSplashAdTimes != -1) {
                    // Earnings must be at most maxLevel taken as an integer, or at most 2.0 when
                    // maxLevel is missing.
                    ApiInterface.userDetailInfo?.profit?.amount?.toDouble()?.let { curMoney ->
                        showAd = appSettings.advert?.maxLevel?.let { curMoney <= it.toInt() } ?: (curMoney <= 2.0)
                    }
                }
                appSettings.advert?.showMode?.toInt()?.let {
                    if (it == 0) {
                        showAd = false
                    }
                }
                // A force call always ends here, even when the limit is -1.
                if ((!showAd || force)) {
                    Mock.mock("no_splash_ad")
                    appSettingsLiveData.postValue(appSettings)
                } else {
                    //1天内广点通无效
                    val ylhInvalid = (curTime - invalidYlhTime) < 24 * 60 * 60 * 1000

                    // dailyAdCount is read from the cached settings and used as the percentage
                    // chance of skipping the ad.
                    val loadPercent = (ApiInterface.appSettings?.advert?.dailyAdCount?.toInt() ?: 0)
                    val loadPercentActual = if (ylhInvalid) 0 else loadPercent

                    // randomCsj falls in 1..100, so skipCsj is true when it is at most the
                    // percentage. For example, 30 skips about 30% of the time, and 0 never skips.
                    val randomCsj = (Math.random() * 100).toInt() + 1
                    val skipCsj = randomCsj in 0..loadPercentActual
                    if (skipCsj) {
                        splashTipLiveData.postValue("")
                    } else {
                        // The load runs on DEFAULT_MAIN_DISPATCHER. A null ad from a failure or
                        // timeout is posted as well.
                        val adAsync = async(DEFAULT_MAIN_DISPATCHER) { loadCsjSplashAd() }

                        val splashAd = adAsync.await()
                        splashAdLiveData.postValue(splashAd)
                    }
                }

            }
        }
    }

    /**
     * Builds a slot from the resource code id and image size, then creates the loader from the top
     * activity. It turns the listener callbacks into a suspend result with a 6-second limit. A
     * timeout throws, the catch handles it, and the method returns null.
     */
    private suspend fun loadCsjSplashAd(): TTSplashAd? {
        return try {
            val adSlot = AdSlot.Builder()
                .setCodeId(getString(R.string.csj_ad_splash))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build()
            val adNative = adManager.createAdNative(ActivityStackManager.getTopActivity())
            withTimeout(6000) {
                suspendCancellableCoroutine<TTSplashAd?> { continuation ->
                    var isCompleted = false
                    // isCompleted stops a second resume, which would throw if more than one
                    // callback fired.
                    adNative.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                        override fun onError(code: Int, message: String?) {
                            if (!isCompleted) {
                                continuation.resume(null)
                            }
                            isCompleted = true

                        }

                        override fun onTimeout() {
                            if (!isCompleted) {
                                continuation.resume(null)
                            }
                            isCompleted = true
                        }

                        override fun onSplashAdLoad(ad: TTSplashAd?) {
                            if (!isCompleted) {
                                continuation.resume(ad)
                            }
                            isCompleted = true
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            e.handle()
            null
        }
    }

    /**
     * Retries itself recursively after 400 ms until retryCount reaches maxRetryCount, so there are
     * at most five attempts. A thrown exception is not retried. Only a success is stored in
     * ApiInterface.appSettings, and an unauthorized reply clears the session id before the retry.
     */
    private suspend fun loadData(api: ApiInterface): AppSettings? {
        retryCount++
        return try {
            val baseResponse = api.getValvozoAppSettings(
                ActivityStackManager.getApplication().packageName,
                "android",
                ActivityStackManager.appVersionCode.toString(),
                UMConfigure.sChannel
            )
            if (baseResponse.isSuccess) {
                ApiInterface.appSettings = baseResponse.result
                baseResponse.result
            } else {
                if (baseResponse.isUnauthorized) {
                    ApiInterface.sessionId = ""
                }
                if (retryCount < maxRetryCount) {
                    delay(400)
                    loadData(api)
                } else null
            }
        } catch (e: Throwable) {
            e.handle()
            null
        }
    }

    /**
     * Adds intervalHours (24 by default) to the stored time. For example, 1.5 adds 5,400,000 ms. A
     * future stored time lengthens the interval wait and skips the daily reset, which needs the
     * stored time to be earlier than now.
     */
    fun updateNextAdShowTime() {
        sAdShowTime += (60 * 60 * 1000 * (ApiInterface.appSettings?.advert?.intervalHours
            ?.toDouble() ?: 24.0)).toLong()
    }

    /**
     * Call after an ad is shown. It raises the daily and cycle counts together and stamps the time
     * as now.
     */
    fun recordAdShown(count: Int) {
        sTodaySplashAdTimes += count
        sCurSplashAdTimes += count
        sAdShowTime = System.currentTimeMillis()
    }
}
