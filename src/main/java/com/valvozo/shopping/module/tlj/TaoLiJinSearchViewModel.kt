/*
 * Runs a paged keyword search for TLJ goods and keeps the results in goodsListLiveData. search
 * sets the keyword and calls refresh, which reloads page 1 and replaces the list, while loadMore
 * appends the current page. Both share page, which moves on only after a non-empty page. The two
 * flags stop duplicate requests, and refreshGeneration lets a newer search discard the result of
 * an older refresh.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJGoodsBean
import com.zx.common.base.liveDataListProperty
import com.valvozo.business.component.launchOnBackgroundThread

class TaoLiJinSearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    private var refreshing: Boolean = false
    private var loadingMore: Boolean = false
    @Volatile
    private var refreshGeneration = 0

    var keyword = ""
        private set
    private var page = 1

    val goodsListLiveData: MutableLiveData<List<TLJGoodsBean>?> by liveDataListProperty<TLJGoodsBean>()

    override fun allowSaveState(isConstructor: Boolean): Boolean {
        return !goodsListLiveData.value.isNullOrEmpty()
    }


    fun loadMore() {
        // Only one load-more request runs at a time; a call made meanwhile is dropped.
        if (loadingMore) {
            return
        }
        loadingMore = true
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                // the second query argument is left at its default
                val goodsResult = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getTljGoodsList(keyword, pageNo = page)
                }!!
                if (goodsResult.isSuccess()) {
                    val goodsList = goodsResult.result.orEmpty()
                    goodsListLiveData.postValue(goodsListLiveData.value.orEmpty() + goodsList)
                    // An empty page leaves page unchanged, so the next call asks for the same page
                    // again.
                    if (goodsList.isNotEmpty()) {
                        page++
                    }
                }
            }
            hideLoading()
            loadingMore = false
        }
    }


    fun refresh() {
        if (refreshing) return
        refreshing = true
        val generation = ++refreshGeneration

        launchOnBackgroundThread {
            page = 1
            showLoading()
            runCatching {
                val goodsResult = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getTljGoodsList(keyword, pageNo = page)
                }!!
                if (generation != refreshGeneration) return@runCatching
                if (goodsResult.isSuccess()) {
                    val goodsList = goodsResult.result.orEmpty()
                    goodsListLiveData.postValue(goodsList)
                    if (goodsList.isNotEmpty()) {
                        // Example: a non-empty first page sets page to 2, so the following
                        // loadMore requests page 2.
                        page++
                    }
                } else {
                    // An unsuccessful response clears the list, as does an exception below while
                    // this refresh is still current.
                    goodsListLiveData.postValue(emptyList())
                }
            }.onFailure {
                if (generation == refreshGeneration) {
                    goodsListLiveData.postValue(emptyList())
                }
            }
            hideLoading()
            if (generation == refreshGeneration) {
                refreshing = false
            }
        }
    }


    fun search(value: String) {
        if (refreshing) {
            // The same keyword is ignored mid-refresh; a new one clears the flag so refresh()
            // starts a newer generation.
            if (this.keyword != value) {
                refreshing = false
                this.keyword = value
                refresh()
            }
        } else {
            this.keyword = value
            refresh()
        }
    }
}
