/*
 * Function value that returns the string fixed at construction on every call.
 */
package com.valvozo.module.main.me

class StoredStringProvider(private val value: String) : () -> String {
    override fun invoke(): String = value
}
