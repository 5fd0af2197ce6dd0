/*
 * Holds the goods-search criteria and publishes them as one SearchGoodsParamsBean through
 * paramsLiveData. The string setters compare the new value with the stored one and set a dirty
 * flag when it differs. When called with doRefresh true, they publish only if something is
 * pending. Sort tab, price filter and coupon filter each map an int to a sort code, and a changed
 * code publishes at once. Every publish clears the dirty flag, so changes made with doRefresh
 * false wait for the next publish.
 */
package com.valvozo.shopping.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.shopping.bean.SearchGoodsParamsBean

class SearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    private val params = MutableLiveData<SearchGoodsParamsBean?>()

    private var sortTab: Int = 0
    private var priceFilter: Int = 0
    private var couponFilter: Int = 0
    private var sortCode: String = "00"
    private var keyword: String = ""
    private var categoryId: String = ""
    private var bindKeyword: String = ""
    private var platform: String = ""

    /**
     * Once set, this stays true until publishParams runs. A later setter called with doRefresh
     * true then publishes, even when its own value is unchanged.
     */
    private var dirty = false

    val paramsLiveData: MutableLiveData<SearchGoodsParamsBean?>
        get() {
            return params
        }

    fun publishParams() {
        dirty = false
        // postValue hands the value to the main thread, and LiveData dispatches only the latest of
        // several posts made before that delivery.
        params.postValue(SearchGoodsParamsBean(sortCode, keyword, categoryId, bindKeyword, platform))
    }

    fun setKeyword(keyword: String, doRefresh: Boolean = true) {
        if (this.keyword != keyword)
            dirty = true
        this.keyword = keyword
        if (doRefresh && dirty)
            publishParams()
    }

    fun setCategoryId(categoryId: String, doRefresh: Boolean) {
        if (this.categoryId != categoryId)
            dirty = true
        this.categoryId = categoryId
        if (doRefresh && dirty)
            publishParams()
    }

    fun setBindKeyword(bindKeyWord: String, doRefresh: Boolean) {
        if (this.bindKeyword != bindKeyWord)
            dirty = true
        this.bindKeyword = bindKeyWord
        if (doRefresh && dirty)
            publishParams()
    }

    fun setPlatform(platform: String, doRefresh: Boolean) {
        if (this.platform != platform)
            dirty = true
        this.platform = platform
        if (doRefresh && dirty)
            publishParams()
    }

    fun getPriceFilter(): Int = priceFilter
    fun getCouponFilter(): Int = couponFilter

    fun setSortTab(sortStyle: Int) {
        sortTab = sortStyle
        // For example, tab 1 becomes "11". Values outside 0 to 2 only record the tab, leaving the
        // sort code and the published params unchanged.
        when (sortStyle) {
            0 -> setSortCode("00")
            1 -> setSortCode("11")
            2 -> setSortCode("12")
            else -> {
            }
        }
    }

    fun setPriceFilter(filter: Int) {
        this.priceFilter = filter
        // Filter 0 selects "32" and 1 selects "31". Any other value is stored without touching the
        // sort code.
        when (filter) {
            0 -> setSortCode("32")
            1 -> setSortCode("31")
        }
    }

    fun setCouponFilter(couponFilter: Int) {
        this.couponFilter = couponFilter
        when (couponFilter) {
            0 -> setSortCode("21")
            1 -> setSortCode("22")
        }
    }

    /**
     * This publishes regardless of doRefresh, and the snapshot also carries any string changes
     * still pending from setters called with doRefresh false.
     */
    private fun setSortCode(sort: String) {
        if (sort != sortCode) {
            sortCode = sort
            publishParams()
        }
    }

}
