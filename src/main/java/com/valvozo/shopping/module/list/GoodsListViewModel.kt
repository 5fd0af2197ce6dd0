/*
 * Loads a paged list of goods into goodsLiveData, picking the request from type, platform, is9 and
 * name. refresh resets pageNo and replaces the list, while loadMore appends the next page. Both
 * run loadData on a background thread between showLoading and hideLoading. On failure, the error
 * goes to handle and a list is still posted. pageNo is the state shared by both and advances after
 * successful loads.
 */
package com.valvozo.shopping.module.list

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.hasData
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsBean
import com.zx.common.base.property
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

class GoodsListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val goodsLiveData by liveDataListProperty<GoodsBean>()

    internal var platform by storeValue(Platform.NONE)
    internal var is9 by storeValue(false)
    internal var type by storeValue(0)
    internal var name by storeValue("")

    private var pageNo by storeValue(1)

    private val pageSize by property(20)
    private var isLoadData by property(false)

    /**
     * Only read when type is negative; any other type gives "6". For example, type -1 with is9
     * false and platform PDD gives "2", and is9 true gives "4" whatever the platform.
     */
    private val platformCode: String
        get() = if (type < 0) {
            if (is9) "4" else when (platform) {
                Platform.JD -> "1"
                Platform.PDD -> "2"
                Platform.TM -> "5"
                else -> "6"
            }
        } else "6"

    /**
     * A negative type uses the default list with platformCode. Otherwise type is sent as a string
     * id to the platform's endpoint. NONE sends "all" as the platform, and other platforms send
     * their code.
     */
    private suspend fun loadData() = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
        if (type < 0) {
            it.getDefaultGoodsList(platformCode, pageSize, pageNo)
        } else when (platform) {
            Platform.JD -> it.getJDGoodsList(name, type.toString(), pageSize = pageSize, is99 = if (is9) 1 else 0, pageNo = pageNo)
            Platform.PDD -> it.getPDDGoodsList(name, is99 = if (is9) 1 else 0, optId = type.toString(), pageSize = pageSize, pageNo = pageNo)
            Platform.NONE -> it.getProductItems(name, "all", if (is9) 1 else 0, type.toString(), pageSize, pageNo)
            else -> it.getProductItems(name, platform.code, if (is9) 1 else 0, type.toString(), pageSize, pageNo)
        }
    }

    fun loadMore() {
        // Stops overlapping appends; the flag is cleared only after hideLoading.
        if (isLoadData) return
        isLoadData = true
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                val it = loadData()
                if (it.isSuccess()) {
                    val value = goodsLiveData.value.orEmpty().toMutableList()
                    value.addAll(it.result.orEmpty())
                    goodsLiveData.postValue(value)
                    // An empty page leaves pageNo unchanged, so the same page is asked for again.
                    // For example, a pageNo of 2 with 20 items becomes 3, and with no items stays
                    // 2.
                    if (!it.result.isNullOrEmpty()) pageNo++
                }
            }.onFailure {
                it.handle(this@GoodsListViewModel)
                // Posts a copy so observers still get an update after the error.
                goodsLiveData.postValue(goodsLiveData.value?.toMutableList() ?: emptyList())
            }
            hideLoading()
            isLoadData = false
        }

    }

    fun refresh() {
        // After a successful load pageNo becomes 2, so the next loadMore requests page 2.
        pageNo = 1
        launchOnBackgroundThread {
            showLoading()
            runCatching {
                val it = loadData()
                if (it.isSuccess()) {
                    goodsLiveData.postValue(it.result)
                    pageNo++
                }
            }.onFailure {
                it.handle(this@GoodsListViewModel)
                goodsLiveData.postValue(emptyList())
            }
            hideLoading()
        }
    }

    /**
     * Allows saving only when the list has items; enabled is not used.
     */
    override fun allowSaveState(enabled: Boolean): Boolean {
        return !goodsLiveData.value.isNullOrEmpty()
    }
}
