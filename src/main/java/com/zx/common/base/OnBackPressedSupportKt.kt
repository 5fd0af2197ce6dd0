/*
 * Registers an enabled back callback owned by the receiver; every back press hands one shared
 * Handle to addBackPressedHandle.
 */
package com.zx.common.base

import androidx.activity.OnBackPressedCallback

fun OnBackPressedSupport.registerBackPressHandler() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        val handle = object : OnBackPressedSupport.Handle {}
        override fun handleOnBackPressed() {
            this@registerBackPressHandler.addBackPressedHandle(handle)
        }
    })
}
