/*
 * Loads paged sign-in income records through getSignIncome and wraps each record as
 * MeSignRecordItem bundles for a list. refresh fetches page 1 and resets the page counter, while
 * load fetches the current page and advances it only when that page held records. Each method
 * posts its own list to its own LiveData, posting the empty list on an unsuccessful result or
 * error.
 */
package com.valvozo.module.main.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.SignRecordDto
import com.valvozo.item.MeSignRecordItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class SignRecordListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 10
    // refresh always fetches page 1, so the next load starts at page 2
    private var page = 2
    val loadOrderData by lazy { MutableLiveData<List<Bundle<SignRecordDto>>>() }
    fun load() {
        val list = arrayListOf<Bundle<SignRecordDto>>()
        requestApi {
            getSignIncome(pageSize,page)
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                // A null or empty page leaves page unchanged, so the next load asks for that page
                // again.
                result.result?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // After a refresh and one non-empty load, page becomes 3.
                    page++
                    result.result?.forEach {
                        // Bundle.create goes through addAll, so one record may add several
                        // bundles.
                        list.addAll(
                            Bundle.create(
                                MeSignRecordItem(),
                                it
                            )
                        )
                    }
                }
            }
            loadOrderData.postValue(list)
        }.addErrorHandler { _, _ ->
            loadOrderData.postValue(list)
        }.execute { }

    }

    val refreshOrderData by lazy { MutableLiveData<List<Bundle<SignRecordDto>>>() }

    fun refresh() {
        // Reset happens before the request, so a load issued meanwhile already targets page 2.
        page = 2
        val list = arrayListOf<Bundle<SignRecordDto>>()
        requestApi {
            getSignIncome(pageSize, 1)
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                result.result?.forEach {
                    list.addAll(
                        Bundle.create(
                            MeSignRecordItem(),
                            it
                        )
                    )
                }
            }
            refreshOrderData.postValue(list)
        }.addErrorHandler { _, _ ->
            refreshOrderData.postValue(list)
        }.execute { }
    }
}
