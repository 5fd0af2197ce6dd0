/*
 * Searches the user's orders by keyword in pages of 20 and turns each returned order into list
 * bundles. refreshOrders fetches page 1 and resets the next page to 2. loadOrders fetches that
 * next page and advances it only when results arrive. Results are posted to two LiveData, even
 * when the request fails.
 */
package com.valvozo.module.main.me.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.OrderDto
import com.valvozo.item.MeOrderItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class OrderSearchViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 20
    /**
     * This is the next page loadOrders asks for. It starts at 2 because a refresh covers page 1,
     * so after two non-empty loads it is 4.
     */
    private var page = 2
    private var firstPage = 1
    private var keyword = ""
    private val refreshResult = MutableLiveData<List<Bundle<OrderDto>>>()
    private val loadResult = MutableLiveData<List<Bundle<OrderDto>>>()

    fun getLoadResult() = loadResult
    fun getRefreshResult() = refreshResult
    fun getKeyword() = keyword
    fun setKeyword(value: String) {
        keyword = value
    }

    fun loadOrders() {
        val list = mutableListOf<Bundle<OrderDto>>()
        requestApi {
            searchMyOrder(keyword, pageSize, page)
        }.addSuccessHandler { response, scope ->
            if (response.isSuccess) {
                response.result?.let {
                    if (it.isNotEmpty()) {
                        // The page advances only on non-empty results, so an empty or failed load
                        // retries the same page next time.
                        page++
                        it.forEach { dto ->
                            list.addAll(Bundle.create(MeOrderItem(), dto))
                        }
                    }
                }
            }
            // An empty list is posted when the response is not a success, so observers still get
            // an answer.
            loadResult.postValue(list)
        }.addErrorHandler { throwable, scope ->
            loadResult.postValue(list)
        }.execute {}
    }

    fun refreshOrders() {
        // The page is reset before the request so that the following loadOrders continues from
        // page 2.
        page = 2
        val list = mutableListOf<Bundle<OrderDto>>()
        requestApi {
            searchMyOrder(keyword, pageSize, firstPage)
        }.addSuccessHandler { response, scope ->
            if (response.isSuccess) {
                response.result?.let {
                    it.forEach { dto ->
                        list.addAll(Bundle.create(MeOrderItem(), dto))
                    }
                }
            }
            refreshResult.postValue(list)
        }.addErrorHandler { throwable, scope ->
            refreshResult.postValue(list)
        }.execute {}
    }
}
