/*
 * Gets the dialog store bound to a lifecycle owner through DialogStore's companion indexer.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

/**
 * Manages displaying of different dialogs
 */
object DialogManager {
    fun getDialogStore(lifecycleOwner: LifecycleOwner): IDialogStore {
        return DialogStore.Companion[lifecycleOwner]
    }
}
