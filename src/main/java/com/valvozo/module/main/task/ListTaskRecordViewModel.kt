/*
 * Pages task records for one id in pages of 20. refresh() fetches page 1 and resets the shared
 * page cursor, while load() fetches the cursor's page and advances it. Both wrap each DTO in a
 * TaskRecordItem bundle and post to their own LiveData. They post an empty list on error or on an
 * unsuccessful response, so observers always get a value.
 */
package com.valvozo.module.main.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.TaskRecordDto
import com.valvozo.item.TaskRecordItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class ListTaskRecordViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    private val pageSize = 20
    // next page for load(); refresh() always fetches page 1
    private var page = 2
    private var firstPage = 1
    val refreshData = MutableLiveData<List<Bundle<TaskRecordDto>>>()
    val loadData = MutableLiveData<List<Bundle<TaskRecordDto>>>()

    fun load(id: Int) {
        val arr = arrayListOf<Bundle<TaskRecordDto>>()
        requestApi {
            getTaskRecord(id, pageSize, page)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                response.result?.let { list ->
                    if (list.isNotEmpty()) {
                        // The cursor moves only on a non-empty page: after a refresh, a load of 20
                        // records sets it to 3. An empty page leaves it unchanged, so the next
                        // load requests that page again.
                        page++
                        list.forEach {
                            arr += Bundle.create(TaskRecordItem(), it)
                        }
                    }
                }
            }
            loadData.postValue(arr)
        }.addErrorHandler { _, _ ->
            loadData.postValue(arr)
        }.execute { }
    }

    fun refresh(id: Int) {
        // The reset happens before the request, so a load() issued mid-refresh asks for page 2.
        page = 2
        val arr = arrayListOf<Bundle<TaskRecordDto>>()
        requestApi {
            getTaskRecord(id, pageSize, 1)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                response.result?.forEach {
                    arr += Bundle.create(TaskRecordItem(), it)
                }
            }
            refreshData.postValue(arr)
        }.addErrorHandler { _, _ ->
            refreshData.postValue(arr)
        }.execute { }
    }

}
