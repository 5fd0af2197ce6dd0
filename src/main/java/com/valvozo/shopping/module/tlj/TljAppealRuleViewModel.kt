/*
 * Fetches the appeal rules text from the shopping API on a background thread and publishes it
 * through ruleDesc for the fragment to observe. Loading is shown before the request and hidden
 * after it, and errors are passed to the shared handler.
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
import com.zx.common.base.StoreViewModelProperty
import com.zx.common.base.liveDataProperty

class TljAppealRuleViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application,  savedStateHandle) {

    /**
     * The store property backs the ruleDesc delegate below.
     */
    val ruleDescProperty : StoreViewModelProperty<MutableLiveData<String?>> = liveDataProperty()

    val ruleDesc: MutableLiveData<String?> by ruleDescProperty

    fun fetchRuleDesc(){
        launchOnBackgroundThread {
            showLoading()
            try {
                // The 3 is passed to retryOnService with the API instance. A null result makes !!
                // throw, and the catch below handles that.
                var res = Business.retryOnService(
                    3,
                    Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getTljRuleInfo()
                }!!
                // A response that is not a success leaves ruleDesc unchanged.
                if (res.isSuccess()){
                    var desc = res.result?.appealRules
                   // postValue is used because this runs off the main thread. A missing result or
                   // missing appealRules posts null.
                   ruleDesc.postValue(desc)
                }
            } catch (e: Throwable) {
                e.handle(this@TljAppealRuleViewModel)
            }
            // This sits after the try/catch, so loading is hidden after both success and a handled
            // error.
            hideLoading()
        }
    }

}
