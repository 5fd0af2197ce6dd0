/*
 * Fetches a team's order records page by page, plus an order summary, from a remote API, wraps
 * each result in recycler Bundles and posts them to LiveData. loadFirstPage fetches page 1 and
 * resets the page counter, load fetches the next page, and refresh fetches the summary. All three
 * send the same time range, platform and the shared orderStatus filter, so set orderStatus before
 * calling them. A failed or unsuccessful response still posts a list, which is then empty.
 */
package com.valvozo.module.main.me.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.OrderSumDto
import com.valvozo.dto.TeamOrderDto
import com.valvozo.item.OrdersSumItem
import com.valvozo.item.TeamOrderItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class ListTeamOrdersViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    val orderSums = MutableLiveData<List<Bundle<OrderSumDto>>>()
    val firstPageOrders = MutableLiveData<List<Bundle<TeamOrderDto>>>()
    val moreOrders = MutableLiveData<List<Bundle<TeamOrderDto>>>()
    // next page for load(); page 1 is always fetched by loadFirstPage()
    private var page = 2
    private val pageSize = 20
    /**
     * Read when each request is built, so changing it affects the next load, loadFirstPage or
     * refresh call.
     */
    var orderStatus: Int = 0

    fun load(startTime: String?, endTime: String?, platform: String?) {
        val bundles: MutableList<Bundle<TeamOrderDto>> = ArrayList()
        requestApi {
            // Null filter arguments are sent as empty strings.
            getIncomeRecord(startTime.orEmpty(), endTime.orEmpty(), orderStatus, platform.orEmpty(), pageSize, page)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                val itemDtoList = response.result
                if (!itemDtoList.isNullOrEmpty()) {
                    // The page advances only when rows come back, so an empty or failed response
                    // asks for the same page again on the next call; after loadFirstPage, a load
                    // with rows moves page from 2 to 3.
                    page++
                    itemDtoList.forEach { itemDto ->
                        bundles.addAll(Bundle.create(TeamOrderItem(), itemDto))
                    }
                }
            }
            moreOrders.postValue(bundles)
        }.addErrorHandler { _, _ ->
            moreOrders.postValue(bundles)
        }.execute { }
    }

    fun loadFirstPage(startTime: String?, endTime: String?, platform: String?) {
        // Resets paging so that the next load after a new first page asks for page 2, however far
        // earlier loads went.
        page = 2
        val bundles: MutableList<Bundle<TeamOrderDto>> = ArrayList()
        requestApi {
            getIncomeRecord(startTime.orEmpty(), endTime.orEmpty(), orderStatus, platform.orEmpty(), pageSize, 1)
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                response.result?.forEach { itemDto ->
                    bundles.addAll(Bundle.create(TeamOrderItem(), itemDto))
                }
            }
            firstPageOrders.postValue(bundles)
        }.addErrorHandler { _, _ ->
            firstPageOrders.postValue(bundles)
        }.execute { }
    }

    fun refresh(startTime: String?, endTime: String?, platform: String?) {
        val bundles : MutableList<Bundle<OrderSumDto>> = ArrayList()
        requestApi {
            getTeamOrderSum(startTime.orEmpty(), endTime.orEmpty(), orderStatus, platform.orEmpty())
        }.addSuccessHandler { response, _ ->
            if (response.isSuccess) {
                val sumDto = response.result
                bundles.addAll(Bundle.create(OrdersSumItem(2,orderStatus),sumDto))
            }
            orderSums.postValue(bundles)
        }.addErrorHandler { _, _ ->
            orderSums.postValue(bundles)
        }.execute { }

    }
}
