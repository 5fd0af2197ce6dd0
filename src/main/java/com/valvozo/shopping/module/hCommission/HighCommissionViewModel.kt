/*
 * Fetches the avatar list and the info message in two concurrent requests and posts each
 * successful result to its own LiveData. refresh shows one loading indicator for both requests and
 * sends any thrown error to handle. allowSaveState then allows saving only when both values exist.
 */
package com.valvozo.shopping.module.hCommission

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.HighCommissionMsgBean
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.async

class HighCommissionViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    internal val avatarListLiveData by liveDataListProperty<String>()

    internal val infoLiveData by liveDataProperty<HighCommissionMsgBean>()

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            runCatching {

                // Both async blocks start before either is awaited, so the two requests overlap. A
                // non-success result posts nothing and leaves the previous value in place.
                val avatarJob = async {
                    val retrofit = Business.shoppingRetrofit
                    val api = retrofit.create(Api::class.java)
                    val result = Business.retryOnService(3, api) {
                        it.getHighCommissionAvatar()
                    }
                    if (result.isSuccess()) {
                        val data = result.result
                        // If data is null, the safe call posts null as the avatar list.
                        avatarListLiveData.postValue(data?.avatars)
                    }
                }

                val infoJob = async {
                    val retrofit = Business.shoppingRetrofit
                    val api = retrofit.create(Api::class.java)
                    val result = Business.retryOnService(3, api) {
                        it.getHighCommissionInfo()
                    }
                    if (result.isSuccess()) {
                        val data = result.result
                        infoLiveData.postValue(data)
                    }
                }

                // Awaiting inside runCatching sends an exception from either job to onFailure
                // before hideLoading runs.
                avatarJob.await()
                infoJob.await()
            }.onFailure { err ->
                err.handle(this@HighCommissionViewModel)
            }
            hideLoading()
        }
    }

    /**
     * The allow argument is ignored. Saving needs both LiveData to hold values, which takes at
     * least one successful info and avatar response.
     */
    override fun allowSaveState(allow: Boolean): Boolean {
        return infoLiveData.value != null && avatarListLiveData.value != null
    }
}
