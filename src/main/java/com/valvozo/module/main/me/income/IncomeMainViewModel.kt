/*
 * Fetches the income summary and its entries through requestApi, then posts a title/total header
 * and a list of item bundles to two LiveData fields. Each result entry is paired with
 * IncomeMainItem through Bundle.create.
 */
package com.valvozo.module.main.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.IncomeMainItemDto
import com.valvozo.dto.IncomeMainTotalInfo
import com.valvozo.item.IncomeMainItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle
import com.zx.common.base.liveDataProperty

class IncomeMainViewModel(application: Application, savedStateHandle: SavedStateHandle): ValvozoBaseViewModel(application, savedStateHandle){

    val incomeMainItems = MutableLiveData<List<Bundle<IncomeMainItemDto>>>()

    internal val incomeMainTotoal by liveDataProperty<IncomeMainTotalInfo>()

    /**
     * 拉取收益列表
     */
    fun load() {
        // Both handlers post this same list, so a failed or unsuccessful response still delivers
        // an empty list to observers.
        val list = mutableListOf<Bundle<IncomeMainItemDto>>()
        requestApi { getIncomeTotalList() }
            .addSuccessHandler { data, _ ->
                if (data.isSuccess && data.result != null) {
                    incomeMainTotoal.postValue(IncomeMainTotalInfo(data.result?.title, data.result?.total))
                    data.result?.list?.forEach {
                        list.addAll(Bundle.create(IncomeMainItem(), it))
                    }
                }
                // Posted even when isSuccess is false or result is null, so observers always get a
                // list.
                incomeMainItems.postValue(list)
            }
            .addErrorHandler { _, _ ->  incomeMainItems.postValue(list) }
            .execute { }
    }
}
