package com.valvozo.module.main.me.fans

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.FansDto
import com.valvozo.item.FilterFansItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

/**
 * Fans filtered by kind (1 direct invites, 2 commission), period (1 today, 2 this month) and order
 * (1 high to low, 2 low to high), paged.
 */
class FansFilterViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 20

    // refresh() fetches page 1, so load more continues from page 2.
    private var page = 2
    private var type = 0
    private var date = 0
    private var sort = 0
    private val refreshData = MutableLiveData<List<Bundle<FansDto>>>()
    private val loadMoreData = MutableLiveData<List<Bundle<FansDto>>>()

    fun setType(type: Int) {
        this.type = type
    }

    fun setDate(date: Int) {
        this.date = date
    }

    fun setSort(sort: Int) {
        this.sort = sort
    }

    fun refreshLiveData(): LiveData<List<Bundle<FansDto>>> = refreshData

    fun loadMoreLiveData(): LiveData<List<Bundle<FansDto>>> = loadMoreData

    fun refresh() {
        page = 2
        request(1, refreshData)
    }

    fun loadMore() = request(page, loadMoreData)

    private fun request(pageNum: Int, target: MutableLiveData<List<Bundle<FansDto>>>) {
        val list = ArrayList<Bundle<FansDto>>()
        // Rows show the commission block when filtering by commission, the invite count otherwise.
        val item = FilterFansItem(type == 2)
        requestApi { fliterMyFans(type, date, sort, pageSize, pageNum) }
            .addSuccessHandler { r, _ ->
                if (r.isSuccess && !r.result.isNullOrEmpty()) {
                    if (pageNum > 1) page++
                    r.result?.forEach { list.addAll(Bundle.create(item, it)) }
                }
                // Posted on every outcome, so each request gets one answer.
                target.postValue(list)
            }
            .addErrorHandler { _, _ -> target.postValue(list) }
            .execute { }
    }
}
