package com.valvozo.module.main.me

/**
 * Returns the same string on every call.
 */
class StoredStringProvider2(private val value: String) : () -> String {
    override fun invoke(): String = value
}
