/*
 * Fetches the rule description from the shopping API on a background coroutine and publishes it
 * through ruleDesc, which TljRuleFragment observes, with showLoading and hideLoading around each
 * request.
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
import com.valvozo.shopping.bean.TaoLiJinRulesBean
import com.zx.common.base.liveDataProperty

class TljRuleViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val ruleDesc: MutableLiveData<TaoLiJinRulesBean?> by liveDataProperty()

    fun loadRuleDesc() {
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                val service = Business.shoppingRetrofit.create(Api::class.java)
                // The !! turns a null response into an exception, which runCatching passes to
                // handle like any other failure.
                val response = Business.retryOnService(3, service) { it.getTljRuleInfo() }!!
                // A response that is not a success posts nothing, so ruleDesc keeps its previous
                // value and no error is reported.
                if (response.isSuccess()) {
                    ruleDesc.postValue(response.result)
                }
            }.onFailure {
                it.handle(this@TljRuleViewModel)
            }
            // Reached after both success and failure, since runCatching absorbs the exception.
            hideLoading()
        }
    }
}
