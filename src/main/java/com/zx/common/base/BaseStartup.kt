/*
 * An androidx.startup Initializer with no dependencies; create passes the context to onInitialize,
 * whose body is empty.
 */
package com.zx.common.base

import android.content.Context
import androidx.startup.Initializer

@Suppress("UNUSED")
class BaseStartup : Initializer<Unit> {
    override fun create(context: Context) {
        onInitialize(context)
    }

    override fun dependencies() = mutableListOf<Class<out Initializer<*>>>()

    fun onInitialize(context: Context) {

    }
}
