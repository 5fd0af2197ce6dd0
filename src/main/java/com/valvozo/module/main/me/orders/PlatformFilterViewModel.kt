/*
 * Supplies the platform list to observers of platformsLiveData. It fetches the list over the API
 * only while the shared companion copy is null or empty, and otherwise posts the copy already
 * held.
 */
package com.valvozo.module.main.me.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.common.requestApi
import com.valvozo.dto.PlatformDto
import com.valvozo.module.base.ValvozoBaseViewModel

class PlatformFilterViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {

    companion object {
        // Cached across instances so the platform list is only requested once
        var platforms: List<PlatformDto>? = null
    }

    val platformsLiveData = MutableLiveData<List<PlatformDto>>()

    fun loadPlatforms() {
        // A successful response with an empty list leaves the cache empty, so the next call
        // requests the platforms again.
        if (platforms.isNullOrEmpty()) {
            requestApi { getPlatforms()
            }.addSuccessHandler { data, _ ->
                if (data.isSuccess) {
                    platforms = data.result
                    platformsLiveData.postValue(platforms)
                }
            }.addErrorHandler { _, _ ->

            }.addTerminateHandler { _, _ ->

            }.execute { }
        } else {
            platformsLiveData.postValue(platforms)
        }
    }
}
