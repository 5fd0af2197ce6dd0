/*
 * Holds the search screen's state: the hint text, the hot words fetched from the shopping API, and
 * the user's search history, each exposed as LiveData. History is persisted in a cache store under
 * a key that is also used as a local broadcast action. observeHistory therefore loads it once and
 * then re-reads storage whenever that broadcast arrives. addHistoryWord and clearHistory write
 * both the store and the LiveData.
 */
package com.valvozo.shopping.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.bindLocalBroadcast
import com.valvozo.business.component.hasData
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.HotWordBean
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createCacheStore
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue
import com.valvozo.business.component.launchOnBackgroundThread

open class SearchHistoryViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    internal val hintLiveData: MutableLiveData<String?> by liveDataProperty<String>()

    internal val hotWordsLiveData: MutableLiveData<List<HotWordBean>?> by liveDataListProperty<HotWordBean>()

    internal val historyWordsLiveData: MutableLiveData<List<String>?> by liveDataListProperty<String>()

    internal var hotWords: ArrayList<HotWordBean> by storeValue(arrayListOf<HotWordBean>())

    internal open var historyWords: List<String> by createCacheStore().bundleOfWithDefault("valvozo_key_search_history", arrayListOf<String>())

    val maxHistorySize = 10

    internal val platform: MutableLiveData<Platform?> by liveDataProperty(Platform.TB)

    /**
     * Whether state is saved depends only on hot words having loaded, whatever the argument says.
     */
    override fun allowSaveState(saveState: Boolean): Boolean {
        return !hotWordsLiveData.value.isNullOrEmpty()
    }

    private var historyLoaded = false

    fun observeHistory() {
        // This guard means the broadcast receiver is bound at most once per view model.
        if (historyLoaded) {
            return
        }
        historyLoaded = true
        historyWordsLiveData.value = historyWords
        bindLocalBroadcast("valvozo_key_search_history") {
            historyWordsLiveData.postValue(historyWords)
        }
    }

    fun loadHotWords() {
        // Thrown and reported failures both post an empty list so that observers still get a
        // value, and loading is hidden in every case because the catch swallows the error.
        launchOnBackgroundThread {
            showLoading()
            try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                val result = Business.retryOnService(3, api) { it.getSearchHotKeys() }
                if (result.isSuccess()) {
                    // A null result counts as no words, and the first word's title becomes the
                    // search hint.
                    val words = result.result.orEmpty()
                    hotWords = ArrayList(words)
                    if (words.isNotEmpty()) {
                        hintLiveData.postValue(words[0].title)
                    }
                    hotWordsLiveData.postValue(words)
                } else {
                    hotWordsLiveData.postValue(emptyList())
                }
            } catch (e: Throwable) {
                hotWordsLiveData.postValue(emptyList())
            }
            hideLoading()
        }
    }

    fun addHistoryWord(key: String?) {
        if (key == null) return
        // The list is rebuilt from the current LiveData value. An existing copy of the key is
        // removed and the key is put first, so a repeated search moves up instead of duplicating.
        val list = historyWordsLiveData.value.orEmpty().toMutableList()
        list.remove(key)
        list.add(0, key)
        // At most one entry can exceed the cap. For example, ten stored words plus a new one gives
        // eleven, and index 10, the oldest, is dropped.
        if (list.size > maxHistorySize) list.removeAt(maxHistorySize)
        historyWords = list.toMutableList()
        historyWordsLiveData.postValue(list)
    }

    fun clearHistory() {
        val list = mutableListOf<String>()
        historyWords = list
        historyWordsLiveData.postValue(list)
    }

}
