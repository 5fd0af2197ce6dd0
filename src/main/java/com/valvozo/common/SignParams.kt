/*
 * Holds one key and its text value for signing, compared by key only.
 */
package com.valvozo.common

class SignParams(val key: String, val value: String) : Comparable<SignParams> {
    override fun compareTo(other: SignParams): Int {
        return key.compareTo(other.key)
    }

    override fun toString(): String {
        return "SignParams(key='$key', value='$value')"
    }

}
