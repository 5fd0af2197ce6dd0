/*
 * Fetches card information from the life API on a background thread and publishes its list, rule
 * title and rule description into three LiveData fields for the UI to observe. refresh brackets
 * the request with showLoading and hideLoading, and any thrown failure is passed to handle
 * together with this view model.
 */
package com.valvozo.life.module.mthb

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.MeiTuanRedPacketBean
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty

class MetuanRedPacketViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val beans by liveDataListProperty<MeiTuanRedPacketBean>()
    val ruleTitleLiveData by liveDataProperty<CharSequence>()
    val ruleDescLiveData by liveDataProperty<CharSequence>()

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            try {
                Business.retryOnService(3, Business.lifeRetrofit.create(Api::class.java)) {
                    it.getMTHBCardInfo()
                }?.run {
                    // Values are posted only when the response reports success and carries a
                    // non-null result; otherwise the three LiveData fields keep whatever they held
                    // before.
                    if (isSuccess()) {
                        result?.run {
                            beans.postValue(list)
                            ruleTitleLiveData.postValue(title)
                            ruleDescLiveData.postValue(desc)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.handle(this@MetuanRedPacketViewModel)
            }
            // This sits outside the try, so the loading indicator is hidden after both a
            // successful load and a caught failure.
            hideLoading()
        }
    }

    /**
     * The flag is ignored: state may be saved only once beans holds at least one item, so a null
     * or empty list gives false.
     */
    override fun allowSaveState(flag: Boolean) = !beans.value.isNullOrEmpty()
}
