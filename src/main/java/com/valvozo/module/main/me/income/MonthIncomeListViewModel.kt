/*
 * Loads month income records in pages of ten and turns them into recycler bundles, exposed through
 * two LiveData streams. refreshList fetches page 1 and sets the counter so later loadMore calls
 * fetch page 2, 3 and so on. Each call posts a list on every outcome, empty when nothing usable
 * arrived.
 */
package com.valvozo.module.main.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.MonthIncomeDto
import com.valvozo.item.MeMonthImcomeItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class MonthIncomeListViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 10
    /**
     * Next page that loadMore requests; starts at 2 because page 1 comes from refreshList.
     */
    private var currentPage = 2

    val refreshData: MutableLiveData<List<Bundle<MonthIncomeDto>>> =
        MutableLiveData<List<Bundle<MonthIncomeDto>>>()
    val loadMoreData: MutableLiveData<List<Bundle<MonthIncomeDto>>> =
        MutableLiveData<List<Bundle<MonthIncomeDto>>>()

    fun loadMore() {
        val bundles = ArrayList<Bundle<MonthIncomeDto>>()
        requestApi { getMonthIncomeRecord(pageSize, currentPage) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    response.result?.takeIf { it.isNotEmpty() }?.let {
                        // Advances only when a non-empty page arrives, so an empty or failed page
                        // is requested again on the next call.
                        currentPage++
                        it.forEach {
                            val bundle = Bundle.create(MeMonthImcomeItem(), it)
                            bundles.addAll(bundle)
                        }
                    }
                }
                // Posted in every success-handler case, empty when the response failed or held no
                // records.
                loadMoreData.postValue(bundles)
            }.addErrorHandler { _, _ ->
                loadMoreData.postValue(bundles)
            }
            .execute { }


    }

    fun refreshList(){
        // Reset before the request, so a loadMore after a refresh asks for page 2.
        currentPage = 2
        val bundles = ArrayList<Bundle<MonthIncomeDto>>()
        requestApi { getMonthIncomeRecord(pageSize, 1) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    // Unlike loadMore, an empty result is posted as an empty list without touching
                    // the counter.
                    response.result?.let {
                        it.forEach {
                            val bundle = Bundle.create(MeMonthImcomeItem(), it)
                            bundles.addAll(bundle)
                        }
                    }
                }
                refreshData.postValue(bundles)
            }.addErrorHandler { _, _ ->
                refreshData.postValue(bundles)
            }
            .execute { }

    }
}
