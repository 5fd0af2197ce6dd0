/*
 * Loads pages of goods from the shopping service, making up to three attempts per request, and
 * publishes them through goodsLiveData. refresh resets to page 1 and replaces the list, while
 * loadMore appends the next page. The generation counter goes up on each refresh, and a loadMore
 * that began before that refresh drops its result. page advances only when a response carries
 * items.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TLJGoodsBean
import com.zx.common.base.liveDataListProperty

class TaoLiJinIndexGoodsListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val goodsLiveData: MutableLiveData<List<TLJGoodsBean>?> by liveDataListProperty<TLJGoodsBean>()

    private var page: Int = 1

    private var refreshing: Boolean = false

    private var loading: Boolean = false

    @Volatile
    private var generation = 0

    var keyword: String = ""


    fun loadMore() {
        // loadMore is skipped while a load or a refresh is running, but refresh only checks its
        // own flag, so it can start during a load.
        if (loading || refreshing) return
        loading = true
        val startGeneration = generation
        launchOnBackgroundThread {
            showLoading()
            try {
                // up to 3 attempts against the Api service
                val it = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { it.getTljGoodsList(pageNo = page) }!!
                // A load that begins at generation 2 and then sees a refresh raise it to 3
                // discards its page rather than appending stale items.
                if (it.isSuccess() && startGeneration == generation) {
                    val list: List<TLJGoodsBean> = it.result.orEmpty()
                    goodsLiveData.postValue(goodsLiveData.value.orEmpty() + list)
                    if (list.isNotEmpty()) {
                        page += 1
                    }
                }
            } catch (th: Throwable) {
                th.handle(this@TaoLiJinIndexGoodsListViewModel)
            }
            hideLoading()
            loading = false
        }
    }

    fun refresh() {
        if (refreshing) return
        refreshing = true
        generation++
        launchOnBackgroundThread {
            // With page back at 1, a refresh that returns items leaves page at 2 for the next
            // loadMore.
            page = 1
            showLoading()
            try {
                // up to 3 attempts against the Api service
                val it = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) { it.getTljGoodsList(pageNo = page) }!!
                if (it.isSuccess()) {
                    val list: List<TLJGoodsBean> = it.result.orEmpty()
                    goodsLiveData.postValue(list)
                    if (list.isNotEmpty()) {
                        page += 1
                    }
                } else {
                    // A failed response clears the list, while loadMore leaves the list unchanged
                    // on failure.
                    goodsLiveData.postValue(emptyList())
                }
            } catch (th: Throwable) {
                th.handle(this@TaoLiJinIndexGoodsListViewModel)
            }
            hideLoading()
            refreshing = false
        }
    }

    override fun allowSaveState(allow: Boolean): Boolean {
        // State may be saved only while goods are present, and the allow argument is not
        // consulted.
        return !goodsLiveData.value.isNullOrEmpty()
    }
}
