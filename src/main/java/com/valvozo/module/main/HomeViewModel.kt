/*
 * Keeps a current index, starting at 0, and a password as view-model properties, each delegated to
 * storeValue with its default value.
 */
package com.valvozo.module.main

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.module.base.ValvozoBaseViewModel
import com.zx.common.utils.storeValue

class HomeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ValvozoBaseViewModel(application, savedStateHandle) {
    var currentIndex by storeValue(0)

    var password by storeValue("")
}
