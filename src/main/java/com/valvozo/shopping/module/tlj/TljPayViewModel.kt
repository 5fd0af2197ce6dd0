/*
 * Loads rule info and starts a payment on a background thread, showing a loading indicator around
 * each request. Both calls pass 3 and a shopping Api created from Business.shoppingRetrofit to
 * Business.retryOnService. A successful response is posted to a LiveData field for observers, a
 * failed one posts its message to errorMsg, and a thrown error goes to handle with this view
 * model.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TaoLiJinRulesBean
import com.zx.common.base.liveDataProperty

class TljPayViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val errorMsg: MutableLiveData<String?> by liveDataProperty()
    val info: MutableLiveData<TaoLiJinRulesBean?> by liveDataProperty()

    var payResultData = MutableLiveData<PayResult>()

    fun getRuleDesc() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val response =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { it.getTljRuleInfo() }!!
                if (response.isSuccess()) {
                    info.postValue(response.result)
                } else {
                    errorMsg.postValue(response.message)
                }
            } catch (e: Throwable) {
                e.handle(this@TljPayViewModel)
            }
            hideLoading()
        }
    }

    fun pay() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val response =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { it.getPayOptions("1") }!!
                hideLoading()
                if (!response.isSuccess()) errorMsg.postValue(response.message)
                else {
                    // Nothing is posted when result or its pay() call yields null, so observers of
                    // payResultData see no update then.
                    response.result?.pay()?.let { payResultData.postValue(it) }
                }
            } catch (e: Throwable) {
                e.handle(this@TljPayViewModel)
            }
            hideLoading()
        }
    }
}
