/*
 * Sums numeric strings, counting null, empty or unparsable ones as zero, then formats with
 * formatTo(2).
 */
package com.valvozo.shopping.util

import com.zx.common.utils.formatTo

fun sumOfStrings(vararg values: String?): String {
    return values.map {
        if (it.isNullOrEmpty()) "0" else it
    }.map {
        try { it.toDouble() } catch (e: Throwable) { 0.0 }
    }.sum().formatTo(2)
}
