package com.zx.common.logger

/**
 * Where Logger writes: one adapter per output.
 */
interface LogAdapter {
    fun isLoggable(priority: Int, tag: String?): Boolean = true

    fun log(priority: Int, tag: String?, message: String)
}
