/*
 * Gives the TLJ search screen its own saved list of history words by backing the inherited
 * historyWords property with a cache-store bundle under its own key.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.shopping.module.search.SearchHistoryViewModel
import com.zx.common.utils.bundleOfWithDefault
import com.zx.common.utils.createCacheStore

class TaoLiJinSearchHistoryViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    SearchHistoryViewModel(application, savedStateHandle) {
    private val historyWordsBundle = createCacheStore().bundleOfWithDefault(
        "valvozo_key_tlj_search_history",
        listOf<String>()
    )
    /**
     * Every read and write of historyWords goes through the bundle.
     */
    override var historyWords by historyWordsBundle
}
