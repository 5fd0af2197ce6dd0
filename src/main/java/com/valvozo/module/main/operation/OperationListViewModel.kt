/*
 * Loads a paged list of operations for the current type into a LiveData. refresh requests page 1
 * and replaces the list, while load requests the stored next page and merges it into the list. The
 * two share pageNum and a generation counter: refresh bumps the counter, and a load that began
 * earlier drops its result.
 */
package com.valvozo.module.main.operation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.common.apiRetry
import com.valvozo.dto.OperationDto
import com.valvozo.util.handle
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

class OperationListViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    private val defaultType: String = "0"
    var type: String by storeValue(this, defaultType)
    val operations: MutableLiveData<List<OperationDto>?> by this.liveDataListProperty<OperationDto>()

    private val pageSize = 20

    /***
     * 加载中标识
     */
    private var loading = false

    /***
     * 每次刷新递增，用于丢弃刷新前发起的加载结果
     */
    @Volatile
    private var generation = 0

    /**
     * Holds the next page to request. It only advances when a page comes back non-empty, so an
     * empty last page is requested again on the next load.
     */
    private var pageNum: Int by storeValue(this, 1)

    /***
     * 刷新时，重置页码
     */
    fun refresh() {
        // Bumped before launching, so any load already in flight sees a newer generation and
        // discards its result.
        generation++
        launchOnBackgroundThread {
            showLoading()
            pageNum = 1
            try {
                val res = apiRetry { getOperationList(type, pageSize, pageNum) }
                if (res.isSuccess) {
                    val data = res.result
                    if (data.isNotEmpty()) {
                        pageNum++
                    }
                    operations.postValue(data)
                } else {
                    toast(res.responseMessage)
                }
            } catch (e: Throwable) {
                e.handle(this@OperationListViewModel)
            }
            hideLoading()
        }
    }

    /***
     * 下拉加载更多时，页码递增，注意多线程的处理
     */
    fun load() {
        // A second call while a load is running returns at once; the flag is cleared only at the
        // end of the background block.
        if (loading) return
        loading = true
        val gen = generation
        launchOnBackgroundThread {
            showLoading()
            try {
                val res = apiRetry { getOperationList(type, pageSize, pageNum) }
                if (gen != generation) {
                    // A refresh started after this request; its result replaces the list.
                } else if (res.isSuccess) {
                    val data = res.result
                    if (data.isNotEmpty()) {
                        pageNum++
                    }
                    val old = operations.value.orEmpty().toMutableList()
                    // Entries equal to incoming ones are moved to the end rather than duplicated,
                    // e.g. old [a,b,c] plus data [c,d] gives [a,b,c,d].
                    old.removeAll(data)
                    old.addAll(data)
                    operations.postValue(old)
                } else {
                    toast(res.responseMessage)
                }
            } catch (e: Throwable) {
                e.handle(this@OperationListViewModel)
            }
            hideLoading()
            loading = false
        }
    }

    /**
     * State is saved only once the list has at least one entry.
     */
    override fun allowSaveState(allow: Boolean): Boolean = !operations.value.isNullOrEmpty()
}
