/*
 * Fetches a paged list of fans for the current level, plus a fan count, and posts the results to
 * LiveData for observers. refresh always asks for page 1, and load continues from the page
 * counter. Both send a first-request flag of 1 while cursor is 0. The list handlers post a list
 * even after failures, so observers always receive a value, possibly empty.
 */
package com.valvozo.module.main.me.fans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.FansDto
import com.valvozo.dto.FansNumberDto
import com.valvozo.item.MeFansItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty

class ListFansViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    var cursor: Long = 0
    private val pageSize = 20
    /**
     * Next page that load requests; it starts at 2 because refresh fetches page 1.
     */
    private var page = 2
    var level = 1
    internal val fansNumber by liveDataProperty<FansNumberDto>()
    val refreshResult = MutableLiveData<List<Bundle<FansDto>>>()
    val loadMoreResult = MutableLiveData<List<Bundle<FansDto>>>()

    fun getFansNum() {
        requestApi {
            // Uses the same first-request rule as the list calls: a cursor of 0 sends 1, any other
            // cursor sends 0.
            getFansNum(if (cursor == 0L) 1 else 0, level, cursor)
        }.addSuccessHandler { b, _ ->
            if (b.isSuccess) {
                fansNumber.postValue(b.result)
            }
        }.execute {
        }
    }

    fun load() {
        val result = ArrayList<Bundle<FansDto>>()
        // 1 while no cursor is set yet
        val firstRequest = if (cursor == 0L) 1 else 0
        requestApi {
            getMyFans(
                firstRequest,
                level,
                cursor,
                pageSize,
                page
            )
        }.addSuccessHandler { b, _ ->
            if (b.isSuccess) {
                // Each item is copied with the current level before being wrapped by
                // Bundle.create.
                b.result?.let {
                    if (it.isNotEmpty()) {
                        // Only a non-empty page advances the counter, so after an empty result the
                        // next load asks for the same page again.
                        page++
                        it.forEach { item ->
                            result.addAll(Bundle.create(MeFansItem(), item.copy(level = level)))
                        }
                    }
                }
            }
            // Runs even when isSuccess is false, so observers receive an empty list in that case.
            loadMoreResult.postValue(result)
        }.addErrorHandler { _, _ ->
            loadMoreResult.postValue(result)
        }.execute { }
    }

    fun refresh() {
        // Resets the counter so the next load asks for page 2 after this page-1 fetch.
        page = 2
        val result = ArrayList<Bundle<FansDto>>()
        // 1 while no cursor is set yet
        val firstRequest = if (cursor == 0L) 1 else 0
        requestApi {
            getMyFans(
                firstRequest,
                level,
                cursor,
                pageSize,
                1
            )
        }.addSuccessHandler { b, _ ->
            if (b.isSuccess) {
                b.result?.forEach { item ->
                    result.addAll(Bundle.create(MeFansItem(), item.copy(level = level)))
                }
            }
            refreshResult.postValue(result)
        }.addErrorHandler { _, _ ->
            refreshResult.postValue(result)
        }.execute { }
    }
}
