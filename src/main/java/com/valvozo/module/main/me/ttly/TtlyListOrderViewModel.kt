/*
 * Fetches a paged list of orders of one chosen type and publishes the results as recycler bundles
 * through two LiveData streams: refreshData for a fresh first page and loadMoreData for later
 * pages. refreshOrders always asks for page 1 and resets the page counter, and loadOrders then
 * continues from that counter. setType should be called before either load, because both requests
 * read orderType.
 */
package com.valvozo.module.main.me.ttly

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.TtlyOrderItem
import com.valvozo.item.ActivityTtlyOrdersItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class TtlyListOrderViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Every request asks for this many orders per page.
     */
    private val pageSize = 20

    // next page for loadOrders; refreshOrders always fetches page 1
    private var page = 2
    /**
     * The order type sent with each request. Only setType can change it from outside.
     */
    var orderType = 1
        private set
    val refreshData = MutableLiveData<List<Bundle<TtlyOrderItem>>>()
    /**
     * Both streams receive a list on every completed request, even on failure, so an observer can
     * always stop its loading indicator. An empty list means a failed request or no more orders.
     */
    val loadMoreData = MutableLiveData<List<Bundle<TtlyOrderItem>>>()

    fun setType(type: Int) {
        this.orderType = type
    }

    fun loadOrders() {
        val list = mutableListOf<Bundle<TtlyOrderItem>>()
        requestApi {
            this.getH5ElmOrder(orderType, pageSize, page)
        }.addSuccessHandler { t, _ ->
            if (t.isSuccess) {
                t.result?.let { orders ->
                    if (orders.isNotEmpty()) {
                        // The counter only advances when a page holds orders. For example, after a
                        // refresh page is 2, a successful load of page 2 moves it to 3, and an
                        // empty page 2 leaves it at 2 for the next call.
                        page += 1
                        orders.forEach {
                            list.addAll(Bundle.create(ActivityTtlyOrdersItem(), it))
                        }

                    }
                }
            }
            loadMoreData.postValue(list)
        }.addErrorHandler { _, _ ->
            loadMoreData.postValue(list)
        }.execute {

        }
    }

    fun refreshOrders() {
        // Page 1 is fetched right here, so the next loadOrders call must continue from page 2.
        page = 2
        val list = mutableListOf<Bundle<TtlyOrderItem>>()
        requestApi {
            this.getH5ElmOrder(orderType, pageSize, 1)
        }.addSuccessHandler { t, _ ->
            if (t.isSuccess) {
                t.result?.let { orders ->
                    orders.forEach {
                        list.addAll(Bundle.create(ActivityTtlyOrdersItem(), it))
                    }
                }
            }
            refreshData.postValue(list)
        }.addErrorHandler { _, _ ->
            refreshData.postValue(list)
        }.execute {

        }
    }
}
