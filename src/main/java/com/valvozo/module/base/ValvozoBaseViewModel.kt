package com.valvozo.module.base

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.zx.common.utils.ExtensionsUtils

/**
 * Base of the module's view models: the business view model plus the event-bus observers a model
 * registers (removed when it is cleared) and the detail checks some screens ask before loading.
 */
abstract class ValvozoBaseViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {

    protected val eventObservers = ExtensionsUtils.newArrayMap<String, Observer<*>>()

    open fun hasDetailLoaded(force: Boolean): Boolean = false

    open fun hasGoodsDetail(showToast: Boolean): Boolean = false

    /**
     * A short toast in the middle of the screen.
     */
    fun toast2(msg: CharSequence?) = toast(msg)

    override fun onCleared() {
        super.onCleared()
        eventObservers.toList().forEach { ExtensionsUtils.unregisterReceiver(it.first, it.second) }
        eventObservers.clear()
    }
}
