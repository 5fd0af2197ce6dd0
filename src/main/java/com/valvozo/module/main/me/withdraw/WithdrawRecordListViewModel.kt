/*
 * Pages a withdrawal record list for one id, ten records per request. refresh fetches page 1 and
 * resets the paging state, while load fetches the following pages until the last one is reached.
 * Both methods wrap each non-null record with MeRecordItem(0) and post the result to their own
 * LiveData. On an error, or when the response is not a success, they post an empty list instead.
 */
package com.valvozo.module.main.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.RecordItemDto
import com.valvozo.item.MeRecordItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class WithdrawRecordListViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 10
    // Page 1 is fetched by refresh, so load continues from page 2.
    private var page = 2
    /**
     * Int.MAX_VALUE means the last page is not known yet.
     */
    private var maxPage = Int.MAX_VALUE
    val refreshLiveData = MutableLiveData<List<Bundle<RecordItemDto>>>()
    val loadLiveData = MutableLiveData<List<Bundle<RecordItemDto>>>()

    fun refresh(id: Int?) {
        page = 2
        maxPage = Int.MAX_VALUE
        val bundles = ArrayList<Bundle<RecordItemDto>>()
        requestApi { getWithdrawRecord(id, pageSize, 1) }
                .addSuccessHandler { t, _ ->
                    if (t.isSuccess) {
                        if (t.result?.isLastPage == true) {
                            // With maxPage at 1, the reset page of 2 already exceeds it, so the
                            // next load posts an empty list without a request.
                            maxPage = 1
                        }
                        t.result?.list?.filterNotNull()?.forEach { mt ->
                            bundles.addAll(Bundle.create(MeRecordItem(0), mt))
                        }
                    }
                    // If t.isSuccess is false, bundles is still empty here.
                    refreshLiveData.postValue(bundles)
                }
                .addErrorHandler { _, _ ->
                    refreshLiveData.postValue(bundles)
                }
                .execute {}
    }

    fun load(id: Int?) {
        val bundles = ArrayList<Bundle<RecordItemDto>>()
        // For example, if page 3 was last, page becomes 4, and 4 > 3 ends paging.
        if (page > maxPage) {
            loadLiveData.postValue(bundles)
            return
        }
        requestApi { getWithdrawRecord(id, pageSize, page) }
                .addSuccessHandler { t, _ ->
                    if (t.isSuccess) {
                        if (t.result?.isLastPage == true) {
                            // This records the page just fetched, before page is incremented
                            // below.
                            maxPage = page
                        }
                        // page only advances on a successful response, so a failed load retries
                        // the same page next time.
                        page += 1
                        t.result?.list?.filterNotNull()?.forEach { mt ->
                            bundles.addAll(Bundle.create(MeRecordItem(0), mt))
                        }
                    }
                    loadLiveData.postValue(bundles)
                }
                .addErrorHandler { _, _ ->
                    loadLiveData.postValue(bundles)
                }
                .execute {}
    }
}
