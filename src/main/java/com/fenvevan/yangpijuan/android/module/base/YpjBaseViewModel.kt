package com.fenvevan.yangpijuan.android.module.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valvozo.business.component.BusinessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's base view model (loading, toasts and error handling come from BusinessViewModel).
 */
abstract class YpjBaseViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Runs [block] off the main thread for as long as this view model lives.
     */
    fun launchOnBackground(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)

    /**
     * A short toast in the middle of the screen.
     */
    fun toast2(msg: CharSequence?) = toast(msg)
}
