/*
 * Fetches goods info for goodsId from the shopping API and publishes it through goodsLiveData. Set
 * goodsId before calling refresh; the loading flag keeps one request running at a time.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJGoodsInfoBean
import com.zx.common.base.liveDataProperty

class TaoLiJinGoodsInfoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    val goodsLiveData by liveDataProperty<TLJGoodsInfoBean>()

    var goodsId: String = ""

    /**
     * Returns true only after a goods result has been posted.
     */
    override fun allowSaveState(saved: Boolean): Boolean {
        return goodsLiveData.value != null
    }

    private var loading = false
    fun refresh() {
        // Skip while a request is still running
        if (loading) return
        loading = true
        launchOnBackgroundThread {
            showLoading()
            try {
                // A null response makes the !! below throw, which the catch passes to handle.
                Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getTljGoodsInfo(goodsId)
                }!!.apply {
                    if (isSuccess()) {
                        goodsLiveData.postValue(result)
                    } else {
                        toast(message)
                    }
                }
            } catch (e: Throwable) {
                e.handle(this@TaoLiJinGoodsInfoViewModel)
            }
            // Reached after a success, an error response or a caught Throwable, so the loading
            // flag clears and the next refresh can run.
            hideLoading()
            loading = false
        }
    }

}
