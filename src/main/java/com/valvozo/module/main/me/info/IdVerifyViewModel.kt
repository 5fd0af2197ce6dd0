/*
 * Sends the name and ID number to the attestation call with retries on an IO coroutine and reports
 * the outcome as one string on verifyResult. The fragment reads "success" as success and shows any
 * other value as the failure message.
 */
package com.valvozo.module.main.me.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.common.apiRetry
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.business.throwable.handle
import com.zx.common.utils.launchIo
import com.zx.common.base.liveDataProperty

/**
 * 身份验证view model
 *
 */
class IdVerifyViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application, savedStateHandle) {

    internal val verifyResult by liveDataProperty<String>()

    fun verify(
        type: Int,
        name: String,
        number: String
    ) {
        // The work runs off the main thread, which is why every result is delivered with
        // postValue.
        launchIo {
            try {
                val rsp = apiRetry { attestation(type, name, number) }
                if (!rsp.isSuccess) {
                    // When the response is not a success, the server's responseMessage is posted
                    // as the failure text.
                    verifyResult.postValue(rsp.responseMessage)
                } else {
                    // User details are refreshed before "success" is posted. If this refresh
                    // throws, the catch below posts the failure text instead.
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                    verifyResult.postValue("success")
                }
            } catch (throwable: Throwable) {
                verifyResult.postValue("请重新认证")
                throwable.handle(this@IdVerifyViewModel)
            }
        }
    }
}
