package com.fenvevan.yangpijuan.android.module.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel

/**
 * The app's base view model (loading, toasts and error handling come from BusinessViewModel).
 */
abstract class YpjBaseViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle)
