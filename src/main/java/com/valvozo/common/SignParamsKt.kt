/*
 * Builds request signatures from a map or a list of pairs: each value becomes text through
 * toString, so null becomes "null", then the entries are sorted by key and hashed between two
 * copies of the secret.
 */
package com.valvozo.common

import com.zx.common.utils.MD5Utils
import java.util.Locale
import kotlin.collections.sorted

fun signMap(secret: String, params: Map<String, Any?>): String {
    return signSortedParams(params.mapToSignParams(), secret)
}

fun signPairs(secret: String, params: List<Pair<String, Any?>>): String {
    return signSortedParams(params.pairsToSignParams(), secret)
}

// Upper-cased MD5 of secret + key/value pairs sorted by key + secret
private fun signSortedParams(params: List<SignParams>, secret: String): String {
    val sb = StringBuilder()
    sb.append(secret)
    // Example: secret s with b=2 and a=1 hashes "sa1b2s"; sorting is stable, so equal keys keep
    // their input order.
    for (param in params.sorted()) {
        sb.append(param.key)
        sb.append(param.value)
    }
    sb.append(secret)
    return MD5Utils.md5(sb.toString()).uppercase(Locale.getDefault())
}

fun Pair<String, Any?>.toSignParams(): SignParams {
    return SignParams(first, second.toString())
}

fun List<Pair<String, Any?>>.pairsToSignParams(): List<SignParams> {
    return map {
        it.toSignParams()
    }
}

fun Map<String, Any?>.mapToSignParams(): List<SignParams> {
    return map { return@map SignParams(it.key, it.value.toString()) }
}
