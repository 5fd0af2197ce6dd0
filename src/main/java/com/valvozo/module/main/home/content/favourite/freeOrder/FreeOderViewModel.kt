/*
 * Backs a free-order screen with three server actions: loading free-order goods, checking whether
 * one goods item qualifies, and fetching a tutor's WeChat contact. Each action runs on a
 * background coroutine, shows loading around an apiRetry call and posts a successful result to
 * LiveData. A private flag per action drops repeat calls while one is running and is cleared after
 * the try/catch, so a handled failure does not leave it stuck. masterCode, set from outside, goes
 * into the check and refresh requests.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.dto.FreeOrderResult
import com.valvozo.dto.FreeOrderState
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.utils.asyncIoExt
import com.zx.common.base.liveDataProperty
import com.zx.common.base.property
import kotlinx.coroutines.Deferred

class FreeOderViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    /*刷新免单结果的*/
    private var refreshing = false

    private var checking = false

    /**
     * Sent as userType in checkValid and as the second argument of getFreeOrderGoods; null is sent
     * as an empty string.
     */
    var masterCode: String? = null

    private var applying = false

    val resultLiveData = MutableLiveData<FreeOrderResult>()
    val stateLiveData = MutableLiveData<FreeOrderState>()

    /**
     * Kept through property(null); the init block republishes any value present when the view
     * model is created.
     */
    var result: FreeOrderResult? by property(null)
        private set


    val masterCodeLiveData by liveDataProperty<String>()

    init {
        // Show the result restored from the saved state right away
        if (result != null) {
            resultLiveData.postValue(result)
        }
    }

    fun applyOfficialTutor() {

        // Only this action tells the user a request is already running; the other two return
        // silently.
        if (this.applying) {
            toast2("正在申请导师微信")
            return
        }
        launchThisOnBackground {
            this@FreeOderViewModel.applying = true
            var job: Deferred<*>? = null
            showLoading()
            try {
                val retry = apiRetry {
                    getOfficialTutor()
                }
                if (retry.isSuccess) {
                    masterCodeLiveData.postValue(retry.result.tutorWeChat)
                    job = asyncIoExt {
                        UserDetailInfoRepository.fetchDetailUserInfoIfStale()
                    }
                }
            } catch (e: Throwable) {
                e.handle(this@FreeOderViewModel)
            }
            // Loading hides when the tutor request ends, but applying stays true until the
            // user-info refresh started above finishes, so a tap during that refresh still gets
            // the toast.
            hideLoading()
            job?.await()
            this@FreeOderViewModel.applying = false
        }
    }

    fun checkValid(goods: FreeOrderGoodsDto) {

        if (this.checking) {
            return
        }
        this.checking = true
        launchThisOnBackground {
            showLoading()
            try {
                val retry = apiRetry {
                    checkFreeOrderValid(
                        goodsId = goods.id.orEmpty(),
                        platform = goods.platform.orEmpty(),
                        userType = this@FreeOderViewModel.masterCode.orEmpty()
                    )
                }
                if (retry.isSuccess) {
                    // The server state is tagged with the goods that were checked, so observers
                    // know which item it answers.
                    stateLiveData.postValue(retry.result.also { it.goods = goods })
                }
            } catch (e: Throwable) {
                e.handle(this@FreeOderViewModel)
            }
            this@FreeOderViewModel.checking = false
            hideLoading()
        }
    }


    fun refresh() {

        if (this.refreshing) {
            return
        }
        this.refreshing = true
        launchThisOnBackground {
            showLoading()
            try {
                val retry = apiRetry {
                    // Always asks for the first page.
                    getFreeOrderGoods("0", masterCode.orEmpty(), pageNoNum = 1)
                }
                if (retry.isSuccess) {
                    val info = ApiInterface.userDetailInfo
                    // masterCode is replaced with tutorWx from the cached user detail info, or
                    // null when no detail info is cached.
                    resultLiveData.postValue(retry.result.copy(masterCode = info?.tutorWx))
                }
            } catch (e: Throwable) {
                e.handle(this@FreeOderViewModel)
            }
            hideLoading()
            this@FreeOderViewModel.refreshing = false
        }

    }
}
