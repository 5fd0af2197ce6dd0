/*
 * Holds a keyword-filtered, paged list of OperationDto results and publishes it through
 * featureLiveData. search fetches page 1 for a keyword. While that fetch runs, it polls every 100
 * ms for a newer keyword, then cancels the fetch and restarts it with the new one. load appends
 * the next page of 20 for the stored keyword and does nothing while a search or another load is
 * running. searchGeneration lets a load that was started before a search drop its result.
 */
package com.valvozo.module.main.operation

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.appendToLiveList
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.common.apiRetry
import com.valvozo.dto.OperationDto
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class FeatureSearchListViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Keyword that later load calls page through; fetchSearchResults sets it, and search sets it
     * again after its loop.
     */
    private var keyword by storeValue("")
    val featureLiveData by liveDataListProperty<OperationDto>()

    /**
     * 是否在查询
     */
    private var searching = false

    /**
     * 是否在加载中
     */
    private var loading = false

    /**
     * Latest requested keyword; search overwrites it even while a search is running, and the
     * running search picks it up.
     */
    @Volatile
    private var pendingKeyword = ""

    /**
     * Bumped only when a search actually starts; load captures it before fetching and compares
     * afterwards.
     */
    @Volatile
    private var searchGeneration = 0

    /**
     * Next page to request, starting at 1; for example, after a search returns items it is 2, so
     * load asks for page 2.
     */
    private var page = 1

    /**
     * 加载更多
     */
    fun load() {
        if (loading || searching) return

        loading = true
        val generation = searchGeneration
        launchOnBackgroundThread {
            showLoading()
            try {
                val result = apiRetry { searchFeatures(keyword, 20, page) }
                if (generation != searchGeneration) {
                    // 列表已被新的查询替换，丢弃本页结果
                } else if (result.isSuccess) {
                    val operationDtos = result.result
                    featureLiveData.postValue(featureLiveData.value.orEmpty() + operationDtos)
                    // An empty page leaves page unchanged, so the next load requests the same page
                    // again.
                    if (operationDtos.isNotEmpty()) {
                        page++
                    }
                } else {
                    // Reposting the unchanged list still notifies observers, so a failed load ends
                    // with an update.
                    featureLiveData.postValue(featureLiveData.value.orEmpty())
                }
            } catch (e: Throwable) {
                featureLiveData.postValue(featureLiveData.value.orEmpty())
            }
            hideLoading()
            loading = false
        }
    }

    fun search(newKeyword: String?) {
        // The lock makes recording the keyword and checking searching one step, so a call made
        // during a search only stores the keyword and returns.
        synchronized(this) {
            pendingKeyword = newKeyword ?: ""
            if (searching) return
            searching = true
            searchGeneration++
        }

        launchOnBackgroundThread {
            showLoading()
            var searchKeyword = pendingKeyword
            try {
                var searchJob = async { fetchSearchResults(searchKeyword) }
                // 查询期间关键词变化时，取消旧的查询并用新关键词重新查询
                val waitJob = async {
                    // If the first fetch has already finished, the polling is skipped.
                    if (!searchJob.isCompleted) {
                        delay(100)
                        while (true) {
                            if (searchKeyword != pendingKeyword) {
                                searchKeyword = pendingKeyword
                                searchJob.cancel()
                                searchJob = async { fetchSearchResults(searchKeyword) }
                            }
                            if (searchJob.isCompleted) break
                            delay(100)
                        }
                    }
                }
                waitJob.await()
            } catch (e: Throwable) {
                // 查询失败时忽略
            }

            // Set after the loop so the next load pages through the last fetched keyword.
            this@FeatureSearchListViewModel.keyword = searchKeyword
            hideLoading()
            // Clearing searching and reading pendingKeyword under one lock keeps a keyword set
            // after the loop from being lost. For example, the search for "a" ends, "ab" arrives,
            // and search("ab") runs.
            val latestKeyword = synchronized(this@FeatureSearchListViewModel) {
                searching = false
                pendingKeyword
            }
            if (latestKeyword != searchKeyword) search(latestKeyword)
        }
    }

    private suspend fun fetchSearchResults(keyword: String) {
        // Each new query restarts paging at 1; a non-empty first page moves it to 2.
        page = 1
        try {
            val result = apiRetry { searchFeatures(keyword, 20, page) }
            this.keyword = keyword
            if (result.isSuccess) {
                val operationDtos = result.result
                featureLiveData.postValue(operationDtos)
                if (operationDtos.isNotEmpty()) {
                    page++
                }
            } else {
                featureLiveData.postValue(emptyList())
            }
        } catch (e: Throwable) {
            featureLiveData.postValue(emptyList())
        }
    }

    /**
     * State is saved only when the list holds items.
     */
    override fun allowSaveState(saveState: Boolean) = !featureLiveData.value.isNullOrEmpty()
}
