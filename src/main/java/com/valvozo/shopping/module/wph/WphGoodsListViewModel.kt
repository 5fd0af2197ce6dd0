/*
 * Pages a goods list from the shopping API for the selected index and publishes the banner image
 * and goods through LiveData. refresh resets paging to page 1 and replaces the list, while
 * loadMore appends the next page. Each method has its own busy flag, so a second call of the same
 * kind is dropped while one runs. selectIndex changes the index and refreshes, and a refresh that
 * finishes after the index changed starts another.
 */
package com.valvozo.shopping.module.wph

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.appendToLiveList
import com.valvozo.business.component.hasData
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsBean
import com.zx.common.base.property
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue

class WphGoodsListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private var refreshing = false
    private var loadingMore = false
    var currentSelectedIndex by storeValue(0)

    val headerImageLiveData: MutableLiveData<String?> by liveDataProperty<String>()
    private var pageNo by storeValue(1)

    val goodsLiveData: MutableLiveData<List<GoodsBean>> by property(MutableLiveData<List<GoodsBean>>())

    private val currentSelectedIndexText get() = currentSelectedIndex.toString()
    val selectedIndex get() = currentSelectedIndex

    /**
     * The result depends only on whether goodsLiveData already holds data; the allow argument is
     * not consulted.
     */
    override fun allowSaveState(allow: Boolean): Boolean {
        return goodsLiveData.hasData()
    }

    internal fun loadMore() {
        if (loadingMore) {
            return
        }
        loadingMore = true
        launchOnBackgroundThread {
            showLoading()
            try {
                val service =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                        it.getVpGoodsList(currentSelectedIndexText, pageNo = pageNo)
                    }
                if (service.isSuccess()) service.result?.run {
                    headerImageLiveData.postValue(bannerUrl)
                    goodsLiveData.appendToLiveList(goodsList)
                    // pageNo advances only when the page had goods, so after an empty page the
                    // next loadMore requests the same page again.
                    if (goodsList.isNotEmpty()) pageNo++
                }
            } catch (e: Throwable) {
                e.handle(this@WphGoodsListViewModel)
            }
            hideLoading()
            loadingMore = false
        }
    }

    internal fun refresh() {
        if (refreshing) {
            return
        }
        refreshing = true
        // The index is captured before the request so that a selection made meanwhile can be
        // detected afterwards.
        val requestedIndex = currentSelectedIndex
        launchOnBackgroundThread {
            showLoading()
            try {
                // Paging restarts at 1; if page 1 returns goods, pageNo becomes 2 for the
                // following loadMore.
                pageNo = 1
                val service =
                    Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                        it.getVpGoodsList(currentSelectedIndexText, pageNo = pageNo)
                    }
                if (service.isSuccess()) service.result?.run {
                    headerImageLiveData.postValue(bannerUrl)
                    // Replaces the whole list, unlike loadMore, which appends.
                    goodsLiveData.postValue(goodsList)
                    if (goodsList.isNotEmpty()) pageNo++
                }
            } catch (e: Throwable) {
                e.handle(this@WphGoodsListViewModel)
            }
            hideLoading()
            refreshing = false
            // Example: the user selects 1 while a refresh for 0 runs, so selectIndex's refresh
            // call returns early; here 1 != 0 triggers the missed refresh.
            if (currentSelectedIndex != requestedIndex) refresh()
        }
    }


    internal fun selectIndex(index: Int) {
        // Reselecting the current index does not reload.
        if (index == currentSelectedIndex) return
        currentSelectedIndex = index
        refresh()
    }
}
