/*
 * Backs the "me" screen: it picks which of two configured ad URLs to show, decides whether the ad
 * is visible at all, loads a notice banner, refreshes user info and requests an official tutor
 * code. Ad choices read the current app settings and compare them against two stored clicked-URL
 * strings. Network results are published through LiveData properties for the screen to observe.
 */
package com.valvozo.module.main.me

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.dto.BannerData
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.business.throwable.handle
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.launchMain
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty

class MeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    // 记录点击过的广告链接
    internal var clickAdUrl1 by NoNullSp({ "clicked_interactive_url1" }, String::class.java, "").asStoreSp()
    /**
     * Neither ad URL has a fixed slot here; each URL is matched against both stored values.
     */
    internal var clickAdUrl2 by NoNullSp({ "clicked_interactive_url2" }, String::class.java, "").asStoreSp()

    /**
     * 选择要显示的广告链接
     * 1. 如果只有一个广告存在，直接显示该广告
     * 2. position 为 0 时：url1 点击过则显示 url2，否则显示 url1
     * 3. 其他位置：url2 没点击过则显示 url2，否则显示 url1
     */
    fun chooseAdUrl(position: Int): String {
        val url1 = ApiInterface.appSettings?.advert?.url1
        val url2 = ApiInterface.appSettings?.advert?.url2
        // With one URL missing, the other is returned unchanged, e.g. url1 null and url2 "b" gives
        // "b"; both null gives "".
        if (url1.isNullOrEmpty()) return url2 ?: ""// 如果只有一个广告，直接返回
        if (url2.isNullOrEmpty()) return url1
        // Example: url1 "a", url2 "b", stored values "" and "a": position 0 gives "b", because "a"
        // matches a stored value.
        val selectedUrl = if (position == 0) {
            if (url1 == clickAdUrl1 || url1 == clickAdUrl2) {
                // url1已被点击，切换到url2
                url2
            } else {
                // url1没被点击，显示url1
                url1
            }
        } else {
            // For any position other than 0, url2 is preferred unless it equals either stored
            // value.
            if (url2 != clickAdUrl1 && url2 != clickAdUrl2) {
                // url2没被点击，显示url2
                url2
            } else {
                // url2已被点击，切换到url1
                url1
            }
        }
        recordAdUrl(selectedUrl)
        return selectedUrl
    }

    /**
     * 当前不做任何记录
     */
    fun recordAdUrl(url: String) {
    }

    fun shouldShowAd(): Boolean {
        val ad = ApiInterface.appSettings?.advert ?: return false
        // Unlike chooseAdUrl, which works with one URL, this needs both URLs.
        if (ad.url1.isNullOrEmpty() || ad.url2.isNullOrEmpty()) return false
        // Only an explicit false hides the ad; a null enabled falls through, and showAd true
        // ignores the stored values.
        if (ad.enabled == false) return false
        if (ad.showAd == true) return true

        // 只要有一个广告记录为空，则可以显示
        return clickAdUrl1.isEmpty() || clickAdUrl2.isEmpty()
    }

    internal val bannerData by liveDataListProperty<BannerData>()

    fun loadBanner() {
        launchMain {
            try {
                val result = apiRetry { getBannerSettings("android", "noticeBanner") }
                // On failure or an empty list, bannerData keeps its previous value.
                if (result.isSuccess && !result.result.isNullOrEmpty()) {
                    bannerData.postValue(result.result)
                }
            } catch (e: Throwable) {
                e.handle(this@MeViewModel)
            }
        }
    }

    fun loadUserData(delay: Long) {
        launchMain {
            UserDetailInfoRepository.fetchDetailUserInfoIfStale(delay)
        }
    }

    internal val tutorCode by liveDataProperty<String>()

    fun applyOfficalTutor() {
        launchMain {
            showLoading()
            try {
                val res = apiRetry { getOfficialTutor() }
                if (res.isSuccess) {
                    // Every failure path posts null, so observers get a result after each request.
                    val code = res.result.tutorWeChat

                    if (!code.isNullOrEmpty()) {
                        tutorCode.postValue(code)
                        UserDetailInfoRepository.fetchDetailUserInfoIfStale(0)
                    } else {
                        tutorCode.postValue(null)
                    }
                } else {
                    tutorCode.postValue(null)
                }

            } catch (e: Throwable) {
                tutorCode.postValue(null)
                e.handle(this@MeViewModel)
            }
            // Placed after the try/catch so loading is hidden on success and on caught errors.
            hideLoading()
        }
    }

    internal val wxSet by liveDataProperty<Boolean>()
}
