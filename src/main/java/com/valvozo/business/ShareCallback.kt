/*
 * Sets the copy and save actions on the wrapped ShareCallbackInternal, replacing whatever was
 * there.
 */
package com.valvozo.business

class ShareCallback(val callbackInternal: ShareCallbackInternal) {

    fun setCopyCallback(callback: suspend () -> CharSequence?) {
        callbackInternal.copy = callback
    }

    fun setSaveCallback(callback: suspend () -> Unit) {
        callbackInternal.save = callback
    }
}
