/*
 * Fetches a dictionary from the shopping API on a background thread and publishes the value of the
 * entry whose name contains the marker text through qr, with loading shown around the request.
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
import com.zx.common.base.liveDataProperty

class TljServiceQrViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    /**
     * Posted from the background coroutine, so observers get the value on the main thread.
     */
    val qr: MutableLiveData<String?> by liveDataProperty()
    fun loadQrCode() {
        launchOnBackgroundThread {
            showLoading()
            try {
                // Wraps the dictionary call in Business.retryOnService with a count of 3; a null
                // result fails the !! and lands in the catch below.
                val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getDictionary("sprintQRcode")
                }!!
                if (response.isSuccess()) {
                    // A null result list is read as empty; if several entries match, each is
                    // posted in turn, and observers may only see the last one.
                    for (data in response.result.orEmpty()) {
                        if (data.enumItemName?.contains("二维码") == true) {
                            qr.postValue(data.enumItemValue)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.handle(this@TljServiceQrViewModel)
            }
            // Runs after both the success path and the caught error path.
            hideLoading()
        }
    }
}
