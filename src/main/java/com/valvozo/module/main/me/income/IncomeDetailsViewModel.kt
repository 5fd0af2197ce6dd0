/*
 * Fetches income details through requestApi and exposes them as bundles in incomeDetails. Each
 * call of loadIncomeDetails builds its own list and posts it from the success handler or the error
 * handler, so observers get the converted results or an empty list.
 */
package com.valvozo.module.main.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.IncomeDetailsDto
import com.valvozo.item.MeImconeDetaimsItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class IncomeDetailsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    val incomeDetails = MutableLiveData<List<Bundle<IncomeDetailsDto>>>()

    fun loadIncomeDetails(index: Int) {

        val dtos = mutableListOf<Bundle<IncomeDetailsDto>>()

        requestApi {
            getIncomeDetails()
        }.addSuccessHandler { rs, _ ->

            if (rs.isSuccess) {
                val items = rs.result
                if (items != null) {
                    for ((i, data) in items.withIndex()) {
                        // Each item takes its position in the result as kind and the caller's
                        // index as mode.
                        val details = MeImconeDetaimsItem(kind = i, mode = index)
                        // Bundle.create yields a collection for each entry, and addAll appends all
                        // of it, so one result entry may add several bundles.
                        dtos.addAll(Bundle.create(details, data))
                    }
                }
            }

            // This runs even when rs.isSuccess is false or result is null, so observers get an
            // empty list instead of no update.
            incomeDetails.postValue(dtos)
        }.addErrorHandler { _, _ ->
            incomeDetails.postValue(dtos)
        }.execute { }


    }

}
