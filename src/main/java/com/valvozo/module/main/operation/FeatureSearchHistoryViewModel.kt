/*
 * Keeps a search history of at most ten keywords in a cache store and mirrors it into
 * keywordsLiveData, and loads hot words from the API into hotLiveData. search records the keyword
 * through addKeyword before opening the feature search list.
 */
package com.valvozo.module.main.operation

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.common.apiRetry
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createCacheStore
import com.valvozo.business.component.launchOnBackgroundThread
import com.zx.common.base.liveDataListProperty

class FeatureSearchHistoryViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Reads and writes go through the "search" cache store, with an empty list as the default.
     */
    var keywords: ArrayList<String> by
        createCacheStore("search").bundleOfWithDefault("valvozo_search_history_feature_history", arrayListOf<String>())

    val keywordsLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>(keywords)

    /**
     * Stops the same keyword being handled twice in a row; clearKeywords resets it so that keyword
     * can be recorded again.
     */
    private var lastKeyword = ""

    val hotLiveData: MutableLiveData<List<String>?> by liveDataListProperty()

    override fun allowSaveState(value: Boolean): Boolean {
        return !keywordsLiveData.value.isNullOrEmpty() && !hotLiveData.value.isNullOrEmpty()
    }

    fun loadHotData() {
        launchOnBackgroundThread {
            showLoading()
            // runCatching absorbs request failures so hideLoading still runs.
            runCatching {
                // 热门关键词，只在请求成功时更新
                val response = apiRetry { getFeatureSearchHotWords() }
                if (response.isSuccess) {
                    hotLiveData.postValue(response.result)
                }
            }
            hideLoading()
        }
    }

    fun addKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        if (keyword == lastKeyword) {
            // 2次一致的话，也不用处理
            return
        }
        lastKeyword = keyword
        val keywords = keywords
        keywords.remove(keyword)
        // Removing first moves an existing keyword to the front instead of duplicating it; a new
        // keyword on a ten-item list makes eleven, and the oldest entry is dropped below.
        keywords.add(0, keyword)
        if (keywords.size > 10) {
            keywords.removeAt(keywords.size - 1)
        }
        // Reassigning hands the changed list to the delegate's setter so it is stored.
        this.keywords = keywords
        keywordsLiveData.postValue(keywords)
    }

    fun clearKeywords() {
        lastKeyword = ""
        keywords = arrayListOf()
        keywordsLiveData.postValue(keywords)
    }

    fun search(view: View, keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        addKeyword(keyword)
        Business.go(view, "/operation/searchFeatureList") {
            it.putArg("keyword", keyword)
        }
    }
}
