/*
 * Fetches promote material info on a background coroutine and publishes it through infoLiveData.
 * refresh shows a loading indicator, retries the request with apiRetry, and posts the result. An
 * unsuccessful response becomes a toast of its message, and a thrown error goes to the shared
 * handle extension.
 */
package com.valvozo.module.main.me.material

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.apiRetry
import com.valvozo.dto.PromoteMaterialDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle
import com.zx.common.base.liveDataProperty

class PromoteMaterialViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {

    val infoLiveData by liveDataProperty<PromoteMaterialDto>()


    fun refresh() {
        launchThisOnBackground {
            showLoading()
            try {
                val result = apiRetry { getPromoteMaterialInfo() }
                if (result.isSuccess) {
                    infoLiveData.postValue(result.result)
                } else {
                    toast(result.responseMessage)
                }
            } catch (t: Throwable) {
                t.handle(this@PromoteMaterialViewModel)
            }
            // This sits after the try/catch, so the loading indicator is hidden after a success,
            // an unsuccessful response, or a caught Throwable.
            hideLoading()
        }
    }
}
