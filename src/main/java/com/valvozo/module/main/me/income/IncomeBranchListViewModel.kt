/*
 * Loads paged income detail lists for a type through requestApi and posts them to LiveData,
 * wrapping each returned item in a Bundle built with ImcomeBranchItem and the response's type.
 * refresh fetches page 1, publishes the title and total to incomeBranchInfo, and resets the page
 * counter. load then fetches later pages into loadMoreList. Both post a list even on error, empty
 * in that case.
 */
package com.valvozo.module.main.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.IncomeMainTotalInfo
import com.valvozo.dto.IncomeBranchItemDto
import com.valvozo.item.ImcomeBranchItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty

class IncomeBranchListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 10
    /**
     * Page number for the next load call; it starts at 2 because refresh always fetches page 1.
     */
    private var page = 2
    val refreshList = MutableLiveData<List<Bundle<IncomeBranchItemDto>>>()
    val loadMoreList = MutableLiveData<List<Bundle<IncomeBranchItemDto>>>()
    internal val incomeBranchInfo by liveDataProperty<IncomeMainTotalInfo>()

    fun load(type: Int) {
        val list = mutableListOf<Bundle<IncomeBranchItemDto>>()
        requestApi { getIncomeDetailList(type, pageSize, page) }.addSuccessHandler { it, _ ->
            if (it.isSuccess && it.result != null) {
                // Advanced only on a successful, non-null result, so a failed load asks for the
                // same page again.
                page++
                it.result?.let { dto ->
                    dto.list?.forEach { item ->
                        list.addAll(Bundle.create(ImcomeBranchItem(dto.type), item))
                    }
                }
            }
            // Posted even when the response is unsuccessful, so observers then receive an empty
            // list.
            loadMoreList.postValue(list)
        }.addErrorHandler { _, _ ->
            loadMoreList.postValue(list)
        }.addTerminateHandler { _, _ ->

        }.execute { }
    }

    fun refresh(type: Int) {
        page = 2
        val list = mutableListOf<Bundle<IncomeBranchItemDto>>()
        requestApi { getIncomeDetailList(type, pageSize, 1) }.addSuccessHandler { it, _ ->
            if (it.isSuccess) {
                // Posted on any successful response, with null title and total when result is
                // null.
                incomeBranchInfo.postValue(IncomeMainTotalInfo(it.result?.title, it.result?.total))
                it.result?.let { dto ->
                    dto.list?.forEach { item ->
                        list.addAll(Bundle.create(ImcomeBranchItem(dto.type), item))
                    }
                }
            }
            refreshList.postValue(list)
        }.addErrorHandler { _, _ ->
            refreshList.postValue(list)
        }.addTerminateHandler { _, _ ->

        }.execute { }
    }
}
