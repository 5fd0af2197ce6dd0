package com.zx.common.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle

/**
 * Base of the app's view models: a StoreViewModel with the application and saved state.
 */
open class BaseAndroidViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : StoreViewModel(application, savedStateHandle)
