/*
 * Converts text through the taoWordTransition API and publishes the outcome as LiveData. The
 * result of a successful DTO goes to transformResult. An unsuccessful DTO's responseMessage or a
 * fixed failure text goes to errorMsg.
 */
package com.valvozo.module.main.me.transform

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.TransformDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataProperty

class TransformViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ValvozoBaseViewModel(application, savedStateHandle) {

    internal val transformResult by liveDataProperty<TransformDto>()
    internal val errorMsg by liveDataProperty<String>()

    /**
     * Each call starts its own request. Because postValue is used, results that arrive close
     * together may reach observers as the latest value only.
     */
    fun transform(content: String) {
        requestApi {
            taoWordTransition(content)
        }.addSuccessHandler { dto, _ ->
            if (dto.isSuccess)
                transformResult.postValue(dto.result)
            else
                errorMsg.postValue(dto.responseMessage)
        }.addErrorHandler { _, _ ->
            errorMsg.postValue("转链失败！")
        }.execute { }
    }
}
