/*
 * Loads the user's orders in pages, plus an order summary, and posts each result to LiveData as a
 * list of recycler Bundles. loadFirstPage fetches page 1 and resets the page counter, so later
 * load calls continue from page 2. load moves the counter forward only when a page returns items.
 * refresh fetches the totals separately. Both the success and error handlers post a list, which is
 * empty when a request fails.
 */
package com.valvozo.module.main.me.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.OrderDto
import com.valvozo.dto.OrderSumDto
import com.valvozo.item.MeOrderItem
import com.valvozo.item.OrdersSumItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class ListMyOrdersViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 20

    // Next page requested by load(); page 1 is fetched by loadFirstPage()
    private var page = 2

    /**
     * Every request reads this when it is called, so change it before calling loadFirstPage or
     * refresh.
     */
    var orderType = 1

    val summary = MutableLiveData<List<Bundle<OrderSumDto>>>()

    val firstPageOrders = MutableLiveData<List<Bundle<OrderDto>>>()

    val moreOrders = MutableLiveData<List<Bundle<OrderDto>>>()

    fun loadFirstPage(startDate: String?, endDate: String?, search: String?) {
        // This resets paging for a new filter, so the next load() asks for page 2 and not a page
        // left over from an earlier query.
        page = 2
        val bundles = mutableListOf<Bundle<OrderDto>>()
        requestApi { getMyOrder(startDate.orEmpty(), endDate.orEmpty(), orderType, search.orEmpty(), pageSize, 1) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    response.result?.forEach { dto ->
                        bundles += Bundle.create(MeOrderItem(), *arrayOf(dto))
                    }
                }
                // This is posted whether or not isSuccess holds, and the list is empty when it
                // fails.
                firstPageOrders.postValue(bundles)
            }
            .addErrorHandler { _, _ ->
                firstPageOrders.postValue(bundles)
            }
            .execute { }
    }

    fun load(startDate: String?, endDate: String?, search: String?) {
        val bundles = mutableListOf<Bundle<OrderDto>>()
        requestApi { getMyOrder(startDate.orEmpty(), endDate.orEmpty(), orderType, search.orEmpty(), pageSize, page) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess && !response.result.isNullOrEmpty()) {
                    // The counter moves only on a non-empty page. For example, if page 3 returns
                    // 20 items the next call asks for page 4, but if it returns none it asks for
                    // page 3 again.
                    page++
                    response.result?.forEach { dto ->
                        bundles += Bundle.create(MeOrderItem(), *arrayOf(dto))
                    }
                }
                moreOrders.postValue(bundles)
            }
            .addErrorHandler { _, _ ->
                moreOrders.postValue(bundles)
            }
            .execute { }
    }

    fun refresh(startDate: String?, endDate: String?, search: String?) {
        val bundles = mutableListOf<Bundle<OrderSumDto>>()
        requestApi { getMyOrderSum(startDate.orEmpty(), endDate.orEmpty(), orderType, search.orEmpty()) }
            .addSuccessHandler { response, _ ->
                if (response.isSuccess) {
                    // The summary holds at most one bundle, and response.result is passed as it
                    // is.
                    bundles += Bundle.create(OrdersSumItem(1, orderType), *arrayOf(response.result))
                }
                summary.postValue(bundles)
            }
            .addErrorHandler { _, _ ->
                summary.postValue(bundles)
            }
            .execute { }
    }
}
