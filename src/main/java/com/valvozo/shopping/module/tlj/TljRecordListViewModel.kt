/*
 * Keeps a paged list of TljRecordBean records for a screen. refresh reloads from page one and
 * replaces the list, loadMore appends the next page, and updateRecord swaps entries by id. Both
 * loads run on a background thread and call getTjbRecordList through Business.retryOnService with
 * a count of 3. pageNo advances only when a returned page is non-empty. Separate flags block
 * overlapping calls of the same kind, but refresh and loadMore can still run at once and share
 * pageNo.
 */
package com.valvozo.shopping.module.tlj

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.TljRecordBean
import com.zx.common.base.liveDataListProperty
import com.zx.common.utils.storeValue

@Suppress("UNCHECKED_CAST")
class TljRecordListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
        BusinessViewModel(application, savedStateHandle) {
    /**
     * The next page to request, starting at 1.
     */
    private var pageNo by storeValue(1)
    val recordLiveData by liveDataListProperty<TljRecordBean>()

    private var refreshing = false

    /**
     * State may be saved only while at least one record is loaded.
     */
    override fun allowSaveState(dependOnBackgroundValues: Boolean) =
            !recordLiveData.value.isNullOrEmpty()

    private var loadingMore = false
    fun loadMore() {
        // Calls made while an earlier load-more is still running are ignored.
        if (!loadingMore) {
            loadingMore = true
            launchOnBackgroundThread {
                showLoading()
                try {
                val api = Business.shoppingRetrofit.create(Api::class.java)
                val ret = Business.retryOnService(3, api) {
                    it.getTjbRecordList(pageNo = pageNo)
                }!!
                if (ret.isSuccess()) {
                    // If the value is still null, orEmpty starts from an empty list, so the first
                    // page becomes the whole list.
                    recordLiveData.postValue(recordLiveData.value.orEmpty() + ret.result!!)
                    if (ret.result!!.isNotEmpty()) {
                        // For example, loading page 2 with items sets pageNo to 3, while an empty
                        // page 2 leaves it at 2 to be asked for again.
                        pageNo++
                    }
                }
                } catch (e: Throwable) {
                    e.handle(this@TljRecordListViewModel)
                }
                // This also runs after a handled failure, so the flag is reset and loadMore works
                // again.
                hideLoading()
                loadingMore = false
            }
        }
    }

    fun refresh() {
        if (!refreshing) {
            refreshing = true
            launchOnBackgroundThread {
                showLoading()
                try {
                    // Reset before the request so the first page is fetched.
                    pageNo = 1
                    val api = Business.shoppingRetrofit.create(Api::class.java)
                    val ret = Business.retryOnService(3, api) {
                        it.getTjbRecordList(pageNo = pageNo)
                    }!!
                    if (ret.isSuccess()) {
                        // Replaces the whole list instead of appending to it.
                        recordLiveData.postValue(ret.result)
                        if (ret.result!!.isNotEmpty()) {
                            pageNo++
                        }
                    }
                } catch (e: Throwable) {
                    e.handle(this@TljRecordListViewModel)
                }

                hideLoading()
                refreshing = false
            }
        }
    }

    fun updateRecord(record: TljRecordBean) {
        val list = mutableListOf<TljRecordBean>()
        // Builds a new list in the same order, putting record in place of every entry with the
        // same id. If no id matches, the same items are posted again, and a null value posts an
        // empty list.
        recordLiveData.value?.forEach {
            if (it.id == record.id) {
                list.add(record)
            } else {
                list.add(it)
            }
        }
        recordLiveData.postValue(list)
    }

}
