/*
 * Searches the user's fans by keyword one page at a time and wraps each result in a list item
 * bundle carrying the current level. refresh always asks for page 1, resets the cursor to 2 and
 * posts to refreshData. load asks for the cursor page and posts to loadMoreData. Both post a list
 * whatever the outcome, and it is empty on failure.
 */
package com.valvozo.module.main.me.fans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.FansDto
import com.valvozo.item.MeFansItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class FansSearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
  ValvozoBaseViewModel(application, savedStateHandle) {
  private val pageSize = 20

  /**
   * This is the next page for load; it starts at 2 because refresh has already fetched page 1.
   */
  private var page = 2

  var level = 1
    private set

  var keyword = ""
  val refreshData = MutableLiveData<List<Bundle<FansDto>>>()
  val loadMoreData = MutableLiveData<List<Bundle<FansDto>>>()
  fun load() {
    val lastData = ArrayList<Bundle<FansDto>>()
    requestApi {
      searchMyFans(keyword, pageSize, page)
    }.addSuccessHandler { r, _ ->
      if (r.isSuccess) {
        if (r.result.isNullOrEmpty()) {
        } else {
          // Advancing only on a non-empty page means an empty result asks for the same page again
          // next time.
          page++
          r.result?.forEach { it ->
            lastData.addAll(Bundle.create(MeFansItem(), it.copy(level = level)))
          }
        }
      }
      loadMoreData.postValue(lastData)
    }.addErrorHandler { _, _ ->
      loadMoreData.postValue(lastData)
    }.execute { }
  }

  fun refresh() {
    page = 2
    val lastData = ArrayList<Bundle<FansDto>>()
    requestApi {
      searchMyFans(keyword, pageSize, 1)
    }.addSuccessHandler { r, _ ->
      if (r.isSuccess) {
        r.result?.forEach { it ->
          lastData.addAll(Bundle.create(MeFansItem(), it.copy(level = level)))
        }
      }
      refreshData.postValue(lastData)
    }.addErrorHandler { _, _ ->
      refreshData.postValue(lastData)
    }.execute { }
  }
}
