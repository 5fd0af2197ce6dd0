/*
 * Searches life business actions by keyword and publishes the list. setKeyword only stores the
 * text. search trims it, then on a background coroutine calls the service through retryOnService
 * with a count of 3. It posts the list on success and otherwise toasts the server's message.
 */
package com.valvozo.life.module.bizSearch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizActionBean
import com.zx.common.base.liveDataListProperty

class BizSearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private var keyword = ""

    private val results by liveDataListProperty<LifeBizActionBean>()

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun searchResults() = results

    fun search() {
        // The keyword is trimmed and captured before launch, so a later setKeyword does not affect
        // a search already under way. A blank keyword is sent as an empty string.
        val keyword = keyword.trim()
        launchOnBackgroundThread {
            showLoading()
            try {
                val result = Business.retryOnService(3, Business.lifeRetrofit.create(Api::class.java)) {
                    it.searchIndexBizAction(keyword)
                }
                if (result?.isSuccess() == true) {
                    // A successful reply without a list posts an empty list, so observers get no
                    // rows rather than null.
                    results.postValue(result.result.orEmpty())
                } else {
                    toast(result?.message)
                }
            } catch (ex: Throwable) {
                ex.handle(this@BizSearchViewModel)
            }
            // This runs after success, after a failed reply and after a caught throwable, so the
            // loading state is ended in each of these cases.
            hideLoading()
        }
    }
}
