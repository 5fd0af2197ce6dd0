/*
 * Loads pages of high-commission goods for keyword into goodsListLiveData: refresh restarts at
 * page 1 and replaces the list, while loadMore appends the next page. Each runs loadGoods in a
 * background job between showLoading and hideLoading, and each has its own flag that ignores new
 * calls until its job ends. Exceptions from the load are passed to handle, and an unsuccessful
 * response shows its message as a toast.
 */
package com.valvozo.shopping.module.hCommission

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
import com.zx.common.utils.storeValue

class HighCommissionGoodsListViewModel(
  application: Application,
  savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
  private val goodsListLiveDelegate = property(MutableLiveData<List<GoodsBean>>())

  internal val goodsListLiveData: MutableLiveData<List<GoodsBean>> by goodsListLiveDelegate

  private val pageDelegate = storeValue(1)

  /**
   * Next page to request; it advances only after a successful, non-empty page.
   */
  private var page: Int by pageDelegate

  var keyword = ""

  private var loadingMore = false

  private var refreshing = false

  /**
   * Bumped by each refresh under the lock; a load that captured an older value drops its result.
   * Example: loadMore captures 0, refresh bumps it to 1, so the earlier response is ignored.
   */
  private var loadGeneration = 0

  private suspend fun loadGoods(refresh: Boolean) {
    val generation = synchronized(this) {
      if (refresh) {
        page = 1
        loadGeneration++
      }
      loadGeneration
    }
    val shoppingApi = Business.shoppingRetrofit.create(Api::class.java)
    val goodsResponse = Business.retryOnService(3, shoppingApi) {
      it.getHighCommissionGoodsList(
        type = keyword,
        pageNo = page
      )
    }
    if (goodsResponse.isSuccess()) {
      val goodsList = goodsResponse.result ?: emptyList()
      synchronized(this) {
        if (generation != loadGeneration) return
        if (refresh) {
          goodsListLiveData.postValue(goodsList)
        } else {
          goodsListLiveData.appendToLiveList(goodsList)
        }
        // An empty page leaves page unchanged, so the next loadMore asks for the same page again.
        if (goodsList.isNotEmpty()) {
          page++
        }
      }
    } else {
      toast(goodsResponse.message)
    }
  }

  fun loadMore() {
    if (loadingMore) return
    loadingMore = true
    launchOnBackgroundThread {
      showLoading()
      runCatching {
        loadGoods(false)
      }.onFailure {
        it.handle(this@HighCommissionGoodsListViewModel)
      }
      hideLoading()
      loadingMore = false
    }
  }

  fun refresh() {
    if (refreshing) return
    refreshing = true
    launchOnBackgroundThread {
      showLoading()
      runCatching {
        loadGoods(true)
      }.onFailure {
        it.handle(this@HighCommissionGoodsListViewModel)
      }
      hideLoading()
      refreshing = false
    }
  }

  override fun allowSaveState(isStop: Boolean): Boolean {
    return goodsListLiveData.hasData()
  }
}
