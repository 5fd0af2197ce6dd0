package com.zx.common.logger

/**
 * Writes to logcat under the tag Logger gives (default "Logger").
 */
class AndroidLogAdapter : LogAdapter {
    override fun log(priority: Int, tag: String?, message: String) {
        android.util.Log.println(priority, tag ?: "Logger", message)
    }
}
