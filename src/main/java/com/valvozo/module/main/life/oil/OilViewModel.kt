/*
 * Fetches a link object through a retried API call on a background coroutine and publishes it in
 * tuanYouData. A loading indicator wraps the request, and failures become a toast or go to the
 * shared error handler.
 */
package com.valvozo.module.main.life.oil

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.valvozo.common.apiRetry
import com.valvozo.dto.TuanYouDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.valvozo.util.handle

class OilViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Set only when the response reports success; a failed request posts nothing.
     */
    val tuanYouData: MutableLiveData<TuanYouDto> = MutableLiveData()

    var todoUrl = "https://test-open.czb365.com/redirection/todo/?platformType=PLATFORM_TYPE_PLACEHOLDER&platformCode=00000000000"

    fun getUrl() {
        launchThisOnBackground {
            showLoading()
            // Thrown errors are caught here and passed to handle, so control still reaches
            // hideLoading below.
            runCatching {
                val response = apiRetry { getTuanYouUrl() }
                if (response.isSuccess) tuanYouData.postValue(response.result)
                else toast2(response.responseMessage)
            }.onFailure { e ->
                e.handle(this@OilViewModel)
            }
            // the loading indicator is hidden whether or not the request succeeded
            hideLoading()
        }

    }
}
