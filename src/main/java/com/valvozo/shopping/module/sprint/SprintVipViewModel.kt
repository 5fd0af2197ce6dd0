/*
 * Loads a user's sprint progress and requests a sprint VIP upgrade through the shopping API,
 * publishing the outcomes as LiveData for a screen to observe. Each action runs on a background
 * thread, shows loading and passes 3 to Business.retryOnService for the call. A failed result's
 * message goes to errorMsg, and a thrown error goes to the view model's handler before loading is
 * hidden.
 */
package com.valvozo.shopping.module.sprint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.SprintProgressBean
import com.zx.common.base.liveDataProperty
import kotlinx.coroutines.delay

class SprintVipViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val errorMsg: MutableLiveData<String?> by liveDataProperty()
    val process: MutableLiveData<SprintProgressBean?> by liveDataProperty()

    // Receives an empty value once an upgrade request has succeeded
    val tip = MutableLiveData<String>()

    fun loadProgress(userId:Int) {
        launchOnBackgroundThread {
            showLoading()
            try {
                // A null result makes the !! throw, and the catch below hands that to handle like
                // any other error.
                val result =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { api ->
                        api.getSprintProgress(userId)
                    }!!
                if (result.isSuccess()) {
                    process.postValue(result.result)
                } else {
                    errorMsg.postValue(result.message)
                }
            } catch (t: Throwable) {
                t.handle(this@SprintVipViewModel)
            }
            // Sits after the try/catch, so loading is hidden whether the call succeeded, returned
            // a failure or threw.
            hideLoading()
        }
    }

    fun applyUpgrade(userId:Int) {
        launchOnBackgroundThread {
            showLoading()
            try {
                val result =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { api ->
                        api.applySprintVip(userId)
                    }!!
                if (!result.isSuccess()) {
                    errorMsg.postValue(result.message)
                } else {
                    // Waits one second after a successful upgrade before signalling tip.
                    delay(1000)
                    tip.postValue("")
                }
            } catch (t: Throwable) {
                t.handle(this@SprintVipViewModel)
            }
            hideLoading()
        }
    }
}
