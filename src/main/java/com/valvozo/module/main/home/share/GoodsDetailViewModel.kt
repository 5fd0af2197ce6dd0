/*
 * Loads one goods detail on a background coroutine and publishes the result to the view through
 * LiveData. goodsId, platform and sourceId must be set before loadData is called, because the
 * request reads them. The repository call is wrapped in apiRetry. A successful response fills both
 * the detail and the collected flag. Failures reach the view either as an error message or through
 * the shared handler.
 */
package com.valvozo.module.main.home.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.throwable.toErrorMessage
import com.valvozo.common.GoodsDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.dto.GoodsDetailData
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.liveDataProperty
import com.zx.common.base.property

class GoodsDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    var goodsId = ""
    var platform = "tb"
    var sourceId = "0"
    var fallbackId: String = ""

    // 是否已经收藏
    private var isCollected: Boolean? by property(null)

    internal val detailLiveData: MutableLiveData<GoodsDetailData?> by liveDataProperty()
    internal val collectLiveData: MutableLiveData<Boolean?> by liveDataProperty()
    internal val errorLiveData: MutableLiveData<String?> by liveDataProperty()
    /**
     * This counts as loaded once any detail value has been posted. The force flag is not
     * consulted.
     */
    override fun hasDetailLoaded(force: Boolean) = detailLiveData.value != null

    fun loadData() {
        launchThisOnBackground {
            showLoading()
            try {
                val resp = apiRetry {
                    GoodsDetailInfoRepository.getGoodsDetailInfoResponseByPlatformName(
                        goodsId, platform,
                        true, sourceId
                    )
                }

                // An unsuccessful response only shows a toast, so detailLiveData and
                // collectLiveData keep their previous values.
                if (resp.isSuccess) {
                    detailLiveData.postValue(resp.result)
                    isCollected = resp.result!!.isCollected
                    collectLiveData.postValue(isCollected)
                } else {
                    toast(resp.responseMessage)
                }
            } catch (t: Throwable) {
                // A non-empty message is posted to errorLiveData for the view to show. An empty
                // message falls through to the generic handle call instead.
                var m = t.toErrorMessage()
                if (m.isNotEmpty()) {
                    errorLiveData.postValue(m);
                } else
                    t.handle(this@GoodsDetailViewModel)
            }
            // This runs after the success path and after any caught exception, so the loading
            // indicator is cleared in both cases.
            hideLoading()
        }
    }
}
