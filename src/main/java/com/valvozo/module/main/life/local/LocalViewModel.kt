package com.valvozo.module.main.life.local

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.util.isLocationPermissionGranted
import com.valvozo.common.requestApi
import com.valvozo.dto.LocalCategoryDto
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.base.liveDataListProperty
import kotlin.Pair

class LocalViewModel(application: Application, savedStateHandle: SavedStateHandle) : ValvozoBaseViewModel(application, savedStateHandle) {
    companion object {
        /**
         * Held in the companion, so every LocalViewModel instance and any caller of getCity share
         * this one value, which outlives each ViewModel and stays null until someone sets it.
         */
        private val cityData: MutableLiveData<String?> = MutableLiveData(null)
        /**
         * Shared across instances the same way as cityData, and also null until a pair is set.
         */
        private val locationData: MutableLiveData<Pair<String, String>?> = MutableLiveData(null)

        fun getCity(): MutableLiveData<String?> {
            return cityData
        }

        fun getLocation(): MutableLiveData<Pair<String, String>?> {
            return locationData
        }

    }

    internal val categoriesData: MutableLiveData<List<LocalCategoryDto>?> by liveDataListProperty()

    /**
     * Posts the result only when the response reports success; failed responses and errors leave
     * categoriesData with its previous value.
     */
    fun getCategories() {
        requestApi { getLocalCategories() }.addSuccessHandler { t, _ ->
            if (t.isSuccess) categoriesData.postValue(t.result)
        }.addErrorHandler { _, _ -> }.execute()
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context) {
        // Without the permission nothing is posted, so observers of the event never hear of this
        // call.
        if (isLocationPermissionGranted(context)) {
            LiveEventBus.get("event_get_location", Boolean::class.javaObjectType).post(true)
        }
    }

    fun reset() {

    }

}
