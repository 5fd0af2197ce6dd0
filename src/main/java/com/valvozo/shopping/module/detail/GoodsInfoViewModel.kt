/*
 * Loads one product's details and its favourite state on a background coroutine, and lets the user
 * toggle that favourite. requestGoods fetches by id, platform and isFromJump, then posts the
 * result and its isFav flag to the two LiveData fields. toggleCollect reads isCollected, which
 * comes from the favourite LiveData, to choose between adding and deleting. Both calls read the
 * storeValue-backed string fields, so those should be set first.
 */
package com.valvozo.shopping.module.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsDetailBean
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue
import kotlin.coroutines.cancellation.CancellationException

/**
 * 商品详情 ViewModel
 */
class GoodsInfoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {

    val goodsInfoLiveData: MutableLiveData<GoodsDetailBean?> by liveDataProperty<GoodsDetailBean>()
    val collectStateLiveData: MutableLiveData<Boolean?> by liveDataProperty<Boolean>()

    /**
     * State is saved only once a loaded product has a non-empty goodsId; the fallback argument is
     * not used.
     */
    override fun allowSaveState(fallback: Boolean): Boolean =
        goodsInfoLiveData.value?.goodsId?.isNotEmpty() == true

    //默认淘宝
    var platform: String by storeValue(Platform.TB.code)

    var id: String by storeValue("")

    var isFromJump: String by storeValue("0")

    var linkJsonData: String by storeValue("")


    fun requestGoods() {
        launchOnBackgroundThread {
            showLoading()

            try {
                // The call is wrapped in Business.retryOnService with a count of 3.
                val info = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getPDDGoodsInfo(id, platform,isFromJump)
                }
                // An unsuccessful response only shows its message as a toast and leaves both
                // LiveData unchanged.
                if (info.isSuccess()) {
                    val result = info.result
                    // A null result posts null here, which isCollected then reads as false.
                    collectStateLiveData.postValue(result?.isFav)
                    goodsInfoLiveData.postValue(result)
                } else {
                    toast(info.message)
                }
            } catch (t: Throwable) {
                t.handle(this@GoodsInfoViewModel)
            }

            // This runs after the try/catch, so loading is also hidden when the catch handles an
            // error.
            hideLoading()
        }
    }

    fun toggleCollect() {
        launchOnBackgroundThread {
            try {
                // Adding sends id and platform, while deleting sends only id.
                if (!isCollected) {
                    val state = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                        it.addFavorites(id, platform)
                    }
                    // On an unsuccessful response there is no toast and the favourite state stays
                    // as it was.
                    if (state.isSuccess()) {
                        collectStateLiveData.postValue(true)
                        toast("收藏成功")
                    }
                } else {
                    val state = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                        it.deleteFavorites(id)
                    }
                    if (state.isSuccess()) {
                        collectStateLiveData.postValue(false)
                        toast("取消收藏成功")
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops rather than passing it to
                // handle.
                throw e
            } catch (t: Throwable) {
                t.handle(this@GoodsInfoViewModel)
            }
        }
    }

    /**
     * A null state, for example before requestGoods has posted, counts as not collected.
     */
    val isCollected: Boolean
        get() = collectStateLiveData.value ?: false
}
