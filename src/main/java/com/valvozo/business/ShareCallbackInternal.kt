/*
 * Share action lambdas; only save and copy can be replaced, copy defaulting to null.
 */
package com.valvozo.business

class ShareCallbackInternal {
    val any: suspend () -> Unit = {}
    val start: suspend () -> Unit = {}
    var save: suspend () -> Unit = {}
    var copy: suspend () -> CharSequence? = { null }
}
