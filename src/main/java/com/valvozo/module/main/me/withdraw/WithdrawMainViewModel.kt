/*
 * Loads the withdraw entries through the withdrawMain request and publishes them to items as
 * recycler bundles. Each call to load builds and posts a fresh list.
 */
package com.valvozo.module.main.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.WithdrawMainItemDto
import com.valvozo.item.WithdrawMainItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class WithdrawMainViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    val items = MutableLiveData<List<Bundle<WithdrawMainItemDto>>>()


    fun load() {
        // Created for each call and shared by both handlers.
        val bundles = arrayListOf<Bundle<WithdrawMainItemDto>>()
        requestApi { withdrawMain() }.addSuccessHandler { resultData, _ ->
            if (resultData.isSuccess) {
                if (!resultData.result.list.isNullOrEmpty()) {
                    resultData.result.list?.forEach {
                        // Adds one bundle group per list element, each built with a default
                        // WithdrawMainItem.
                        bundles.addAll(Bundle.create(WithdrawMainItem(), it))
                    }
                    c@ Unit
                    // Adds one more group that pairs the notice text (empty when null) with the
                    // first element. The non-empty check above guarantees index 0 exists, so three
                    // elements yield four groups.
                    bundles.addAll(
                        Bundle.create(
                            WithdrawMainItem(
                                resultData.result.notice ?: ""
                            ), resultData.result!!.list!![0]
                        )
                    )
                }
            }
            // Runs even when isSuccess is false, which posts an empty list.
            items.postValue(bundles)
        }.addErrorHandler { _, _ ->
            // Publish whatever was collected, even when the request failed
            items.postValue(bundles)
        }.execute { }

    }

}
