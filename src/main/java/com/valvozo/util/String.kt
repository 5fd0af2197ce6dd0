package com.valvozo.util

/**
 * Passes this string unchanged to verifyIdCard, with no trimming.
 */
fun String.toIdCardVerification(): ChineseIdentityCardVerificationResult {
    return verifyIdCard(this)
}
