/*
 * Pages through the hot goods list for a type and item type and publishes the pages in
 * listLiveData. refresh resets paging and replaces the list, while loadMore appends the next page.
 * Both share the paging cursor, requestPageNumber and pageNo, and both fetch through
 * Business.retryOnService with a retry count of 3 inside launchOnBackgroundThread. refresh
 * increments generation, and a loadMore started before that increment then drops its result.
 */
package com.valvozo.shopping.module.hot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.ListData
import com.valvozo.shopping.bean.addPostValue
import com.valvozo.shopping.bean.hasData
import com.valvozo.shopping.bean.postNewData
import com.zx.common.base.property
import com.zx.common.utils.storeValue

class HotGoodsListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val listLiveData: MutableLiveData<ListData<GoodsBean>> by property(MutableLiveData<ListData<GoodsBean>>())

    private var requestPageNumber by storeValue("1")

    private var pageNo by storeValue(1)

    private var refreshing = false

    private var loadingMore = false

    @Volatile
    private var generation = 0

    fun loadMore(type: String, itemType: String) {
        // loadMore is ignored while a refresh or another loadMore is in progress; each flag is
        // cleared only after its request finishes.
        if (loadingMore || refreshing) return
        loadingMore = true
        // If a refresh starts before this request returns, generation no longer equals this
        // snapshot, so the check below discards the older page instead of appending it.
        val startGeneration = generation
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                val result = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getHotListGoods(
                        type, itemType, requestPageNumber, pageNo = pageNo
                    )
                }
                if (result.isSuccess() && startGeneration == generation) {
                    // When the server sends no nextPage, the current cursor is kept.
                    requestPageNumber = result.result?.nextPage ?: requestPageNumber
                    val list = result.result?.goodsList ?: emptyList()
                    // An empty page leaves pageNo and the list unchanged, so the next loadMore
                    // asks for the same page again.
                    if (list.isNotEmpty()) {
                        pageNo++
                        listLiveData.addPostValue(list)
                    }
                }
            }.onFailure {
                it.handle(this@HotGoodsListViewModel)
            }
            hideLoading()
            loadingMore = false
        }
    }

    fun refresh(type: String, itemType: String) {
        if (refreshing) return
        refreshing = true
        generation++
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                // The cursor is reset before the request, so a refresh always starts from page "1"
                // and pageNo 1 (pageNo becomes 2 if that page has goods).
                requestPageNumber = "1"
                pageNo = 1
                val result = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getHotListGoods(
                        type, itemType, requestPageNumber, pageNo = pageNo
                    )
                }
                if (result.isSuccess()) {
                    requestPageNumber = result.result?.nextPage ?: requestPageNumber
                    val list = result.result?.goodsList ?: emptyList()
                    if (list.isNotEmpty()) {
                        pageNo++
                        listLiveData.postNewData(list)
                    }
                }
            }.onFailure {
                it.handle(this@HotGoodsListViewModel)
            }
            hideLoading()
            refreshing = false
        }
    }

    /**
     * The allow argument is ignored; saving is permitted only when listLiveData holds data.
     */
    override fun allowSaveState(allow: Boolean): Boolean {
        return listLiveData.hasData()
    }
}
