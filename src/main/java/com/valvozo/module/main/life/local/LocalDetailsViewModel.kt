/*
 * Fetches one local entry's details through requestApi, sending the last known location and the
 * shop id, then splits the returned list by dealType into two LiveData lists of coupon bundles.
 * Results are published with postValue, so they reach observers on the main thread whatever thread
 * runs the handler.
 */
package com.valvozo.module.main.life.local

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.LocalDto
import com.valvozo.item.LocalCouponItem
import com.valvozo.module.base.ValvozoBaseViewModel
import com.x930073498.recycler.Bundle

class LocalDetailsViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ValvozoBaseViewModel(application,savedStateHandle) {
    /**
     * Filled only with entries whose dealType converts to 2, and only on a successful response.
     */
    val typeTwoItems = MutableLiveData<List<Bundle<LocalDto>>>()
    val typeOneItems = MutableLiveData<List<Bundle<LocalDto>>>()

    fun loadData(id: String, shopId: String) {
        val typeOneBundles = arrayListOf<Bundle<LocalDto>>()
        val typeTwoBundles = arrayListOf<Bundle<LocalDto>>()
        requestApi {
            // If no location is known yet, both coordinates are sent empty.
            getLocalDetails(
                id,
                LocalViewModel.getLocation().value?.first.orEmpty(),
                LocalViewModel.getLocation().value?.second.orEmpty(),
                shopId = shopId
            )
        }.addSuccessHandler { it, _ ->

            if (it.isSuccess) {
                // Split the result by deal type: 1 and 2 go to separate lists
                var filtered = it.result.orEmpty().filter { it.dealType?.toInt() == 1 }
                // Each matching dto gets its own new LocalCouponItem via Bundle.create; entries
                // with null or other dealType values go to neither list.
                for (dto in filtered) {
                    typeOneBundles.addAll(Bundle.create(LocalCouponItem(), *arrayOf(dto)))
                }
                // Posted even when empty, which replaces any earlier list.
                typeOneItems.postValue(typeOneBundles)
                filtered = it.result.orEmpty().filter { it.dealType?.toInt() == 2 }
                for (dto in filtered) {
                    typeTwoBundles.addAll(Bundle.create(LocalCouponItem(), *arrayOf(dto)))
                }
                typeTwoItems.postValue(typeTwoBundles)
            }

        }.addTerminateHandler { _, _ ->
        }.execute()
    }
}
