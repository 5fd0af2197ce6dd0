/*
 * Holds the selected hot list type, which starts as "1"; pushType writes a new type into
 * typeLiveData through postOrRun, so observers of that LiveData receive it.
 */
package com.valvozo.shopping.module.hot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.postOrRun

class HotStateViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val typeLiveData: MutableLiveData<String?> by liveDataProperty("1")

    fun pushType(type: String) {
        postOrRun {
            typeLiveData.value = type
        }
    }
}
