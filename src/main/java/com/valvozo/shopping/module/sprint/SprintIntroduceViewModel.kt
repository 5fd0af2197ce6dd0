/*
 * Fetches a course's sprint rule and sprint progress on background coroutines through the shopping
 * Retrofit Api, passing a count of 3 to Business.retryOnService. A successful rule response goes
 * to info, and an unsuccessful one posts its message to errorMsg. Exceptions go to the handle
 * extension. A successful progress response only broadcasts a reload event, and its failures are
 * dropped.
 */
package com.valvozo.shopping.module.sprint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.SprintRuleBean
import com.zx.common.base.liveDataProperty

class SprintIntroduceViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val errorMsg: MutableLiveData<String?> by liveDataProperty()

    val info: MutableLiveData<SprintRuleBean?> by liveDataProperty()

    fun fetchRule(courseId: Int) {
        launchOnBackgroundThread {
            // hideLoading sits after the try/catch, so it is reached after success, after a
            // server-side failure, or after any caught Throwable.
            showLoading()
            try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                // The !! turns a null result into a NullPointerException, which the catch passes
                // to handle.
                val resp = Business.retryOnService(3, api) { it.getSprintRule(courseId) }!!
                if (resp.isSuccess()) {
                    info.postValue(resp.result)
                } else {
                    errorMsg.postValue(resp.message)
                }
            } catch (th: Throwable) {
                th.handle(this@SprintIntroduceViewModel)
            }
            hideLoading()
        }
    }

    fun fetchProgress(courseId: Int) {
        launchOnBackgroundThread {
            try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                // The response body is never read here; only its success flag matters.
                val resp = Business.retryOnService(3, api) { it.getSprintProgress(courseId) }!!
                if (resp.isSuccess()) {
                    // Ask listeners to reload the user info
                    LiveEventBus.get("EVENT_RELOAD_USER_INFO", Long::class.javaObjectType).post(0L)
                }
            } catch (th: Throwable) {
                // Failures are ignored
            }

        }
    }

}
