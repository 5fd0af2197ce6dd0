/*
 * Loads favorites in pages of 20 and deletes favorites by id. refresh and load each wrap every
 * returned FavoritesDto with Bundle.create and a new MeFavoritesItem. They post the result to
 * separate LiveData, so observers can tell a reset from an appended page. The shared page counter
 * links them: refresh resets it, and load advances it only when a page comes back non-empty.
 */
package com.valvozo.module.main.me.favorites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.FavoritesDto
import com.valvozo.item.MeFavoritesItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class FavoritesListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    val refreshLiveData = MutableLiveData<List<Bundle<FavoritesDto>>>()
    val loadMoreLiveData = MutableLiveData<List<Bundle<FavoritesDto>>>()
    private val pageSize = 20

    // refresh always fetches page 1, so the next load starts at page 2
    private var page = 2

    fun refresh() {
        page = 2
        val dataList: MutableList<Bundle<FavoritesDto>> = ArrayList()
        requestApi {
            listFavorites(pageSize, 1)
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                result.result?.forEach {
                    dataList.addAll(Bundle.create(MeFavoritesItem(), it))
                }
            }
            // The list is posted after a failed result and after an error too, so observers always
            // get a reply, which is then empty.
            refreshLiveData.postValue(dataList)
        }.addErrorHandler { _, _ ->
            refreshLiveData.postValue(dataList)
        }.execute { }
    }

    fun load() {
        val dataList: MutableList<Bundle<FavoritesDto>> = ArrayList()
        requestApi {
            listFavorites(pageSize, page)
        }.addSuccessHandler { result, _ ->
            if (result.isSuccess) {
                val data = result.result
                if (!data.isNullOrEmpty()) {
                    // An empty or failed page leaves page unchanged, so the next load call asks
                    // for that same page again.
                    page += 1
                    result.result?.forEach {
                        dataList.addAll(Bundle.create(MeFavoritesItem(), it))
                    }
                }
            }
            loadMoreLiveData.postValue(dataList)
        }.addErrorHandler { _, _ ->
            loadMoreLiveData.postValue(dataList)
        }.execute { }
    }

    fun delete(goods: List<String>, callback: () -> Unit) {
        var data = ""
        goods.forEach {
            // Each id gets a trailing comma, so ["a", "b"] becomes "a,b,".
            data += "$it,"
        }
        requestApi {
            deleteFavorites(data)
        }.addTerminateHandler { _, _ ->
            callback()
        }.execute { }
    }
}
