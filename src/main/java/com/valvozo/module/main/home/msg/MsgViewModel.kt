package com.valvozo.module.main.home.msg

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.MsgDto
import com.valvozo.dto.SumMsgDto
import com.valvozo.item.MsgItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty

class MsgViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application, savedStateHandle) {
    private val pageSize = 10

    // Next page for load(); page 1 is always fetched by refresh()
    private var page = 2

    private val refreshData: MutableLiveData<List<Bundle<MsgDto>>> =
        MutableLiveData()

    private val loadMoreData: MutableLiveData<List<Bundle<MsgDto>>> =
        MutableLiveData()

    internal val sumData by liveDataProperty<SumMsgDto>()
    internal val clearResult by liveDataProperty<Boolean>()


    fun clearAll() {
        // Stays false unless the success handler runs, so the terminate handler posts false for
        // any other outcome.
        var isSuccess = false
        requestApi { clearUnreadMsg() }
            .addSuccessHandler { it, _ -> isSuccess = it.isSuccess }
            .addTerminateHandler { _, _ ->
                clearResult.postValue(isSuccess)
            }.execute {}
    }

    fun getLoadMoreData(): MutableLiveData<List<Bundle<MsgDto>>> =
        loadMoreData

    fun getRefreshData(): MutableLiveData<List<Bundle<MsgDto>>> =
        refreshData

    fun load(type: Int) {
        val list = mutableListOf<Bundle<MsgDto>>()
        requestApi { getUserMessage(type, pageSize, page) }
            .addSuccessHandler { it, _ ->
                if (it.isSuccess) {
                    val result = it.result
                    if (!result.isNullOrEmpty()) {
                        // The page advances only when a page came back non-empty, so a failed or
                        // empty load retries the same page next time.
                        page += 1
                        result.forEach { item ->
                            list.addAll(
                                Bundle.create(
                                    MsgItem(
                                        type = type,
                                    ), item
                                )
                            )
                        }
                    }
                }
                // An empty list is posted on failure or when nothing is returned, so observers
                // always get a reply to each load.
                loadMoreData.postValue(list)
            }.addErrorHandler { it, _ ->
                loadMoreData.postValue(list)
            }.execute {}
    }

    fun loadSumData() {
        requestApi { getSumMsg() }
            .addSuccessHandler { it, _ ->
                // Nothing is posted on failure; observers keep the last sum.
                if (it.isSuccess) {
                    sumData.postValue(it.result)
                }
            }.execute {}
    }

    fun refresh(type: Int) {
        // Reset before the request, so a load() started afterwards asks for page 2 even if this
        // refresh fails.
        page = 2
        val list = mutableListOf<Bundle<MsgDto>>()
        requestApi { getUserMessage(type, pageSize, 1) }
            .addSuccessHandler { it, _ ->
                if (it.isSuccess) {
                    val result = it.result
                    result?.forEach { item ->
                        list.addAll(
                            Bundle.create(
                                MsgItem(
                                    type
                                ), item
                            )
                        )
                    }
                }
                refreshData.postValue(list)
            }.addErrorHandler { it, _ ->
                // Errors post an empty list, clearing the shown messages.
                refreshData.postValue(list)
            }.execute {}
    }
}
