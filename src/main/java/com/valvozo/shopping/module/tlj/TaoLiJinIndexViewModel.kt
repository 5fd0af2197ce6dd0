/*
 * Loads the index info for a screen: refresh fetches it on a background thread with loading shown,
 * and posts a successful result to infoLiveData. A failure result has its message toasted, and a
 * thrown error goes to handle.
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
import com.valvozo.shopping.bean.TaoLiJinIndexBean
import com.zx.common.base.liveDataProperty

class TaoLiJinIndexViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val infoLiveData: MutableLiveData<TaoLiJinIndexBean?> by liveDataProperty()
    /**
     * Ignores the passed flag and allows saving only once infoLiveData holds a non-null value.
     */
    override fun allowSaveState(allow: Boolean): Boolean {
        return infoLiveData.value != null
    }

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val result = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getTljIndexInfo()
                }!!
                if (result.isSuccess()) {
                    infoLiveData.postValue(result.result)
                } else {
                    toast(result.message)
                }
            } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
                e.handle(this@TaoLiJinIndexViewModel)
            }
            // This sits after the catch, so loading is hidden on success, on a failure message and
            // after a caught exception.
            hideLoading()
        }
    }
}
