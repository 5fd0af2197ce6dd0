/*
 * Loads paged goods search results for the selected platform into goodsLiveData. refresh restarts
 * from page 1 and re-issues the request whenever searchGoodsParamsBean changes before the previous
 * one finishes. load appends the next page, but only once refresh has produced data. The page
 * counter and the busy flags are shared by both paths. currentGoodsParamsBean records which params
 * the shown list belongs to, and allowSaveState relies on it.
 */
package com.valvozo.shopping.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.ListData
import com.valvozo.shopping.bean.PddError
import com.valvozo.shopping.bean.SearchGoodsParamsBean
import com.valvozo.shopping.bean.addPostValueIf
import com.valvozo.shopping.bean.hasData
import com.valvozo.shopping.bean.postNewData
import com.zx.common.base.property
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SearchListViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Each flag is set before its coroutine starts and cleared at its end, so repeated calls while
     * one is running return immediately.
     */
    private var isRefreshing = false
    private var isLoading = false

    var platform: String = Platform.TB.code
    /**
     * Persisted through storeValue; refresh snapshots it and compares later values against that
     * snapshot.
     */
    var searchGoodsParamsBean: SearchGoodsParamsBean by storeValue(SearchGoodsParamsBean("00", "", "", "", ""))
    var currentGoodsParamsBean: SearchGoodsParamsBean? by storeValue(null)
    val goodsLiveData: MutableLiveData<ListData<GoodsBean>> by property(MutableLiveData<ListData<GoodsBean>>())
    val pddErrorLiveData: MutableLiveData<PddError?> by liveDataProperty<PddError>()
    private var page = 1
    fun load() {
        if (isLoading) return
        isLoading = true
        launchOnBackgroundThread {
            showLoading()
            // With an empty list nothing is fetched: it only waits 20 ms, so refresh must fill the
            // list before paging can work.
            if (goodsLiveData.hasData()) {
                runCatching {
                    val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                        it.search(platform.lowercase(Locale.getDefault()), searchGoodsParamsBean.keyword, searchGoodsParamsBean.getBindIdFor(platform), searchGoodsParamsBean.sort, pageNo = page)
                    }
                    if (response.isSuccess()) {
                        // The append predicate compares a size against (page - 1) * 20; on page 3,
                        // for example, the threshold is 40.
                        goodsLiveData.addPostValueIf(response.result.orEmpty()) { it.size >= (page - 1) * 20 }
                        // Advances only on success; errors are swallowed by runCatching, so the
                        // next load retries the same page.
                        page++
                    }
                }
            } else delay(20)
            hideLoading()
            isLoading = false
        }
    }

    fun refresh() {
        if (isRefreshing) return
        isRefreshing = true
        launchOnBackgroundThread {
            showLoading()
            var goodsParamsBean = searchGoodsParamsBean
            var refreshJob = async { refreshSuspend(goodsParamsBean) }
            // Restarts the refresh whenever the search params change before it completes
            async {
                // Polls every 100 ms; params are compared with equals, so an equal but new
                // instance does not restart the request.
                if (refreshJob.isCompleted) return@async
                delay(100)
                while (true) {
                    if (goodsParamsBean != searchGoodsParamsBean) {
                        goodsParamsBean = searchGoodsParamsBean
                        // The cancelled job rethrows CancellationException in refreshSuspend, so
                        // it posts nothing over the newer request.
                        refreshJob.cancel()
                        refreshJob = async { refreshSuspend(goodsParamsBean) }
                    }
                    if (refreshJob.isCompleted) return@async
                    delay(100)
                }
            }.await()
            isRefreshing = false
            hideLoading()
        }
    }

    private suspend fun refreshSuspend(goodsParamsBean: SearchGoodsParamsBean) {
        // Reset before the request, so page 1 is always fetched first.
        page = 1
        runCatching {
            val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                it.search(platform.lowercase(Locale.getDefault()), goodsParamsBean.keyword, goodsParamsBean.getBindIdFor(platform.lowercase(Locale.getDefault())), goodsParamsBean.sort, pageNo = page)
            }
            // Set before the success check, so even a failed response marks these params as the
            // shown ones.
            currentGoodsParamsBean = goodsParamsBean
            if (response.isSuccess()) {
                val result = response.result.orEmpty()
                // An empty first page keeps page at 1.
                if (result.isNotEmpty()) page++
                goodsLiveData.postNewData(result)
            } else {
                // Authorization and login errors go only to pddErrorLiveData and leave the current
                // list untouched.
                if (response.isNeedAuthorization()) {
                    pddErrorLiveData.postValue(PddError(isNotAuthorize = true, msg = response.message))
                } else if (response.isNeedLogin()) {
                    pddErrorLiveData.postValue(PddError(isNotLogin = true, msg = response.message))
                } else {
                    goodsLiveData.postNewData(listOf())
                }
            }
        }.onFailure {
            // Any exception from the request other than cancellation ends as an empty list.
            if (it is CancellationException) throw it
            goodsLiveData.postNewData(listOf())
        }
    }

    fun isParamsChanged(): Boolean {
        return currentGoodsParamsBean != searchGoodsParamsBean
    }

    override fun allowSaveState(top: Boolean): Boolean {
        // State is saved only when the list is non-empty and matches the current params.
        return goodsLiveData.hasData() && !isParamsChanged()
    }
}
