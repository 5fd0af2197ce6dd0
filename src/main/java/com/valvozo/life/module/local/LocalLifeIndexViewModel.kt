/*
 * Loads the local-life screen's icon list and banner list in parallel and publishes each into its
 * own LiveData. refresh shows loading, runs both requests as children of one coroutine scope, and
 * hides loading afterwards. A null or unsuccessful result toasts its message, while a thrown error
 * goes to handle.
 */
package com.valvozo.life.module.local

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.zx.common.base.liveDataListProperty
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocalLifeIndexViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val iconLiveData by liveDataListProperty<IconBean>()

    val bannerLiveData by liveDataListProperty<OldBannerBean>()

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            // coroutineScope returns only after both children finish; if either throws, the other
            // is cancelled and the error reaches the catch below.
            try { coroutineScope {
                val iconDeferred = async {
                    val result = Business.retryOnService(3, Business.lifeRetrofit.create(Api::class.java)) {
                        it.getIconSetting("localLifeIcon")
                    }
                    // A null result counts as failure, so the toast gets a null message.
                    if (result?.isSuccess() == true) {
                        iconLiveData.postValue(result.result)
                    } else {
                        toast(result?.message)
                    }
                }

                val settingsDeferred = async {
                    val result = Business.retryOnService(3, Business.lifeRetrofit.create(Api::class.java)) {
                        it.getBannerSettings(type = "localLifeBanner")
                    }
                    if (result?.isSuccess() == true) {
                        bannerLiveData.postValue(result.result)
                    } else {
                        toast(result?.message)
                    }
                }
                iconDeferred.await()
                settingsDeferred.await()
            } } catch (ex: Throwable) {
                ex.handle()
            }
            // This runs after the try/catch, so loading is hidden on success and on handled
            // failure alike.
            hideLoading()
        }
    }

    /**
     * True only when the icon list is non-null and non-empty; the banner list has no effect.
     */
    override fun allowSaveState(allow: Boolean): Boolean {
        return !iconLiveData.value.isNullOrEmpty()
    }
}
