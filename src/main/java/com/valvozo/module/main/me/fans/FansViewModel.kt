/*
 * Requests a fan count with fixed arguments and exposes it through fansNumber.
 */
package com.valvozo.module.main.me.fans

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.FansNumberDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataProperty

class FansViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    internal val fansNumber by liveDataProperty<FansNumberDto>()

    //获取粉丝数
    fun loadFansNumber() {
        // Only a successful response is posted; an unsuccessful one or a request error leaves
        // fansNumber unchanged, since no error handler is added.
        requestApi {
            getFansNum(1, 4, 0)
        }.addSuccessHandler { r, _ ->
            if (r.isSuccess) fansNumber.postValue(r.result)
        }.execute { }
    }
}
