/*
 * A login-check callback that takes the result and does nothing with it.
 */
package com.valvozo.common

object ApiInterfaceCheckIsLoginCallback : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        onLoginChecked(isLoggedIn)
    }

    // 默认的空回调
    private fun onLoginChecked(isLoggedIn: Boolean) {
    }
}
