package com.valvozo.life.module.mthb

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.hasData
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.MeiTuanRedPacketBean
import com.zx.common.utils.listProperty
import com.zx.common.utils.storeProperty

class MetuanRedPacketViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val beans by listProperty<MeiTuanRedPacketBean>()
    val ruleTitleLiveData by storeProperty<CharSequence>()
    val ruleDescLiveData by storeProperty<CharSequence>()

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            try {
                // The call goes through Business.retryOnService with a count of 3. Any Throwable
                // that still escapes is passed to handle below rather than ending the coroutine.
                with(Business.retryOnService(3, Business.lifeRetrofit.create(Api::class.java)) {
                    it.getMTHBCardInfo()
                }) {
                    // A result that is not successful posts nothing, so all three LiveData keep
                    // their previous values.
                    if (isSuccess()) {
                        with(result) {
                            beans.postValue(list)
                            ruleTitleLiveData.postValue(title)
                            ruleDescLiveData.postValue(desc)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.handle(this@MetuanRedPacketViewModel)
            }
            // This runs after both success and a caught failure, because the catch takes every
            // Throwable.
            hideLoading()
        }
    }

    /**
     * The flag is ignored. Saving depends only on whether beans holds data.
     */
    override fun allowSaveState(flag: Boolean) = beans.hasData()
}
