package com.valvozo.shopping.module.hot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.DictionaryItemBean
import com.zx.common.utils.hasItems
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

/**
 * Loads the hot list types and publishes them through items, showing a loading indicator around
 * the request.
 */
class HotGoodsListTypeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    /**
     * Updated only on a successful response; a failed request leaves the previous value in place.
     */
    val items: MutableLiveData<List<DictionaryItemBean>?> by liveDataListProperty()
    private var selectPosition by storeValue(0)

    override fun allowSaveState(initializing: Boolean): Boolean {
        // Saving state is allowed only once items holds at least one entry.
        return !items.value.isNullOrEmpty()
    }

    fun getTypes() {
        launchOnBackgroundThread {
            showLoading()
            try {
                // Fetches the hot list types, retrying up to 3 times
                val response = Business.retryOnService(3, Business.shoppingRetrofit.create(Api::class.java)) {
                    it.getHotListTypes()
                }

                if (response.isSuccess()) {
                    // postValue is used because this block runs on a background thread.
                    items.postValue(response.result)
                } else toast(response.message)
            } catch (throwable: Throwable) {
                // Errors thrown during the request, including after the retries, go to the shared
                // handler.
                throwable.handle(this@HotGoodsListTypeViewModel)
            }
            // Sits outside the try so the loading indicator is hidden after both a response and a
            // caught failure.
            hideLoading()
        }
    }

}
