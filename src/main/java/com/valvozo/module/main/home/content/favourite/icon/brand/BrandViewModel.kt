/*
 * Loads a banner list and a paged goods list and posts both into LiveData. refresh restarts paging
 * at page 1 and fetches banners and goods concurrently on IO. loadMore fetches the page at
 * currentPage and merges it into the goods already shown. Both paths advance currentPage only
 * after a non-empty page.
 */
package com.valvozo.module.main.home.content.favourite.icon.brand

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.apiRetry
import com.valvozo.dto.BannerData
import com.valvozo.dto.Goods
import com.valvozo.module.base.ValvozoBaseViewModel
import com.valvozo.module.base.launchThisOnBackground
import com.zx.common.utils.asyncIoExt
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

class BrandViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ValvozoBaseViewModel(application, savedStateHandle) {
    /**
     * Set before the coroutine starts and cleared after hideLoading, so calls to loadMore made
     * while a load is running return at once.
     */
    @JvmField
    var loading = false

    /**
     * Number of the next goods page to request.
     */
    private var currentPage by storeValue(1)

    val bannerLiveData: MutableLiveData<List<BannerData>?> by liveDataListProperty<BannerData>()
    val goodsLiveData: MutableLiveData<List<Goods>?> by liveDataListProperty<Goods>()

    fun refresh() {
        runAction {
            val banners = asyncIoExt {
                val response = apiRetry {
                    getBannerSettings("android", "brandSpecial")
                }
                if (response.isSuccess) {
                    bannerLiveData.postValue(response.result)
                } else {
                    bannerLiveData.postValue(emptyList())
                }
            }
            val goods = asyncIoExt {
                // After a non-empty first page this becomes 2, so the next loadMore asks for page
                // 2.
                currentPage = 1
                val response = apiRetry {
                    getDefaultGoodsList("3", pageNo = currentPage)
                }
                if (response.isSuccess) {
                    val result = response.result
                    if (result.isNotEmpty()) {
                        currentPage++
                    }
                    goodsLiveData.postValue(result)
                } else {
                    goodsLiveData.postValue(emptyList())
                }
            }
            // Waiting on both means runAction finishes only after both lists have been posted.
            banners.await()
            goods.await()
        }
    }

    fun loadMore() {
        if (loading) return
        loading = true

        launchThisOnBackground {
            showLoading()
            // Failures are swallowed here, so hideLoading and the loading reset still run.
            runCatching {
                val data = apiRetry {
                    getDefaultGoodsList("3", pageNo = currentPage)
                }
                if (data.isSuccess) {
                    val result = data.result
                    if (result.isNotEmpty()) {
                        currentPage++
                    }
                    val current = goodsLiveData.value
                    if (current == null) {
                        goodsLiveData.postValue(result)
                    } else {
                        // Drop entries already shown, then append the new page
                        val menuList = current.toMutableList()
                        // Matching uses equality. For example, current [A,B,C] and result [C,D]
                        // give [A,B], then [A,B,C,D], so a repeated item moves to the end instead
                        // of appearing twice.
                        menuList.removeAll(result)
                        menuList.addAll(result)
                        goodsLiveData.postValue(menuList)
                    }
                }
            }
            hideLoading()
            loading = false
        }
    }

    override fun allowSaveState(allow: Boolean): Boolean {
        // The allow argument is not read, and state is kept only when both lists hold data.
        return !bannerLiveData.value.isNullOrEmpty() && !goodsLiveData.value.isNullOrEmpty()
    }
}
