/*
 * Backs a VIP screen by calling requestApi for membership info, upgrade progress, unlocking and
 * upgrade applying, and posts each outcome to its own LiveData for the view to observe. VIP info
 * and progress are kept in companion fields shared by every instance, so a later screen can reuse
 * the last fetched value. startMsg runs a background loop that shows random items from the loaded
 * VIP list, and stopMsg hides the current item and cancels that loop. Messages appear only after
 * getVipInfo has filled vipInfo.
 */
package com.valvozo.module.main.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.requestApi
import com.valvozo.dto.ProgressDto
import com.valvozo.dto.VipDto
import com.valvozo.dto.VipMsgItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.zx.common.utils.ExtensionsUtils
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class VipViewModel(application: Application, savedStateHandle: SavedStateHandle) :
        ValvozoBaseViewModel(application, savedStateHandle) {


    companion object {
        // Process-wide caches shared by all instances
        private var sVip: VipDto? = null
        val cachedVip: VipDto?
            get() = sVip

        fun setCachedVip(v :VipDto?) {
           sVip = v
        }


        /**
         * Has no getter and is read only by getProgress.
         */
        private var sProgress: ProgressDto? = null
        fun setCachedProgress(p :ProgressDto?) {
            sProgress = p
        }
    }

    internal val vipInfo by liveDataProperty<VipDto>()
    internal val upgradeResult by liveDataProperty<Boolean>()
    internal val progress by liveDataProperty<ProgressDto>()
    internal val showMessage by liveDataProperty<VipMsgItem>()
    internal val hideMessage by liveDataProperty<String>()
    internal val unlockResult by liveDataProperty<String>()

    /**
     * Logged-out users get null and no request is made. Cached progress is posted first and then
     * replaced by the server result. A failed result clears both the LiveData and the cache,
     * except a forbidden error, which leaves the earlier value showing.
     */
    fun getProgress(type: Int) {
        if(ApiInterface.isLoggedIn().not()) {
            progress.postValue(null)
            return
        }
        if (ExtensionsUtils.isNotNull(sProgress)) {
            progress.postValue(sProgress)
        }
        requestApi {
            getUpdateProgress(type)
        }.addSuccessHandler { result, _ ->
            if(result.isSuccess) {
                progress.postValue(result.result)
                setCachedProgress(result.result)
            } else {
                if(!result.isForbiddenError) {
                    progress.postValue(null)
                    setCachedProgress(null)
                }
            }
        }.addErrorHandler { _, _ ->
            progress.postValue(null)
            setCachedProgress(null)
        }.execute { }
    }

    fun getRankLevel(intervalTime: Long) {
        launchThisOnBackground {
            UserDetailInfoRepository.fetchDetailUserInfoIfStale(intervalTime)
        }
    }

    /**
     * Once a value is cached, no request is sent again until setCachedVip changes it. An
     * unsuccessful result posts nothing.
     */
    fun getVipInfo() {
        if (ExtensionsUtils.isNotNull(cachedVip)) {
            vipInfo.postValue(cachedVip)
        } else {
            requestApi {
                getVipInfo(100, 1)
            }.addSuccessHandler { result, _ ->
                if (result.isSuccess) {
                    setCachedVip(result.result)
                    vipInfo.postValue(cachedVip)
                }
            }.execute { }
        }
    }
    /**
     * An empty string marks success. A failed result or a request error posts errorMsg.
     */
    fun openLock(type: Int, errorMsg: String) {
        requestApi {
            openLock(type)
        }.addSuccessHandler { result, _ ->
            unlockResult.postValue(if (result.isSuccess) "" else errorMsg)
        }.addErrorHandler { _, _ ->
            unlockResult.postValue(errorMsg)
        }.execute { }
    }
    var msgJob: Job? = null
    fun startMsg() {
        // Cancelling the previous job first keeps at most one loop running.
        msgJob?.cancel()
        msgJob = launchThisOnBackground {
            delay(3000)
            // Show a random message for 4s, hide it, then wait 3s before the next one
            while (true) {
                // The list is re-read on every cycle, so a later vipInfo update is picked up. An
                // empty list still runs the hide-and-wait steps.
                if(vipInfo.value?.list.isNullOrEmpty().not()) {
                    val list = vipInfo.value?.list
                    // Math.random() is below 1, so the index stays in range. With 5 items, 0.73 ×
                    // 5 = 3.65 truncates to 3.
                    showMessage.postValue(list!!.get((Math.random() * list.size).toInt()))
                }
                delay(4000)
                hideMessage.postValue("")
                delay(3000)
            }
        }
    }

    fun stopMsg() {
        // Posting the hide before cancelling clears a message that would otherwise stay visible.
        hideMessage.postValue("")
        msgJob?.cancel()
    }

    /**
     * upgradeResult is false for both a failed result and a request error.
     */
    fun upgradeApply() {
        requestApi {
            upgradeApply()
        }.addSuccessHandler { result, _ ->
            upgradeResult.postValue(result.isSuccess)
        }.addErrorHandler { _, _ ->
            upgradeResult.postValue(false)
        }.execute { }
    }
}
