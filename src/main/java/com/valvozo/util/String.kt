/*
 * Validates 18-character resident ID numbers with three checks in order: pattern, birth date,
 * check character. The first check that fails returns false with its message; otherwise the result
 * is true with an empty message.
 */
package com.valvozo.util

fun String.toIdCardVerification(): ChineseIdentityCardVerificationResult {
    return verifyIdCard(this)
}

private val ID_CARD_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
private const val ID_CARD_CHECK_CODES = "10X98765432"

/**
 * Checks an 18-digit resident identity card number: its form, its birth date and its check
 * character (GB 11643).
 */
fun verifyIdCard(id: String): ChineseIdentityCardVerificationResult {
    // Only ASCII digits pass, so the digit arithmetic below stays within 0..9.
    if (!Regex("\\d{17}[0-9Xx]").matches(id)) {
        return ChineseIdentityCardVerificationResult(false, "身份证号码格式不正确")
    }
    val birth = id.substring(6, 14)
    val valid = runCatching {
        val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
        // A date such as 19990230 is rejected instead of rolled over; parse errors and future
        // dates both yield false.
        format.isLenient = false
        format.parse(birth)!!.time <= System.currentTimeMillis()
    }.getOrDefault(false)
    if (!valid) {
        return ChineseIdentityCardVerificationResult(false, "身份证号码出生日期不正确")
    }
    val sum = (0 until 17).sumOf { (id[it] - '0') * ID_CARD_WEIGHTS[it] }
    // The last character is uppercased, so x matches X.
    if (ID_CARD_CHECK_CODES[sum % 11] != id[17].uppercaseChar()) {
        return ChineseIdentityCardVerificationResult(false, "身份证号码校验位不正确")
    }
    return ChineseIdentityCardVerificationResult(true, "")
}
