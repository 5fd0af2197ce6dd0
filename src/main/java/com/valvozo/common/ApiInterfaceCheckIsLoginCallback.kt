package com.valvozo.common

object ApiInterfaceCheckIsLoginCallback : (Boolean) -> Unit {
    /**
     * Invoking does nothing; the object only supplies a no-op (Boolean) -> Unit.
     */
    override fun invoke(it: Boolean) {
        onLoginChecked(it)
    }

    // 默认的空回调
    private fun onLoginChecked(it: Boolean) {
    }
}
