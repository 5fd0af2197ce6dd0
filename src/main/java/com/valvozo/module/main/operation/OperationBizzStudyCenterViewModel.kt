/*
 * Loads a menu of types and a paged list of operations from the API into two LiveData lists.
 * refresh fetches both at once and restarts paging, while loadMore appends the next page. Both
 * paths go through loadOperation, which tracks the page counter pageNo. API failures become a
 * toast and thrown errors go to handle. State may be saved only once both lists hold data.
 */
package com.valvozo.module.main.operation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.common.apiRetry
import com.valvozo.dto.MenuItemDto
import com.valvozo.dto.OperationDto
import com.valvozo.util.handle
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue
import kotlinx.coroutines.async

class OperationBizzStudyCenterViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : BusinessViewModel(application, savedStateHandle) {

    internal val typeLiveData by liveDataListProperty<MenuItemDto>()

    internal val operationsLiveData by liveDataListProperty<OperationDto>()
    /**
     * Next page to request, starting at 1; loadOperation moves it forward only after a non-empty
     * page.
     */
    private var pageNo by storeValue(1)
    private var loading: Boolean = false

    private val bizCode = "4000"
    private val pageSize = 20

    fun loadMore() {
        // Ignores calls while an earlier loadMore is still running, so the same page is not
        // fetched twice; refresh does not check this flag.
        if (loading) return
        loading = true
        launchOnBackgroundThread {
            showLoading()
            try {
                loadOperation(false)
            } catch (e: Throwable) {
                e.handle(this@OperationBizzStudyCenterViewModel)
            }
            hideLoading()
            // Cleared after the try/catch, so a failed load does not block later loadMore calls.
            loading = false
        }
    }

    // When showToast is true, paging restarts from the first page and the list is replaced.
    private suspend fun loadOperation(showToast: Boolean) {
        if (showToast) pageNo = 1
        try {
            val response = apiRetry { getOperationList(bizCode, pageSize, pageNo) }
            if (response.isSuccess) {
                val data = response.result
                if (showToast) {
                    operationsLiveData.postValue(data)
                } else {
                    operationsLiveData.postValue(operationsLiveData.value.orEmpty() + data)
                }
                if (data.isNotEmpty()) {
                    // With pageNo 3, a page of 20 items is appended and pageNo becomes 4; an empty
                    // page leaves it at 3, so the next call asks for page 3 again.
                    pageNo++
                }
            } else toast(response.responseMessage)
        } catch (e: Throwable) {
            e.handle(this)
        }
    }

    private suspend fun loadTypes() {
        try {
            val response = apiRetry { getOperationMenu("3") }
            if (response.isSuccess) {
                typeLiveData.postValue(response.result)
            } else toast(response.responseMessage)
        } catch (e: Throwable) {
            e.handle(this)
        }
    }

    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            try {
                // The two requests run concurrently, and the loading indicator stays up until both
                // awaits finish.
                val op = async {
                    loadOperation(true)
                }
                val ta = async {
                    loadTypes()
                }
                op.await()
                ta.await()
            } catch (e: Throwable) {
                e.handle(this@OperationBizzStudyCenterViewModel)
            }
            hideLoading()
        }
    }

    override fun allowSaveState(backgroundAction: Boolean): Boolean {
        // Returns true only when both lists are non-null and non-empty.
        return !typeLiveData.value.isNullOrEmpty() && !operationsLiveData.value.isNullOrEmpty()
    }
}
