/*
 * Fetches a ranking list through the topFans request in pages and publishes the rows as item
 * bundles on two LiveData streams, one for a fresh first page and one for appended pages. refresh
 * fetches page 1 and resets the page counter, and load fetches the counter's page. On success or
 * error, each method posts a list, which is empty when nothing was added.
 */
package com.valvozo.module.main.me.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.RankingDto
import com.valvozo.item.MeRankingItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class RankingViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private val refreshData = MutableLiveData<List<Bundle<RankingDto>>>()
    private val loadData = MutableLiveData<List<Bundle<RankingDto>>>()
    private val pageSize = 20

    // Next page to load; refresh always fetches page 1
    private var page = 2


    fun load(type: Int, rank: Int, period: Int) {
        val list = mutableListOf<Bundle<RankingDto>>()
        requestApi {
            topFans(type, rank, period, pageSize, page)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess && !response.result.isNullOrEmpty()) {
                // Advances only on a non-empty success, so a failed or empty fetch asks for the
                // same page again next time.
                page++
                response.result?.forEach {
                    // Each row adds the bundles built from a MeRankingItem for this rank, in
                    // response order.
                    list.addAll(Bundle.create(MeRankingItem(rank), it))
                }
            }
            loadData.postValue(list)
        }.addErrorHandler { _, _ ->
            loadData.postValue(list)
        }.execute {
        }
    }

    fun getLoadData(): MutableLiveData<List<Bundle<RankingDto>>> {
        return loadData
    }

    fun getRefreshData(): MutableLiveData<List<Bundle<RankingDto>>> {
        return refreshData
    }


    fun refresh(type: Int, rank: Int, period: Int) {
        // Resets before the request, so the next load asks for page 2, the page after this one.
        page = 2
        val list = mutableListOf<Bundle<RankingDto>>()
        requestApi {
            topFans(type, rank, period, pageSize, 1)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                response.result?.forEach {
                    list.addAll(Bundle.create(MeRankingItem(rank), it))
                }
            }
            refreshData.postValue(list)
        }.addErrorHandler { _, _ ->
            refreshData.postValue(list)
        }.execute {
        }
    }


}
