/*
 * Drives a paged, location-based list of local shops plus a short keyword search history. refresh
 * fetches page 1 and resets paging, and load fetches later pages, both using the current location
 * from LocalViewModel. Each request posts a list of item bundles, empty when there is no location
 * or the request fails, so observers always get an answer. Search history lives in memory, is
 * mirrored to historyData, and is persisted as one string.
 */
package com.valvozo.module.main.life.local

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.LocalDto
import com.valvozo.item.LocalShopItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.utils.NoNullSp
import com.zx.common.base.liveDataListProperty

class ListLocalViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : ValvozoBaseViewModel(application, savedStateHandle) {

    /**
     * History is stored as one string where each entry ends with "&", for example "tea&cake&".
     */
    private val searchPersistStore = NoNullSp(keyProvider = { "life_local_search_history" },
            clazz = String::class.java, defaultValue = "").asStoreSp()
    private final var searchPersist: String by searchPersistStore

    /**
     * Loaded on first access: "tea&cake&" splits to tea, cake and an empty tail, which is dropped;
     * only the first 10 pieces are kept, and the result is published to historyData.
     */
    private val searchHistory: MutableList<String> by lazy {
        searchPersist.split("&").filterIndexed { index, s -> if (index < 10 && s.isNotEmpty()) true else false }
                .toMutableList().also { historyData.value = it }
    }

    private val pageSize = 20
    /**
     * Starts at 2 because refresh always fetches page 1 itself.
     */
    private var page = 2


    val refreshData = MutableLiveData<List<Bundle<LocalDto>>>()
    val loadMoreData = MutableLiveData<List<Bundle<LocalDto>>>()
    val historyStore = liveDataListProperty<String>()
    internal val historyData: MutableLiveData<List<String>?> by historyStore

    /**
     * Moves a repeated keyword to the front rather than duplicating it.
     */
    private fun saveSearch(keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        if (searchHistory.contains(keyword)) searchHistory.remove(keyword)
        searchHistory.add(0, keyword)
        // Trims while the size is 10 or more, so at most 9 entries remain.
        while (searchHistory.size >= 10) {
            searchHistory.removeLast()
        }
        historyData.value = searchHistory
        persistHistory()
    }

    //清空历史记录的方法
    fun clearHistory() {
        // Clears the stored string before the list, so a first-time lazy load here also reads an
        // empty history.
        searchPersist = ""
        searchHistory.clear()
        historyData.value = searchHistory
    }

    private fun persistHistory() {
        searchPersist = searchHistory.joinToString("") {
            "$it&"
        }
    }

    //检查历史记录
    fun checkHistory() {
        // Reading the size forces the lazy load, which publishes the stored history to
        // historyData.
        searchHistory.size
    }

    fun load(keyword: String? = null, extra: String? = null) {
        val datas = mutableListOf<Bundle<LocalDto>>()
        // With no location yet, an empty page is posted instead of a request.
        if (LocalViewModel.getLocation().value == null) {
            loadMoreData.postValue(datas)
            return
        }
        requestApi {
            getLocalDetails(keyword ?: "", LocalViewModel.getLocation().value!!.first, LocalViewModel.getLocation().value!!.second, pageSize, page, extra)
        }
                .addSuccessHandler { it, request ->
                    if (it.isSuccess) {
                        val result = it.result
                        if (!result.isNullOrEmpty()) {
                            // The page counter advances only when results arrive, so an empty page
                            // is requested again next time.
                            ++page
                            result.forEach {
                                datas += Bundle.create(LocalShopItem(keyword ?: ""), it)
                            }
                        }
                    }
                    loadMoreData.postValue(datas)
                }
                .addErrorHandler { _, _ ->
                    loadMoreData.postValue(datas)
                }
                .execute { }
    }

    fun refresh(keyword: String? = null, searchTerm: String? = null) {
        val datas = mutableListOf<Bundle<LocalDto>>()
        if (LocalViewModel.getLocation().value == null) {
            refreshData.postValue(datas)
            return
        }

        requestApi {
            getLocalDetails(keyword ?: "", LocalViewModel.getLocation().value!!.first, LocalViewModel.getLocation().value!!.second, pageSize, 1, searchTerm)
        }
                .addSuccessHandler { it, request ->
                    if (it.isSuccess) {
                        // A successful refresh restarts paging, so the next load asks for page 2.
                        page = 2
                        // The city comes from the first result, or becomes null when the list is
                        // empty.
                        LocalViewModel.getCity().value = it.result!!.firstOrNull()?.cityName

                        it.result!!.forEach {
                            datas += Bundle.create(LocalShopItem(keyword ?: ""), it)
                        }
                        // The keyword is saved to history only after a successful search.
                        saveSearch(searchTerm)
                    }
                    refreshData.postValue(datas)
                }
                .addErrorHandler { _, _ ->
                    refreshData.postValue(datas)
                }
                .execute { }
    }
}
